/*
 * Holds typed references to the seven buttons of the float_view layout and to its LinearLayout
 * root. A caller either calls inflate, which builds the view tree and passes it on to bind, or
 * hands an already built tree straight to bind. bind looks up each button by id under that root
 * and creates the instance only when all seven are found, so every public field is non-null once
 * construction succeeds.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class FloatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button charge;

  @NonNull
  public final Button fbFanpage;

  @NonNull
  public final Button floatBtn;

  @NonNull
  public final Button hide;

  @NonNull
  public final Button questions;

  @NonNull
  public final Button tapfunsWeb;

  @NonNull
  public final Button userCenter;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FloatViewBinding(@NonNull LinearLayout rootView, @NonNull Button charge,
      @NonNull Button fbFanpage, @NonNull Button floatBtn, @NonNull Button hide,
      @NonNull Button questions, @NonNull Button tapfunsWeb, @NonNull Button userCenter) {
    this.rootView = rootView;
    this.charge = charge;
    this.fbFanpage = fbFanpage;
    this.floatBtn = floatBtn;
    this.hide = hide;
    this.questions = questions;
    this.tapfunsWeb = tapfunsWeb;
    this.userCenter = userCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it, and attaching
    // is done by hand below. So when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      // Lookups run in field order and id is set before each one. If both charge and fb_fanpage
      // are missing, the error names charge.
      id = R.id.charge;
      Button charge = rootView.findViewById(id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.fb_fanpage;
      Button fbFanpage = rootView.findViewById(id);
      if (fbFanpage == null) {
        break missingId;
      }

      id = R.id.float_btn;
      Button floatBtn = rootView.findViewById(id);
      if (floatBtn == null) {
        break missingId;
      }

      id = R.id.hide;
      Button hide = rootView.findViewById(id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.questions;
      Button questions = rootView.findViewById(id);
      if (questions == null) {
        break missingId;
      }

      id = R.id.tapfuns_web;
      Button tapfunsWeb = rootView.findViewById(id);
      if (tapfunsWeb == null) {
        break missingId;
      }

      id = R.id.user_center;
      Button userCenter = rootView.findViewById(id);
      if (userCenter == null) {
        break missingId;
      }

      // If the given root is not a LinearLayout, this cast throws ClassCastException even when all
      // seven buttons were found.
      return new FloatViewBinding((LinearLayout) rootView, charge, fbFanpage, floatBtn, hide,
          questions, tapfunsWeb, userCenter);
    }
    // Only reached through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
