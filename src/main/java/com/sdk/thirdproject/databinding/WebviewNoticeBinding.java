/*
 * Binds the webview_notice layout: a RelativeLayout root holding one WebView with id wv_notice.
 * inflate builds the tree and hands it to bind, and bind throws, naming the id, when the WebView
 * is missing.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class WebviewNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView wvNotice;

  /**
   * Only bind calls this, after its null check on the WebView.
   */
  private WebviewNoticeBinding(@NonNull RelativeLayout rootView, @NonNull WebView wvNotice) {
    this.rootView = rootView;
    this.wvNotice = wvNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. With attachToParent true, addView below
    // needs that parent to be non-null.
    View root = inflater.inflate(R.layout.webview_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      id = R.id.wv_notice;
      WebView wvNotice = rootView.findViewById(id);
      if (wvNotice == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException.
      return new WebviewNoticeBinding((RelativeLayout) rootView, wvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
