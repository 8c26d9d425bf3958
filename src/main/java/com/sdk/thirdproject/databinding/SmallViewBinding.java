/*
 * Binds the small_view layout, whose RelativeLayout root (exposed as rlSmall) holds one Button,
 * btn_small. inflate builds the tree and hands it to bind. bind looks up only the button, because
 * rlSmall is the root itself and needs no lookup.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class SmallViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSmall;

  @NonNull
  public final RelativeLayout rlSmall;

  /**
   * rootView and rlSmall receive the same object from bind.
   */
  private SmallViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSmall,
      @NonNull RelativeLayout rlSmall) {
    this.rootView = rootView;
    this.btnSmall = btnSmall;
    this.rlSmall = rlSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.small_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      id = R.id.btn_small;
      Button btnSmall = rootView.findViewById(id);
      if (btnSmall == null) {
        break missingId;
      }

      // rlSmall is the root view itself rather than a descendant, so no lookup or null check is
      // needed. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlSmall = (RelativeLayout) rootView;

      return new SmallViewBinding((RelativeLayout) rootView, btnSmall, rlSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
