/*
 * Wraps the activity_tf_update_success layout, a RelativeLayout root holding back and close
 * ImageViews, two TextViews and a nested RelativeLayout. A caller inflates the layout or passes an
 * existing root, and both paths end in bind. bind finds the five views in field order. It returns
 * an instance only when all five are present; otherwise it throws and names the first missing id.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class ActivityTfUpdateSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tfIvBack;

  @NonNull
  public final ImageView tfIvClose;

  @NonNull
  public final TextView tfIvLogo;

  @NonNull
  public final RelativeLayout tfRlBack;

  @NonNull
  public final TextView tfTvUpdateSuccessAutoBackMessage;

  private ActivityTfUpdateSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tfIvBack, @NonNull ImageView tfIvClose, @NonNull TextView tfIvLogo,
      @NonNull RelativeLayout tfRlBack,
      @NonNull TextView tfTvUpdateSuccessAutoBackMessage) {
    this.rootView = rootView;
    this.tfIvBack = tfIvBack;
    this.tfIvClose = tfIvClose;
    this.tfIvLogo = tfIvLogo;
    this.tfRlBack = tfRlBack;
    this.tfTvUpdateSuccessAutoBackMessage = tfTvUpdateSuccessAutoBackMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the new root but is not attached here. When
    // attachToParent is true, the root is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tf_update_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfUpdateSuccessBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // The first lookup that returns null leaves the block with id still set. For example, a
    // missing tf_rl_back leaves id equal to R.id.tf_rl_back, and
    // tf_tv_update_success_auto_back_message is never searched.
    missingId: {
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
      TextView tfIvLogo = rootView.findViewById(id);
      if (tfIvLogo == null) {
        break missingId;
      }

      id = R.id.tf_rl_back;
      RelativeLayout tfRlBack = rootView.findViewById(id);
      if (tfRlBack == null) {
        break missingId;
      }

      id = R.id.tf_tv_update_success_auto_back_message;
      TextView tfTvUpdateSuccessAutoBackMessage = rootView.findViewById(id);
      if (tfTvUpdateSuccessAutoBackMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; another root type throws
      // ClassCastException.
      return new ActivityTfUpdateSuccessBinding((RelativeLayout) rootView, tfIvBack, tfIvClose,
          tfIvLogo, tfRlBack, tfTvUpdateSuccessAutoBackMessage);
    }
    // getResourceName converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
