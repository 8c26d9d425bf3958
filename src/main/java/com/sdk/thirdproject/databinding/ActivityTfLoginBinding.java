/*
 * Binds the views of the activity_tf_login layout to typed fields. The inflate methods turn the
 * layout resource into a view tree and pass its root to bind. bind looks up eleven child views by
 * id and hands them to the private constructor. Since the constructor is private, an instance
 * exists only after every lookup has succeeded, so each public field is non-null. bind can also be
 * called directly on a tree that was inflated elsewhere.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class ActivityTfLoginBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same view given to bind, cast to RelativeLayout, and returned by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once in the constructor, to the view that bind found
   * under rootView for the matching id.
   */
  @NonNull
  public final ImageButton ibLoginDevice;

  @NonNull
  public final ImageButton ibLoginEmail;

  @NonNull
  public final ImageButton ibLoginFacebook;

  @NonNull
  public final ImageButton ibLoginGoogle;

  @NonNull
  public final ImageButton ibLoginPhone;

  @NonNull
  public final LinearLayout tfLlLoginChannel;

  @NonNull
  public final RelativeLayout tfRlLoginChannelDevice;

  @NonNull
  public final RelativeLayout tfRlLoginChannelEmail;

  @NonNull
  public final RelativeLayout tfRlLoginChannelFacebook;

  @NonNull
  public final RelativeLayout tfRlLoginChannelGoogle;

  @NonNull
  public final RelativeLayout tfRlLoginChannelPhone;

  /**
   * Stores the views as given, without checking them; bind is the only caller in this class and
   * passes only views it has already checked for null.
   */
  private ActivityTfLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibLoginDevice,
      @NonNull ImageButton ibLoginEmail, @NonNull ImageButton ibLoginFacebook,
      @NonNull ImageButton ibLoginGoogle, @NonNull ImageButton ibLoginPhone,
      @NonNull LinearLayout tfLlLoginChannel, @NonNull RelativeLayout tfRlLoginChannelDevice,
      @NonNull RelativeLayout tfRlLoginChannelEmail,
      @NonNull RelativeLayout tfRlLoginChannelFacebook,
      @NonNull RelativeLayout tfRlLoginChannelGoogle,
      @NonNull RelativeLayout tfRlLoginChannelPhone) {
    this.rootView = rootView;
    this.ibLoginDevice = ibLoginDevice;
    this.ibLoginEmail = ibLoginEmail;
    this.ibLoginFacebook = ibLoginFacebook;
    this.ibLoginGoogle = ibLoginGoogle;
    this.ibLoginPhone = ibLoginPhone;
    this.tfLlLoginChannel = tfLlLoginChannel;
    this.tfRlLoginChannelDevice = tfRlLoginChannelDevice;
    this.tfRlLoginChannelEmail = tfRlLoginChannelEmail;
    this.tfRlLoginChannelFacebook = tfRlLoginChannelFacebook;
    this.tfRlLoginChannelGoogle = tfRlLoginChannelGoogle;
    this.tfRlLoginChannelPhone = tfRlLoginChannelPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; placing getRoot in a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always false here and is done by the addView below instead. If attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_tf_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Labeled block: any failed lookup breaks out of it and skips the return, so control reaches
    // the throw below with id still holding the id that was not found. The lookups run in a fixed
    // order, so when several views are missing only the first one in that order is reported.
    missingId: {
      id = R.id.ib_login_device;
      ImageButton ibLoginDevice = rootView.findViewById(id);
      if (ibLoginDevice == null) {
        break missingId;
      }

      id = R.id.ib_login_email;
      ImageButton ibLoginEmail = rootView.findViewById(id);
      if (ibLoginEmail == null) {
        break missingId;
      }

      id = R.id.ib_login_facebook;
      ImageButton ibLoginFacebook = rootView.findViewById(id);
      if (ibLoginFacebook == null) {
        break missingId;
      }

      id = R.id.ib_login_google;
      ImageButton ibLoginGoogle = rootView.findViewById(id);
      if (ibLoginGoogle == null) {
        break missingId;
      }

      id = R.id.ib_login_phone;
      ImageButton ibLoginPhone = rootView.findViewById(id);
      if (ibLoginPhone == null) {
        break missingId;
      }

      id = R.id.tf_ll_login_channel;
      LinearLayout tfLlLoginChannel = rootView.findViewById(id);
      if (tfLlLoginChannel == null) {
        break missingId;
      }

      id = R.id.tf_rl_login_channel_device;
      RelativeLayout tfRlLoginChannelDevice = rootView.findViewById(id);
      if (tfRlLoginChannelDevice == null) {
        break missingId;
      }

      id = R.id.tf_rl_login_channel_email;
      RelativeLayout tfRlLoginChannelEmail = rootView.findViewById(id);
      if (tfRlLoginChannelEmail == null) {
        break missingId;
      }

      id = R.id.tf_rl_login_channel_facebook;
      RelativeLayout tfRlLoginChannelFacebook = rootView.findViewById(id);
      if (tfRlLoginChannelFacebook == null) {
        break missingId;
      }

      id = R.id.tf_rl_login_channel_google;
      RelativeLayout tfRlLoginChannelGoogle = rootView.findViewById(id);
      if (tfRlLoginChannelGoogle == null) {
        break missingId;
      }

      id = R.id.tf_rl_login_channel_phone;
      RelativeLayout tfRlLoginChannelPhone = rootView.findViewById(id);
      if (tfRlLoginChannelPhone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type makes bind
      // throw ClassCastException instead of the missing-view error.
      return new ActivityTfLoginBinding((RelativeLayout) rootView, ibLoginDevice, ibLoginEmail,
          ibLoginFacebook, ibLoginGoogle, ibLoginPhone, tfLlLoginChannel, tfRlLoginChannelDevice,
          tfRlLoginChannelEmail, tfRlLoginChannelFacebook, tfRlLoginChannelGoogle,
          tfRlLoginChannelPhone);
    }
    // Example: if ib_login_device is found but ib_login_email is not, id equals
    // R.id.ib_login_email here, and the message ends with that id's full resource name in
    // package:type/entry form. The local String shares the label's name, which Java allows because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
