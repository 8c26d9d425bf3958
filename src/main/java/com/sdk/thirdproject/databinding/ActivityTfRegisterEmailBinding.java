/*
 * Binds the five views of the activity_tf_register_email layout: two text inputs, one image view
 * and two text views, one of which is held as tfBtnSendEmailTemporaryToken. inflate turns the
 * layout into a tree and hands its root to bind. bind finds each view by id and builds the binding
 * only if all five are present; otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class ActivityTfRegisterEmailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tfBtnSendEmailTemporaryToken;

  @NonNull
  public final EditText tfEtRegisterEmail;

  @NonNull
  public final ImageView tfEtRegisterEmailClear;

  @NonNull
  public final EditText tfEtRegisterEmailPassword;

  @NonNull
  public final TextView tfTvRegisterEmail;

  /**
   * Called only from bind, with five views already checked for null.
   */
  private ActivityTfRegisterEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tfBtnSendEmailTemporaryToken, @NonNull EditText tfEtRegisterEmail,
      @NonNull ImageView tfEtRegisterEmailClear, @NonNull EditText tfEtRegisterEmailPassword,
      @NonNull TextView tfTvRegisterEmail) {
    this.rootView = rootView;
    this.tfBtnSendEmailTemporaryToken = tfBtnSendEmailTemporaryToken;
    this.tfEtRegisterEmail = tfEtRegisterEmail;
    this.tfEtRegisterEmailClear = tfEtRegisterEmailClear;
    this.tfEtRegisterEmailPassword = tfEtRegisterEmailPassword;
    this.tfTvRegisterEmail = tfTvRegisterEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfRegisterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tf_register_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfRegisterEmailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Each null result breaks out with id at the failed lookup, so the throw below names the first
    // missing view in this order.
    missingId: {
      id = R.id.tf_btn_send_email_temporary_token;
      // This view is read as a TextView, so any TextView subclass under this id is accepted.
      TextView tfBtnSendEmailTemporaryToken = rootView.findViewById(id);
      if (tfBtnSendEmailTemporaryToken == null) {
        break missingId;
      }

      id = R.id.tf_et_register_email;
      EditText tfEtRegisterEmail = rootView.findViewById(id);
      if (tfEtRegisterEmail == null) {
        break missingId;
      }

      id = R.id.tf_et_register_email_clear;
      ImageView tfEtRegisterEmailClear = rootView.findViewById(id);
      if (tfEtRegisterEmailClear == null) {
        break missingId;
      }

      id = R.id.tf_et_register_email_password;
      EditText tfEtRegisterEmailPassword = rootView.findViewById(id);
      if (tfEtRegisterEmailPassword == null) {
        break missingId;
      }

      id = R.id.tf_tv_register_email;
      TextView tfTvRegisterEmail = rootView.findViewById(id);
      if (tfTvRegisterEmail == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view error if the layout root is not a
      // RelativeLayout.
      return new ActivityTfRegisterEmailBinding((RelativeLayout) rootView,
          tfBtnSendEmailTemporaryToken, tfEtRegisterEmail, tfEtRegisterEmailClear,
          tfEtRegisterEmailPassword, tfTvRegisterEmail);
    }
    // Example: if tf_et_register_email_password is the first id not found, the message ends with
    // its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
