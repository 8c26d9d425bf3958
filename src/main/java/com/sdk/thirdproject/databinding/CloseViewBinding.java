/*
 * Wraps the close_view layout, a RelativeLayout root with one Button, exposed as btnClose. Both
 * inflate overloads delegate to bind. bind either returns an instance with that button set or
 * throws before construction.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class CloseViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  private CloseViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is explicit, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.close_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseViewBinding bind(@NonNull View rootView) {
    // With a single required view, a plain null check is enough and no labeled block is needed to
    // remember which id failed.
    int id = R.id.btn_close;
    Button btnClose = rootView.findViewById(id);
    if (btnClose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
    return new CloseViewBinding((RelativeLayout) rootView, btnClose);
  }
}
