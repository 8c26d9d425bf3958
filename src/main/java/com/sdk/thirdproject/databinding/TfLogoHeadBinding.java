/*
 * Binds the tf_logo_head layout: a RelativeLayout root with three ImageViews, tf_iv_back,
 * tf_iv_close and tf_iv_logo. inflate builds the tree and hands it to bind. bind looks up the
 * three images in that order and builds the binding only if all are present; otherwise it throws,
 * naming the first id not found.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class TfLogoHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tfIvBack;

  @NonNull
  public final ImageView tfIvClose;

  @NonNull
  public final ImageView tfIvLogo;

  /**
   * Private, so all three ImageView fields are non-null for any instance.
   */
  private TfLogoHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tfIvBack,
      @NonNull ImageView tfIvClose, @NonNull ImageView tfIvLogo) {
    this.rootView = rootView;
    this.tfIvBack = tfIvBack;
    this.tfIvClose = tfIvClose;
    this.tfIvLogo = tfIvLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TfLogoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TfLogoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since the view is attached by hand below.
    View root = inflater.inflate(R.layout.tf_logo_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TfLogoHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      // The order back, close, logo decides which id is reported. If close and logo are both
      // missing, the message names tf_iv_close.
      id = R.id.tf_iv_back;
      ImageView tfIvBack = rootView.findViewById(id);
      if (tfIvBack == null) {
        break missingId;
      }

      id = R.id.tf_iv_close;
      ImageView tfIvClose = rootView.findViewById(id);
      if (tfIvClose == null) {
        break missingId;
      }

      id = R.id.tf_iv_logo;
      ImageView tfIvLogo = rootView.findViewById(id);
      if (tfIvLogo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new TfLogoHeadBinding((RelativeLayout) rootView, tfIvBack, tfIvClose, tfIvLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
