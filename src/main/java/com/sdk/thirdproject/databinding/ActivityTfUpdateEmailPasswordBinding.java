/*
 * Wraps the activity_tf_update_email_password layout: a RelativeLayout root with two EditTexts, a
 * send ImageButton, four ImageViews, a TextView and a nested RelativeLayout. Callers reach these
 * views through final fields. Both inflate overloads end in bind, which finds the nine views under
 * the given root in field order. bind builds the instance only when all nine are present;
 * otherwise it throws a NullPointerException that names the first missing id. Because the
 * constructor is private and only bind calls it, no instance exists with a null field. The fields
 * are final, so one instance always points at the same view objects for its whole life.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class ActivityTfUpdateEmailPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText tfEtUpdateEmailPasswordNew;

  @NonNull
  public final EditText tfEtUpdateEmailPasswordOld;

  @NonNull
  public final ImageButton tfIbUpdateEmailPasswordSend;

  @NonNull
  public final ImageView tfIvBack;

  @NonNull
  public final ImageView tfIvClose;

  @NonNull
  public final TextView tfIvLogo;

  @NonNull
  public final ImageView tfIvUpdateEmailPasswordNewClear;

  @NonNull
  public final ImageView tfIvUpdateEmailPasswordOldClear;

  @NonNull
  public final RelativeLayout tfRlAccountLogout;

  private ActivityTfUpdateEmailPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText tfEtUpdateEmailPasswordNew, @NonNull EditText tfEtUpdateEmailPasswordOld,
      @NonNull ImageButton tfIbUpdateEmailPasswordSend, @NonNull ImageView tfIvBack,
      @NonNull ImageView tfIvClose, @NonNull TextView tfIvLogo,
      @NonNull ImageView tfIvUpdateEmailPasswordNewClear,
      @NonNull ImageView tfIvUpdateEmailPasswordOldClear,
      @NonNull RelativeLayout tfRlAccountLogout) {
    this.rootView = rootView;
    this.tfEtUpdateEmailPasswordNew = tfEtUpdateEmailPasswordNew;
    this.tfEtUpdateEmailPasswordOld = tfEtUpdateEmailPasswordOld;
    this.tfIbUpdateEmailPasswordSend = tfIbUpdateEmailPasswordSend;
    this.tfIvBack = tfIvBack;
    this.tfIvClose = tfIvClose;
    this.tfIvLogo = tfIvLogo;
    this.tfIvUpdateEmailPasswordNewClear = tfIvUpdateEmailPasswordNewClear;
    this.tfIvUpdateEmailPasswordOldClear = tfIvUpdateEmailPasswordOldClear;
    this.tfRlAccountLogout = tfRlAccountLogout;
  }

  /**
   * Returns the root that bind was given, typed as RelativeLayout so callers get the concrete
   * layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfUpdateEmailPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfUpdateEmailPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params for the root;
    // attaching happens below under attachToParent. A caller that sets attachToParent to true must
    // supply a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_tf_update_email_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfUpdateEmailPasswordBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // Lookups run in field order, and the first null jumps out of this block while id still holds
    // that view's id. For example, if both edit texts are found but
    // tf_ib_update_email_password_send is absent, id equals R.id.tf_ib_update_email_password_send
    // and none of the six later views are searched.
    missingId: {
      id = R.id.tf_et_update_email_password_new;
      EditText tfEtUpdateEmailPasswordNew = rootView.findViewById(id);
      if (tfEtUpdateEmailPasswordNew == null) {
        break missingId;
      }

      id = R.id.tf_et_update_email_password_old;
      EditText tfEtUpdateEmailPasswordOld = rootView.findViewById(id);
      if (tfEtUpdateEmailPasswordOld == null) {
        break missingId;
      }

      id = R.id.tf_ib_update_email_password_send;
      ImageButton tfIbUpdateEmailPasswordSend = rootView.findViewById(id);
      if (tfIbUpdateEmailPasswordSend == null) {
        break missingId;
      }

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

      id = R.id.tf_iv_update_email_password_new_clear;
      ImageView tfIvUpdateEmailPasswordNewClear = rootView.findViewById(id);
      if (tfIvUpdateEmailPasswordNewClear == null) {
        break missingId;
      }

      id = R.id.tf_iv_update_email_password_old_clear;
      ImageView tfIvUpdateEmailPasswordOldClear = rootView.findViewById(id);
      if (tfIvUpdateEmailPasswordOldClear == null) {
        break missingId;
      }

      id = R.id.tf_rl_account_logout;
      RelativeLayout tfRlAccountLogout = rootView.findViewById(id);
      if (tfRlAccountLogout == null) {
        break missingId;
      }

      // The cast assumes the root handed to bind is a RelativeLayout. Any other root type throws
      // ClassCastException here, even after all nine views were found.
      return new ActivityTfUpdateEmailPasswordBinding((RelativeLayout) rootView,
          tfEtUpdateEmailPasswordNew, tfEtUpdateEmailPasswordOld, tfIbUpdateEmailPasswordSend,
          tfIvBack, tfIvClose, tfIvLogo, tfIvUpdateEmailPasswordNewClear,
          tfIvUpdateEmailPasswordOldClear, tfRlAccountLogout);
    }
    // Reached only through a break, so id is the view that failed. getResourceName turns it into a
    // readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
