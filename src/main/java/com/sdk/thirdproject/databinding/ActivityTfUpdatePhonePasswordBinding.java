/*
 * Wraps the activity_tf_update_phone_password layout: a RelativeLayout root with two EditTexts,
 * each paired with a clear ImageView, two ImageButtons, back and close ImageViews, and a TextView.
 * Each inflate overload creates the root and passes it to bind. bind looks up the nine views in
 * field order and calls the private constructor only when every lookup succeeds. As a result, each
 * public field of a returned instance holds a non-null view from that one root.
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

public final class ActivityTfUpdatePhonePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText tfEtLoginPhone;

  @NonNull
  public final ImageView tfEtLoginPhoneClear;

  @NonNull
  public final EditText tfEtLoginPhonePassword;

  @NonNull
  public final ImageView tfEtLoginPhonePasswordClear;

  @NonNull
  public final ImageButton tfIbPhoneLogin;

  @NonNull
  public final ImageButton tfIbPhoneRegister;

  @NonNull
  public final ImageView tfIvBack;

  @NonNull
  public final ImageView tfIvClose;

  @NonNull
  public final TextView tfIvLogo;

  private ActivityTfUpdatePhonePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText tfEtLoginPhone, @NonNull ImageView tfEtLoginPhoneClear,
      @NonNull EditText tfEtLoginPhonePassword, @NonNull ImageView tfEtLoginPhonePasswordClear,
      @NonNull ImageButton tfIbPhoneLogin, @NonNull ImageButton tfIbPhoneRegister,
      @NonNull ImageView tfIvBack, @NonNull ImageView tfIvClose, @NonNull TextView tfIvLogo) {
    this.rootView = rootView;
    this.tfEtLoginPhone = tfEtLoginPhone;
    this.tfEtLoginPhoneClear = tfEtLoginPhoneClear;
    this.tfEtLoginPhonePassword = tfEtLoginPhonePassword;
    this.tfEtLoginPhonePasswordClear = tfEtLoginPhonePasswordClear;
    this.tfIbPhoneLogin = tfIbPhoneLogin;
    this.tfIbPhoneRegister = tfIbPhoneRegister;
    this.tfIvBack = tfIvBack;
    this.tfIvClose = tfIvClose;
    this.tfIvLogo = tfIvLogo;
  }

  /**
   * Returns the root stored by the constructor, narrowed to RelativeLayout to match the cast
   * performed in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfUpdatePhonePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfUpdatePhonePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // The explicit addView then attaches it only on request, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tf_update_phone_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfUpdatePhonePasswordBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // Each null lookup breaks here with id left at the view that failed. For instance, if the two
    // phone fields and their clear icons exist but tf_ib_phone_login does not, id is
    // R.id.tf_ib_phone_login, and the register button, back, close and logo views are never
    // searched.
    missingId: {
      id = R.id.tf_et_login_phone;
      EditText tfEtLoginPhone = rootView.findViewById(id);
      if (tfEtLoginPhone == null) {
        break missingId;
      }

      id = R.id.tf_et_login_phone_clear;
      ImageView tfEtLoginPhoneClear = rootView.findViewById(id);
      if (tfEtLoginPhoneClear == null) {
        break missingId;
      }

      id = R.id.tf_et_login_phone_password;
      EditText tfEtLoginPhonePassword = rootView.findViewById(id);
      if (tfEtLoginPhonePassword == null) {
        break missingId;
      }

      id = R.id.tf_et_login_phone_password_clear;
      ImageView tfEtLoginPhonePasswordClear = rootView.findViewById(id);
      if (tfEtLoginPhonePasswordClear == null) {
        break missingId;
      }

      id = R.id.tf_ib_phone_login;
      ImageButton tfIbPhoneLogin = rootView.findViewById(id);
      if (tfIbPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tf_ib_phone_register;
      ImageButton tfIbPhoneRegister = rootView.findViewById(id);
      if (tfIbPhoneRegister == null) {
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

      // The root is cast to RelativeLayout, so binding a root of another view type fails with
      // ClassCastException after all nine lookups pass.
      return new ActivityTfUpdatePhonePasswordBinding((RelativeLayout) rootView, tfEtLoginPhone,
          tfEtLoginPhoneClear, tfEtLoginPhonePassword, tfEtLoginPhonePasswordClear, tfIbPhoneLogin,
          tfIbPhoneRegister, tfIvBack, tfIvClose, tfIvLogo);
    }
    // Runs only after a break. The resource name of the failed id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
