/*
 * Binds the activity_tf_privacy layout, whose root is a LinearLayout, to its two image views and
 * one text view. inflate creates the tree and calls bind, which finds the three views by id and
 * builds the binding only if all of them exist.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class ActivityTfPrivacyBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the root here is a LinearLayout, and getRoot returns it as that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tfBtnNegative;

  @NonNull
  public final ImageView tfBtnPositive;

  @NonNull
  public final TextView tfTvPrivacy;

  private ActivityTfPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tfBtnNegative, @NonNull ImageView tfBtnPositive,
      @NonNull TextView tfTvPrivacy) {
    this.rootView = rootView;
    this.tfBtnNegative = tfBtnNegative;
    this.tfBtnPositive = tfBtnPositive;
    this.tfTvPrivacy = tfTvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; addView attaches the root only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tf_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out with id still set to the missing view's id. If tf_btn_negative is
    // found but tf_btn_positive is not, the error names tf_btn_positive and tf_tv_privacy is never
    // looked up.
    missingId: {
      id = R.id.tf_btn_negative;
      ImageView tfBtnNegative = rootView.findViewById(id);
      if (tfBtnNegative == null) {
        break missingId;
      }

      id = R.id.tf_btn_positive;
      ImageView tfBtnPositive = rootView.findViewById(id);
      if (tfBtnPositive == null) {
        break missingId;
      }

      id = R.id.tf_tv_privacy;
      TextView tfTvPrivacy = rootView.findViewById(id);
      if (tfTvPrivacy == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityTfPrivacyBinding((LinearLayout) rootView, tfBtnNegative, tfBtnPositive,
          tfTvPrivacy);
    }
    // Reached only after a break, so id is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
