/*
 * Binds the ten views of the activity_tf_login_email layout to typed fields: two text inputs,
 * three image views, three image buttons and two text views. The inflate methods create the tree
 * and delegate to bind, which finds each view by id and builds the instance only when all ten are
 * present. If any view is absent, bind throws before an object exists, so a caller never sees a
 * partly filled binding.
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

public final class ActivityTfLoginEmailBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, kept as a RelativeLayout and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and set only in the constructor; the type declared for each must
   * match the class of the view under that id in the layout.
   */
  @NonNull
  public final EditText tfEtLoginEmail;

  @NonNull
  public final ImageView tfEtLoginEmailClear;

  @NonNull
  public final EditText tfEtLoginEmailPassword;

  @NonNull
  public final ImageView tfEtLoginEmailPasswordClear;

  @NonNull
  public final ImageButton tfIbEmailLogin;

  @NonNull
  public final ImageButton tfIbEmailRegister;

  @NonNull
  public final ImageButton tfIbEmailTemporary;

  @NonNull
  public final ImageView tfIvSaveAccount;

  @NonNull
  public final TextView tfTvEmailTemporaryText;

  @NonNull
  public final TextView tfTvSaveAccount;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ActivityTfLoginEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText tfEtLoginEmail, @NonNull ImageView tfEtLoginEmailClear,
      @NonNull EditText tfEtLoginEmailPassword, @NonNull ImageView tfEtLoginEmailPasswordClear,
      @NonNull ImageButton tfIbEmailLogin, @NonNull ImageButton tfIbEmailRegister,
      @NonNull ImageButton tfIbEmailTemporary, @NonNull ImageView tfIvSaveAccount,
      @NonNull TextView tfTvEmailTemporaryText, @NonNull TextView tfTvSaveAccount) {
    this.rootView = rootView;
    this.tfEtLoginEmail = tfEtLoginEmail;
    this.tfEtLoginEmailClear = tfEtLoginEmailClear;
    this.tfEtLoginEmailPassword = tfEtLoginEmailPassword;
    this.tfEtLoginEmailPasswordClear = tfEtLoginEmailPasswordClear;
    this.tfIbEmailLogin = tfIbEmailLogin;
    this.tfIbEmailRegister = tfIbEmailRegister;
    this.tfIbEmailTemporary = tfIbEmailTemporary;
    this.tfIvSaveAccount = tfIvSaveAccount;
    this.tfTvEmailTemporaryText = tfTvEmailTemporaryText;
    this.tfTvSaveAccount = tfTvSaveAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by addView
    // instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_tf_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfLoginEmailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Each lookup that returns null breaks to the code after this block, with id left at the
    // failed id. Order matters: if both tf_et_login_email and tf_tv_save_account were missing,
    // only tf_et_login_email would be reported, because it is checked first.
    missingId: {
      id = R.id.tf_et_login_email;
      EditText tfEtLoginEmail = rootView.findViewById(id);
      if (tfEtLoginEmail == null) {
        break missingId;
      }

      id = R.id.tf_et_login_email_clear;
      ImageView tfEtLoginEmailClear = rootView.findViewById(id);
      if (tfEtLoginEmailClear == null) {
        break missingId;
      }

      id = R.id.tf_et_login_email_password;
      EditText tfEtLoginEmailPassword = rootView.findViewById(id);
      if (tfEtLoginEmailPassword == null) {
        break missingId;
      }

      id = R.id.tf_et_login_email_password_clear;
      ImageView tfEtLoginEmailPasswordClear = rootView.findViewById(id);
      if (tfEtLoginEmailPasswordClear == null) {
        break missingId;
      }

      id = R.id.tf_ib_email_login;
      ImageButton tfIbEmailLogin = rootView.findViewById(id);
      if (tfIbEmailLogin == null) {
        break missingId;
      }

      id = R.id.tf_ib_email_register;
      ImageButton tfIbEmailRegister = rootView.findViewById(id);
      if (tfIbEmailRegister == null) {
        break missingId;
      }

      id = R.id.tf_ib_email_temporary;
      ImageButton tfIbEmailTemporary = rootView.findViewById(id);
      if (tfIbEmailTemporary == null) {
        break missingId;
      }

      id = R.id.tf_iv_save_account;
      ImageView tfIvSaveAccount = rootView.findViewById(id);
      if (tfIvSaveAccount == null) {
        break missingId;
      }

      id = R.id.tf_tv_email_temporary_text;
      TextView tfTvEmailTemporaryText = rootView.findViewById(id);
      if (tfTvEmailTemporaryText == null) {
        break missingId;
      }

      id = R.id.tf_tv_save_account;
      TextView tfTvSaveAccount = rootView.findViewById(id);
      if (tfTvSaveAccount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast fails with ClassCastException.
      return new ActivityTfLoginEmailBinding((RelativeLayout) rootView, tfEtLoginEmail,
          tfEtLoginEmailClear, tfEtLoginEmailPassword, tfEtLoginEmailPasswordClear, tfIbEmailLogin,
          tfIbEmailRegister, tfIbEmailTemporary, tfIvSaveAccount, tfTvEmailTemporaryText,
          tfTvSaveAccount);
    }
    // Reached only through a break, so id is always the id of the first missing view; its resource
    // name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
