/*
 * AlertDialog for a BaseActivity that applies a fixed theme resource and shows a fixed layout
 * resource as its content.
 */
package dialog;

import android.app.AlertDialog;
import android.os.Bundle;

import app.base.BaseActivity;

public final class LoadingDialog extends AlertDialog {
    public LoadingDialog(BaseActivity baseActivity) {
        super(baseActivity, 2132017461);
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so this layout replaces the default AlertDialog content.
        setContentView(2131558460);
    }
}
