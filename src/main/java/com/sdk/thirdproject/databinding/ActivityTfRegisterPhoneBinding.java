/*
 * Binds the five views of the activity_tf_register_phone layout: a Button, two text inputs, an
 * image view and a text view. inflate builds the tree and calls bind, which looks up every id in a
 * fixed order and creates the binding only when all five are found. If a view is missing, bind
 * throws a NullPointerException naming the first missing id, so no partial binding escapes.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class ActivityTfRegisterPhoneBinding implements ViewBinding {
  /**
   * The tree's root, as passed to bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button tfBtnSendTemporaryToken;

  @NonNull
  public final EditText tfEtRegisterPhone;

  @NonNull
  public final ImageView tfEtRegisterPhoneClear;

  @NonNull
  public final EditText tfEtRegisterPhonePassword;

  @NonNull
  public final TextView tfTvRegisterPhone;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ActivityTfRegisterPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull Button tfBtnSendTemporaryToken, @NonNull EditText tfEtRegisterPhone,
      @NonNull ImageView tfEtRegisterPhoneClear, @NonNull EditText tfEtRegisterPhonePassword,
      @NonNull TextView tfTvRegisterPhone) {
    this.rootView = rootView;
    this.tfBtnSendTemporaryToken = tfBtnSendTemporaryToken;
    this.tfEtRegisterPhone = tfEtRegisterPhone;
    this.tfEtRegisterPhoneClear = tfEtRegisterPhoneClear;
    this.tfEtRegisterPhonePassword = tfEtRegisterPhonePassword;
    this.tfTvRegisterPhone = tfTvRegisterPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; when attachToParent is true, the addView below
    // does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_tf_register_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfRegisterPhoneBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Any null lookup leaves this block with id set to the view that was not found, skipping the
    // constructor call.
    missingId: {
      id = R.id.tf_btn_send_temporary_token;
      // findViewById is generic, so if the view under this id is not a Button, this assignment
      // fails with ClassCastException rather than the missing-view error.
      Button tfBtnSendTemporaryToken = rootView.findViewById(id);
      if (tfBtnSendTemporaryToken == null) {
        break missingId;
      }

      id = R.id.tf_et_register_phone;
      EditText tfEtRegisterPhone = rootView.findViewById(id);
      if (tfEtRegisterPhone == null) {
        break missingId;
      }

      id = R.id.tf_et_register_phone_clear;
      ImageView tfEtRegisterPhoneClear = rootView.findViewById(id);
      if (tfEtRegisterPhoneClear == null) {
        break missingId;
      }

      id = R.id.tf_et_register_phone_password;
      EditText tfEtRegisterPhonePassword = rootView.findViewById(id);
      if (tfEtRegisterPhonePassword == null) {
        break missingId;
      }

      id = R.id.tf_tv_register_phone;
      TextView tfTvRegisterPhone = rootView.findViewById(id);
      if (tfTvRegisterPhone == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityTfRegisterPhoneBinding((RelativeLayout) rootView, tfBtnSendTemporaryToken,
          tfEtRegisterPhone, tfEtRegisterPhoneClear, tfEtRegisterPhonePassword, tfTvRegisterPhone);
    }
    // Example: if tf_et_register_phone is absent, the lookup before it succeeds, id equals
    // R.id.tf_et_register_phone, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
