/*
 * Shows and hides one modal, non-cancelable progress dialog kept in a static field, built from a
 * style, layout and text view looked up by name through ResourceUtil.
 */
package com.dornebex.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dornebex.util.ResourceUtil;

/**
 * Keeps one shared dialog, rebuilt when another activity shows it, so a new show call from the
 * same activity replaces the message of the dialog already built.
 */
public class ProgressDialogUtils {
    private static Dialog progressDialog;

    public static void show(Activity context, String message) {

        // A visible dialog is dismissed first, so the same one can be shown again with the new
        // text.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (progressDialog == null || progressDialog.getOwnerActivity() != context) {
            progressDialog = new Dialog(context, ResourceUtil.getStyleId(context, "progress_dialog"));
            progressDialog.setOwnerActivity(context);
            progressDialog.setContentView(ResourceUtil.getLayoutId(context, "dialog_progress"));
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView msg = progressDialog.findViewById(ResourceUtil.getId(context, "id_tv_loadingmsg"));
            msg.setText(message);
        }
        // Runs for new and reused dialogs alike, so the text always matches the latest message.
        if (progressDialog != null) {
            TextView msg = progressDialog.findViewById(ResourceUtil.getId(context, "id_tv_loadingmsg"));
            msg.setText(message);
        }
        // On a finishing activity the show is skipped, but the dialog stays built and referenced.
        if (!context.isFinishing()) {
            progressDialog.show();
        }
    }

    public static void dismiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference makes the next show build a fresh dialog even for the same
            // activity.
            progressDialog = null;
        }
    }

    public static void Destroy() {
        // Drops the reference without dismissing, so a dialog still on screen can no longer be
        // reached through dismiss.
        progressDialog = null;
    }
}
