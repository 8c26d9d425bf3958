/*
 * Binds pay_dialog_portrait, which uses the same ids as pay_dialog: a RelativeLayout root with a
 * WebView paywebview and a ProgressBar progressBar. inflate creates the tree and hands it to bind,
 * and bind checks both children in order before building the binding.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class PayDialogPortraitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView paywebview;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after checking that both views exist.
   */
  private PayDialogPortraitBinding(@NonNull RelativeLayout rootView, @NonNull WebView paywebview,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.paywebview = paywebview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The only difference from PayDialogBinding is this layout id. With attachToParent true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.pay_dialog_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogPortraitBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      // The WebView is checked before the ProgressBar, so if both are absent the WebView's id is
      // the one reported.
      id = R.id.paywebview;
      WebView paywebview = rootView.findViewById(id);
      if (paywebview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new PayDialogPortraitBinding((RelativeLayout) rootView, paywebview, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
