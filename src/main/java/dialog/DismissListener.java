/*
 * Passes a bottom sheet's dismissal on to its owner's callback, choosing the sheet's class by a
 * kind code: 0 means FilterDialog and any other value means ToolbarListener. In both branches the
 * callback is skipped while the sheet's ignoreDismiss flag is set. The flag is cleared afterwards,
 * so it suppresses only one dismissal.
 */
package dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.search.ViewCallback;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissListener implements DialogInterface.OnDismissListener {
    /**
     * Must match the sheet's real class, or the cast in onDismiss throws ClassCastException when
     * the sheet closes; ToolbarListener registers itself with 1.
     */
    public final int kind;
    public final BottomSheetDialog sheet;

    public DismissListener(BottomSheetDialog sheet, int i) {
        this.kind = i;
        this.sheet = sheet;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                FilterDialog filterDialog = (FilterDialog) this.sheet;
                if (!filterDialog.ignoreDismiss) {
                    Function0<Unit> callback = filterDialog.dismissCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                // Cleared on every dismissal, suppressed or not, so the next dismissal reaches
                // dismissCallback again unless the flag is set anew.
                filterDialog.ignoreDismiss = false;
                return;
            default:
                ToolbarListener toolbarListener = (ToolbarListener) this.sheet;
                if (!toolbarListener.ignoreDismiss) {
                    ViewCallback viewCallback = toolbarListener.selectionCallback;
                    if (viewCallback != null) {
                        viewCallback.onDismissed();
                    }
                }
                // Same one-shot reset as the FilterDialog branch, so the next dismissal reaches
                // selectionCallback.onDismissed again.
                toolbarListener.ignoreDismiss = false;
                return;
        }
    }
}
