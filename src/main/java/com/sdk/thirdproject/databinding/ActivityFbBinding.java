/*
 * Wraps the activity_fb layout so callers reach its WebView and ProgressBar without doing their
 * own lookups. Either inflate overload builds the view tree and hands it to bind. bind can also
 * wrap a tree that was inflated elsewhere. It finds each required child by id, stores the views in
 * final fields, and throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityFbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView paywebview;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityFbBinding(@NonNull RelativeLayout rootView, @NonNull WebView paywebview,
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
  public static ActivityFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the view
    // detached. The view is attached just below only on request, so attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.paywebview;
      WebView paywebview = rootView.findViewById(id);
      // If the WebView is absent, id still holds R.id.paywebview, so the message below names it
      // and the ProgressBar is never searched for.
      if (paywebview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the root itself to be a RelativeLayout; any other root type throws
      // ClassCastException even when both children were found.
      return new ActivityFbBinding((RelativeLayout) rootView, paywebview, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
