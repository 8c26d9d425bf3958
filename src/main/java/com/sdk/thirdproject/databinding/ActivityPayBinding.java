/*
 * Binds the activity_pay layout, whose root is a LinearLayout holding one required WebView under
 * the id pay_webview. inflate builds the tree and passes it to bind, which can also wrap a tree
 * inflated elsewhere. If the WebView is absent, bind throws a NullPointerException carrying the
 * id's resource name rather than returning a binding with a null field.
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

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView payWebview;

  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull WebView payWebview) {
    this.rootView = rootView;
    this.payWebview = payWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attaching happens on the
    // next lines, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pay_webview;
      WebView payWebview = rootView.findViewById(id);
      if (payWebview == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; any other root type throws
      // ClassCastException even when the WebView was found.
      return new ActivityPayBinding((LinearLayout) rootView, payWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
