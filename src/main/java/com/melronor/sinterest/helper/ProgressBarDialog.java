/*
 * Keeps at most one spinner dialog in a lazily created singleton. Showing a new spinner first
 * hides the old one, and hide dismisses and forgets it. Callers pair PhimpmeProgressBarHandler
 * with hide.
 */
package com.melronor.sinterest.helper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/** One modal spinner for the whole app. hide() is safe when nothing is shown. */
public class ProgressBarDialog {
    private static ProgressBarDialog instance;
    /**
     * Holds the dialog, and so the activity that showed it, until hide is called.
     */
    private Dialog dialog;

    public static synchronized ProgressBarDialog getInstance() {
        if (instance == null) {
            instance = new ProgressBarDialog();
        }
        return instance;
    }

    public void PhimpmeProgressBarHandler(Activity activity) {
        // Hides any earlier spinner first, so two quick calls leave one dialog rather than one
        // that can no longer be reached.
        hide();
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        // Not cancelable, so only hide removes it.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A finishing activity cannot show a window, so the dialog is built but not shown; hide
        // still clears it.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The activity that showed it is gone already.
            }
            // Cleared even when dismiss failed, so the next call starts with no dialog held.
            dialog = null;
        }
    }
}
