/*
 * Gathers the twenty-two required child views of the activity_tf_account_manage layout into final
 * fields, giving one object typed access to every button, container and text view on that screen.
 * inflate creates the tree and calls bind. bind looks each id up in the same order the fields are
 * declared, stops at the first absent one, and reports it by resource name in a
 * NullPointerException. The constructor is private, so bind is the only way to get an instance,
 * and every field is non-null once one exists.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class ActivityTfAccountManageBinding implements ViewBinding {
  /**
   * Holds the tree's top view exactly as bind received it; getRoot returns this same instance,
   * which is what a caller puts on screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns findViewById's generic result to each field's declared type. If the layout has a
   * view of another type under the matching id, the assignment throws ClassCastException instead
   * of the missing-view NullPointerException.
   */
  @NonNull
  public final ImageButton tfBtnBindDevice;

  @NonNull
  public final ImageButton tfBtnBindEmail;

  @NonNull
  public final ImageButton tfBtnBindFacebook;

  @NonNull
  public final ImageButton tfBtnBindGoogle;

  @NonNull
  public final ImageButton tfBtnBindPhone;

  @NonNull
  public final ImageButton tfBtnUpdateEmail;

  @NonNull
  public final ImageButton tfBtnUpdatePhone;

  /**
   * Typed as ImageButton, unlike tfIvBack and tfIvClose, which are ImageView. The view under
   * tf_iv_account_logout must therefore be an ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton tfIvAccountLogout;

  @NonNull
  public final ImageView tfIvBack;

  @NonNull
  public final ImageView tfIvClose;

  /**
   * Typed as TextView, so the view under tf_iv_logo must be a TextView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextView tfIvLogo;

  @NonNull
  public final LinearLayout tfLlUser;

  /**
   * This field and the seven RelativeLayout fields after it are exposed alongside the buttons, so
   * a caller can change either one separately.
   */
  @NonNull
  public final RelativeLayout tfRlAccountDevice;

  @NonNull
  public final RelativeLayout tfRlAccountLogout;

  @NonNull
  public final RelativeLayout tfTlAccountEmail;

  @NonNull
  public final RelativeLayout tfTlAccountFacebook;

  @NonNull
  public final RelativeLayout tfTlAccountGoogle;

  @NonNull
  public final RelativeLayout tfTlAccountPhone;

  @NonNull
  public final RelativeLayout tfTlAccountUpdateEmail;

  @NonNull
  public final RelativeLayout tfTlAccountUpdatePhone;

  @NonNull
  public final TextView tfTvUserId;

  @NonNull
  public final TextView tfTvUserKey;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. Several
   * neighbouring parameters share a type, so a reordered argument list in bind would still compile
   * but put views in the wrong fields.
   */
  private ActivityTfAccountManageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton tfBtnBindDevice, @NonNull ImageButton tfBtnBindEmail,
      @NonNull ImageButton tfBtnBindFacebook, @NonNull ImageButton tfBtnBindGoogle,
      @NonNull ImageButton tfBtnBindPhone, @NonNull ImageButton tfBtnUpdateEmail,
      @NonNull ImageButton tfBtnUpdatePhone, @NonNull ImageButton tfIvAccountLogout,
      @NonNull ImageView tfIvBack, @NonNull ImageView tfIvClose, @NonNull TextView tfIvLogo,
      @NonNull LinearLayout tfLlUser, @NonNull RelativeLayout tfRlAccountDevice,
      @NonNull RelativeLayout tfRlAccountLogout, @NonNull RelativeLayout tfTlAccountEmail,
      @NonNull RelativeLayout tfTlAccountFacebook, @NonNull RelativeLayout tfTlAccountGoogle,
      @NonNull RelativeLayout tfTlAccountPhone, @NonNull RelativeLayout tfTlAccountUpdateEmail,
      @NonNull RelativeLayout tfTlAccountUpdatePhone, @NonNull TextView tfTvUserId,
      @NonNull TextView tfTvUserKey) {
    this.rootView = rootView;
    this.tfBtnBindDevice = tfBtnBindDevice;
    this.tfBtnBindEmail = tfBtnBindEmail;
    this.tfBtnBindFacebook = tfBtnBindFacebook;
    this.tfBtnBindGoogle = tfBtnBindGoogle;
    this.tfBtnBindPhone = tfBtnBindPhone;
    this.tfBtnUpdateEmail = tfBtnUpdateEmail;
    this.tfBtnUpdatePhone = tfBtnUpdatePhone;
    this.tfIvAccountLogout = tfIvAccountLogout;
    this.tfIvBack = tfIvBack;
    this.tfIvClose = tfIvClose;
    this.tfIvLogo = tfIvLogo;
    this.tfLlUser = tfLlUser;
    this.tfRlAccountDevice = tfRlAccountDevice;
    this.tfRlAccountLogout = tfRlAccountLogout;
    this.tfTlAccountEmail = tfTlAccountEmail;
    this.tfTlAccountFacebook = tfTlAccountFacebook;
    this.tfTlAccountGoogle = tfTlAccountGoogle;
    this.tfTlAccountPhone = tfTlAccountPhone;
    this.tfTlAccountUpdateEmail = tfTlAccountUpdateEmail;
    this.tfTlAccountUpdatePhone = tfTlAccountUpdatePhone;
    this.tfTvUserId = tfTvUserId;
    this.tfTvUserKey = tfTvUserKey;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * somewhere, for example through setContentView.
   */
  @NonNull
  public static ActivityTfAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below on request, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_tf_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfAccountManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before searching, so a break leaves id holding the failing one. For
    // example, if the first seven buttons are found but tf_iv_account_logout is missing, id equals
    // R.id.tf_iv_account_logout and no later id is checked.
    missingId: {
      id = R.id.tf_btn_bind_device;
      ImageButton tfBtnBindDevice = rootView.findViewById(id);
      if (tfBtnBindDevice == null) {
        break missingId;
      }

      id = R.id.tf_btn_bind_email;
      ImageButton tfBtnBindEmail = rootView.findViewById(id);
      if (tfBtnBindEmail == null) {
        break missingId;
      }

      id = R.id.tf_btn_bind_facebook;
      ImageButton tfBtnBindFacebook = rootView.findViewById(id);
      if (tfBtnBindFacebook == null) {
        break missingId;
      }

      id = R.id.tf_btn_bind_google;
      ImageButton tfBtnBindGoogle = rootView.findViewById(id);
      if (tfBtnBindGoogle == null) {
        break missingId;
      }

      id = R.id.tf_btn_bind_phone;
      ImageButton tfBtnBindPhone = rootView.findViewById(id);
      if (tfBtnBindPhone == null) {
        break missingId;
      }

      id = R.id.tf_btn_update_email;
      ImageButton tfBtnUpdateEmail = rootView.findViewById(id);
      if (tfBtnUpdateEmail == null) {
        break missingId;
      }

      id = R.id.tf_btn_update_phone;
      ImageButton tfBtnUpdatePhone = rootView.findViewById(id);
      if (tfBtnUpdatePhone == null) {
        break missingId;
      }

      id = R.id.tf_iv_account_logout;
      ImageButton tfIvAccountLogout = rootView.findViewById(id);
      if (tfIvAccountLogout == null) {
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

      id = R.id.tf_ll_user;
      LinearLayout tfLlUser = rootView.findViewById(id);
      if (tfLlUser == null) {
        break missingId;
      }

      id = R.id.tf_rl_account_device;
      RelativeLayout tfRlAccountDevice = rootView.findViewById(id);
      if (tfRlAccountDevice == null) {
        break missingId;
      }

      id = R.id.tf_rl_account_logout;
      RelativeLayout tfRlAccountLogout = rootView.findViewById(id);
      if (tfRlAccountLogout == null) {
        break missingId;
      }

      id = R.id.tf_tl_account_email;
      RelativeLayout tfTlAccountEmail = rootView.findViewById(id);
      if (tfTlAccountEmail == null) {
        break missingId;
      }

      id = R.id.tf_tl_account_facebook;
      RelativeLayout tfTlAccountFacebook = rootView.findViewById(id);
      if (tfTlAccountFacebook == null) {
        break missingId;
      }

      id = R.id.tf_tl_account_google;
      RelativeLayout tfTlAccountGoogle = rootView.findViewById(id);
      if (tfTlAccountGoogle == null) {
        break missingId;
      }

      id = R.id.tf_tl_account_phone;
      RelativeLayout tfTlAccountPhone = rootView.findViewById(id);
      if (tfTlAccountPhone == null) {
        break missingId;
      }

      id = R.id.tf_tl_account_update_email;
      RelativeLayout tfTlAccountUpdateEmail = rootView.findViewById(id);
      if (tfTlAccountUpdateEmail == null) {
        break missingId;
      }

      id = R.id.tf_tl_account_update_phone;
      RelativeLayout tfTlAccountUpdatePhone = rootView.findViewById(id);
      if (tfTlAccountUpdatePhone == null) {
        break missingId;
      }

      id = R.id.tf_tv_user_id;
      TextView tfTvUserId = rootView.findViewById(id);
      if (tfTvUserId == null) {
        break missingId;
      }

      id = R.id.tf_tv_user_key;
      TextView tfTvUserKey = rootView.findViewById(id);
      if (tfTvUserKey == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The root cast still throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityTfAccountManageBinding((RelativeLayout) rootView, tfBtnBindDevice,
          tfBtnBindEmail, tfBtnBindFacebook, tfBtnBindGoogle, tfBtnBindPhone, tfBtnUpdateEmail,
          tfBtnUpdatePhone, tfIvAccountLogout, tfIvBack, tfIvClose, tfIvLogo, tfLlUser,
          tfRlAccountDevice, tfRlAccountLogout, tfTlAccountEmail, tfTlAccountFacebook,
          tfTlAccountGoogle, tfTlAccountPhone, tfTlAccountUpdateEmail, tfTlAccountUpdatePhone,
          tfTvUserId, tfTvUserKey);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
