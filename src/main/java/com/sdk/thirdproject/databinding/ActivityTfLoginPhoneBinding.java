/*
 * Binds the six views of the activity_tf_login_phone layout: two text inputs, an image view beside
 * each, and two image buttons. inflate creates the tree and passes its root to bind, which
 * resolves every id before it calls the private constructor. A missing view stops binding with a
 * NullPointerException that names the id.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class ActivityTfLoginPhoneBinding implements ViewBinding {
  /**
   * The tree's root as passed to bind, returned by getRoot.
   */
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
  public final ImageButton tfIbPhoneTemporary;

  /**
   * Called only from bind, after all six lookups have succeeded.
   */
  private ActivityTfLoginPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText tfEtLoginPhone, @NonNull ImageView tfEtLoginPhoneClear,
      @NonNull EditText tfEtLoginPhonePassword, @NonNull ImageView tfEtLoginPhonePasswordClear,
      @NonNull ImageButton tfIbPhoneLogin, @NonNull ImageButton tfIbPhoneTemporary) {
    this.rootView = rootView;
    this.tfEtLoginPhone = tfEtLoginPhone;
    this.tfEtLoginPhoneClear = tfEtLoginPhoneClear;
    this.tfEtLoginPhonePassword = tfEtLoginPhonePassword;
    this.tfEtLoginPhonePasswordClear = tfEtLoginPhonePasswordClear;
    this.tfIbPhoneLogin = tfIbPhoneLogin;
    this.tfIbPhoneTemporary = tfIbPhoneTemporary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the addView below does so, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_tf_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfLoginPhoneBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // A null lookup exits this block early with id set to the view that was not found; the lookups
    // stop at the first failure.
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

      id = R.id.tf_ib_phone_temporary;
      ImageButton tfIbPhoneTemporary = rootView.findViewById(id);
      if (tfIbPhoneTemporary == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityTfLoginPhoneBinding((RelativeLayout) rootView, tfEtLoginPhone,
          tfEtLoginPhoneClear, tfEtLoginPhonePassword, tfEtLoginPhonePasswordClear, tfIbPhoneLogin,
          tfIbPhoneTemporary);
    }
    // Example: if only tf_ib_phone_temporary is missing, the five lookups before it succeed, id
    // equals R.id.tf_ib_phone_temporary, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
