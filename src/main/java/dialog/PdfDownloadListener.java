/*
 * Click handler for a PDF download action in a FilterDialog. It hands the stored URL to the
 * optional callback, closes the dialog, and then records a PDF download event through the
 * application singleton.
 */
package dialog;

import kotlin.jvm.functions.Function1;

import android.view.View;

import com.torlerex.TorlerexApplication;


public final class PdfDownloadListener implements View.OnClickListener {
    public final Function1 callback;
    public final FilterDialog dialog;
    public final String url;

    public PdfDownloadListener(Function1 function1, String str, FilterDialog filterDialog) {
        this.callback = function1;
        this.url = str;
        this.dialog = filterDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterDialog dialog = this.dialog;
        Function1 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(this.url);
        }
        // The dialog is closed even when no callback was given, so the click always ends the
        // dialog.
        dialog.dismiss();
        // The event name is the only thing that differs from the EPUB and image listeners.
        TorlerexApplication.Companion.getInstance().trackDownload("telechargement_pdf");
    }
}
