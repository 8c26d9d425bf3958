/*
 * Wraps the activity_tf_switch_account layout, a RelativeLayout root holding three TextViews, so
 * callers reach those views through final fields instead of looking them up again. A caller either
 * inflates the layout, which hands the new root to bind, or passes an already inflated root
 * straight to bind. bind checks each view in turn. It then either builds the object through the
 * private constructor or throws before any object exists, so every field of a returned instance is
 * non-null.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class ActivityTfSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tfTvSwitch;

  @NonNull
  public final TextView tfTvSwitchTime;

  @NonNull
  public final TextView tfTvUserId;

  private ActivityTfSwitchAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tfTvSwitch, @NonNull TextView tfTvSwitchTime,
      @NonNull TextView tfTvUserId) {
    this.rootView = rootView;
    this.tfTvSwitch = tfTvSwitch;
    this.tfTvSwitchTime = tfTvSwitchTime;
    this.tfTvUserId = tfTvUserId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached so attaching depends only on attachToParent. When attachToParent is true, parent
    // must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_tf_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfSwitchAccountBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // The first view not found breaks out of this block with id still set to its id, so later
    // views are never looked up.
    missingId: {
      id = R.id.tf_tv_switch;
      TextView tfTvSwitch = rootView.findViewById(id);
      if (tfTvSwitch == null) {
        break missingId;
      }

      id = R.id.tf_tv_switch_time;
      TextView tfTvSwitchTime = rootView.findViewById(id);
      if (tfTvSwitchTime == null) {
        break missingId;
      }

      id = R.id.tf_tv_user_id;
      TextView tfTvUserId = rootView.findViewById(id);
      if (tfTvUserId == null) {
        break missingId;
      }

      return new ActivityTfSwitchAccountBinding((RelativeLayout) rootView, tfTvSwitch,
          tfTvSwitchTime, tfTvUserId);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
