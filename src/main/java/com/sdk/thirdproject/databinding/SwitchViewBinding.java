/*
 * Binds the switch_view layout: a RelativeLayout root (also exposed as rlLogoutRoot) holding a
 * Button, an ImageButton, an inner RelativeLayout and two TextViews. inflate builds the tree and
 * defers to bind. bind looks up each child in field order and stops at the first missing one,
 * which the error then names. rlLogoutRoot needs no lookup because it is the root.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class SwitchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final ImageButton ibSwitch;

  @NonNull
  public final RelativeLayout rlLogoutRoot;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  /**
   * bind passes the same root object as both rootView and rlLogoutRoot.
   */
  private SwitchViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBind,
      @NonNull ImageButton ibSwitch, @NonNull RelativeLayout rlLogoutRoot,
      @NonNull RelativeLayout rlSwitch, @NonNull TextView tvTime, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.ibSwitch = ibSwitch;
    this.rlLogoutRoot = rlLogoutRoot;
    this.rlSwitch = rlSwitch;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and attaching is done below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.ib_switch;
      ImageButton ibSwitch = rootView.findViewById(id);
      if (ibSwitch == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, so id keeps R.id.ib_switch. That does
      // no harm, because the next step sets id before its lookup.
      RelativeLayout rlLogoutRoot = (RelativeLayout) rootView;

      // rl_switch is found beneath the root, which makes it a separate RelativeLayout from
      // rlLogoutRoot.
      id = R.id.rl_switch;
      RelativeLayout rlSwitch = rootView.findViewById(id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new SwitchViewBinding((RelativeLayout) rootView, btnBind, ibSwitch, rlLogoutRoot,
          rlSwitch, tvTime, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
