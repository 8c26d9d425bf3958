/*
 * Binds the activity_tf_bind_email layout: two text inputs, two clear icons, back and close icons,
 * a submit button, a logo TextView and one RelativeLayout container. inflate builds the tree and
 * calls bind. bind fetches the nine required ids one after another, stops at the first missing
 * one, and throws a NullPointerException naming it. When all nine are found, it returns a binding
 * whose fields all hold non-null views.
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

public final class ActivityTfBindEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns findViewById's result to EditText, so the view under tf_et_bind_email must be an
   * EditText or a subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final EditText tfEtBindEmail;

  @NonNull
  public final EditText tfEtBindEmailPassword;

  /**
   * This field and the next are plain ImageView references found under the tf_et_login_* ids;
   * their field names stay exactly as the binding exposes them.
   */
  @NonNull
  public final ImageView tfEtLoginEmailClear;

  @NonNull
  public final ImageView tfEtLoginEmailPasswordClear;

  @NonNull
  public final ImageView tfIvBack;

  /**
   * Typed as ImageButton, unlike the ImageView fields around it, so the view under
   * tf_iv_bind_email must be an ImageButton or a subclass.
   */
  @NonNull
  public final ImageButton tfIvBindEmail;

  @NonNull
  public final ImageView tfIvClose;

  /**
   * Typed as TextView, so the view under tf_iv_logo must be a TextView or a subclass.
   */
  @NonNull
  public final TextView tfIvLogo;

  @NonNull
  public final RelativeLayout tfRlAccountLogout;

  /**
   * Only bind calls this, once every lookup has succeeded. Several adjacent parameters are
   * ImageView, so swapping two arguments in bind would compile but mislabel the fields.
   */
  private ActivityTfBindEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText tfEtBindEmail, @NonNull EditText tfEtBindEmailPassword,
      @NonNull ImageView tfEtLoginEmailClear, @NonNull ImageView tfEtLoginEmailPasswordClear,
      @NonNull ImageView tfIvBack, @NonNull ImageButton tfIvBindEmail, @NonNull ImageView tfIvClose,
      @NonNull TextView tfIvLogo, @NonNull RelativeLayout tfRlAccountLogout) {
    this.rootView = rootView;
    this.tfEtBindEmail = tfEtBindEmail;
    this.tfEtBindEmailPassword = tfEtBindEmailPassword;
    this.tfEtLoginEmailClear = tfEtLoginEmailClear;
    this.tfEtLoginEmailPasswordClear = tfEtLoginEmailPasswordClear;
    this.tfIvBack = tfIvBack;
    this.tfIvBindEmail = tfIvBindEmail;
    this.tfIvClose = tfIvClose;
    this.tfIvLogo = tfIvLogo;
    this.tfRlAccountLogout = tfRlAccountLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, and the root stays detached. attachToParent
    // true needs a non-null parent, because addView on the next lines would otherwise throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_tf_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfBindEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break carries the failing id out of the block. For
    // example, if both EditTexts are found but tf_et_login_email_clear is missing, the message
    // names that id and the later six are never searched.
    missingId: {
      id = R.id.tf_et_bind_email;
      EditText tfEtBindEmail = rootView.findViewById(id);
      if (tfEtBindEmail == null) {
        break missingId;
      }

      id = R.id.tf_et_bind_email_password;
      EditText tfEtBindEmailPassword = rootView.findViewById(id);
      if (tfEtBindEmailPassword == null) {
        break missingId;
      }

      id = R.id.tf_et_login_email_clear;
      ImageView tfEtLoginEmailClear = rootView.findViewById(id);
      if (tfEtLoginEmailClear == null) {
        break missingId;
      }

      id = R.id.tf_et_login_email_password_clear;
      ImageView tfEtLoginEmailPasswordClear = rootView.findViewById(id);
      if (tfEtLoginEmailPasswordClear == null) {
        break missingId;
      }

      id = R.id.tf_iv_back;
      ImageView tfIvBack = rootView.findViewById(id);
      if (tfIvBack == null) {
        break missingId;
      }

      id = R.id.tf_iv_bind_email;
      ImageButton tfIvBindEmail = rootView.findViewById(id);
      if (tfIvBindEmail == null) {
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

      id = R.id.tf_rl_account_logout;
      RelativeLayout tfRlAccountLogout = rootView.findViewById(id);
      if (tfRlAccountLogout == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new ActivityTfBindEmailBinding((RelativeLayout) rootView, tfEtBindEmail,
          tfEtBindEmailPassword, tfEtLoginEmailClear, tfEtLoginEmailPasswordClear, tfIvBack,
          tfIvBindEmail, tfIvClose, tfIvLogo, tfRlAccountLogout);
    }
    // The numeric id becomes its full resource name only here on the failure path, so a successful
    // bind never pays for the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
