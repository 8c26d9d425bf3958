/*
 * Binds the sh_web_dialog layout: a LinearLayout root with a ProgressBar (sh_progressBar) and a
 * WebView (sh_webview). inflate builds the tree and passes it to bind. bind looks up both children
 * in order and builds the binding only if both are found; otherwise it reports the first missing
 * id.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class ShWebDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar shProgressBar;

  @NonNull
  public final WebView shWebview;

  /**
   * The constructor takes the progress bar before the web view, matching bind's lookup order.
   */
  private ShWebDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar shProgressBar,
      @NonNull WebView shWebview) {
    this.rootView = rootView;
    this.shProgressBar = shProgressBar;
    this.shWebview = shWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShWebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because the inflater call never
    // attaches the view itself.
    View root = inflater.inflate(R.layout.sh_web_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShWebDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      // Here the ProgressBar is looked up first, so if both views are missing the error names
      // sh_progressBar.
      id = R.id.sh_progressBar;
      ProgressBar shProgressBar = rootView.findViewById(id);
      if (shProgressBar == null) {
        break missingId;
      }

      id = R.id.sh_webview;
      WebView shWebview = rootView.findViewById(id);
      if (shWebview == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ShWebDialogBinding((LinearLayout) rootView, shProgressBar, shWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
