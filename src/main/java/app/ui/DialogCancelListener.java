/*
 * Dialog button handler that only cancels the dialog; the activity passed to the constructor is
 * not kept.
 */
package app.ui;

import android.content.DialogInterface;

import com.varnitech.magicpuzzle.SplashActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {

    public DialogCancelListener(SplashActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
