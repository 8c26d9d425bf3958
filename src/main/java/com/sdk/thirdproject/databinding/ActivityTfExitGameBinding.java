/*
 * Binds the activity_tf_exit_game layout, whose RelativeLayout root holds two required ImageView
 * children for the negative and positive choices. inflate builds the tree and passes it to bind.
 * bind checks the negative view first, then the positive one, and throws a NullPointerException
 * naming the first id it cannot find. Each binding keeps references to views that live in the
 * root's tree.
 */
package com.sdk.thirdproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sdk.thirdproject.R;

public final class ActivityTfExitGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tfIvExitGameNegative;

  @NonNull
  public final ImageView tfIvExitGamePositive;

  /**
   * Private, so bind is the only entry point and both image fields are non-null in every instance.
   */
  private ActivityTfExitGameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tfIvExitGameNegative, @NonNull ImageView tfIvExitGamePositive) {
    this.rootView = rootView;
    this.tfIvExitGameNegative = tfIvExitGameNegative;
    this.tfIvExitGamePositive = tfIvExitGamePositive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfExitGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfExitGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent throws
    // NullPointerException at addView below.
    View root = inflater.inflate(R.layout.activity_tf_exit_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfExitGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if tf_iv_exit_game_negative is present but tf_iv_exit_game_positive is absent,
    // id ends as R.id.tf_iv_exit_game_positive and the exception names that id.
    missingId: {
      id = R.id.tf_iv_exit_game_negative;
      ImageView tfIvExitGameNegative = rootView.findViewById(id);
      if (tfIvExitGameNegative == null) {
        break missingId;
      }

      id = R.id.tf_iv_exit_game_positive;
      ImageView tfIvExitGamePositive = rootView.findViewById(id);
      if (tfIvExitGamePositive == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other root type throws
      // ClassCastException even when both images were found.
      return new ActivityTfExitGameBinding((RelativeLayout) rootView, tfIvExitGameNegative,
          tfIvExitGamePositive);
    }
    // Converts the failing numeric id to its full resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
