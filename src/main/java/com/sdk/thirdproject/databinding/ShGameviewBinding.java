/*
 * Binds the sh_gameview layout: a LinearLayout root holding one WebView with id web_gameview.
 * inflate builds the tree and hands it to bind, and bind throws, naming the id, when that WebView
 * is missing.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class ShGameviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webGameview;

  /**
   * Private, so a binding exists only after bind has found the WebView.
   */
  private ShGameviewBinding(@NonNull LinearLayout rootView, @NonNull WebView webGameview) {
    this.rootView = rootView;
    this.webGameview = webGameview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShGameviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShGameviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sh_gameview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShGameviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      id = R.id.web_gameview;
      WebView webGameview = rootView.findViewById(id);
      if (webGameview == null) {
        break missingId;
      }

      // Unlike the dialog bindings, the root here must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ShGameviewBinding((LinearLayout) rootView, webGameview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
