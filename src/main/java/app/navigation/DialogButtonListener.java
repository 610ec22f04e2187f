/*
 * Routes dialog button clicks and the dismiss event to optional callbacks, then drops all three
 * callbacks once the dialog is dismissed.
 */
package app.navigation;

import android.content.DialogInterface;

import app.dialog.Callback;

public final class DialogButtonListener implements DialogInterface.OnDismissListener, DialogInterface.OnClickListener {
    public Callback positiveCallback;
    public Callback negativeCallback;
    public Callback dismissCallback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // -2 is the negative button, -1 the positive one
        if (which != -2) {
            // Any other value, such as a neutral button or a list item index, does nothing.
            if (which == -1) {
                Callback callback = this.positiveCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        } else {
            Callback callback2 = this.negativeCallback;
            if (callback2 != null) {
                callback2.invoke();
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Callback callback = this.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
        // Cleared only after the dismiss callback runs, so later clicks or dismissals invoke
        // nothing and the callbacks are no longer referenced.
        this.positiveCallback = null;
        this.negativeCallback = null;
        this.dismissCallback = null;
    }
}
