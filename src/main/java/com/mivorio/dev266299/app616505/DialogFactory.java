/*
 * Builds the About alert dialog, titled with app_name and showing about_message; the OK button has
 * no listener, so it only dismisses the dialog.
 */
package com.mivorio.dev266299.app616505;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the About dialog (dialog 0).
 */
final class DialogFactory {

    private DialogFactory() {}

    static Dialog create(final Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.about_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

}
