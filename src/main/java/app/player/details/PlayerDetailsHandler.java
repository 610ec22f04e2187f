/*
 * Callbacks for PlayerDetailsActivity, chosen by kind. Kind 0 receives a DownloadRequest and opens
 * a FilterDialog with its image, PDF and EPUB links and its download and dismiss callbacks, then
 * stores the dialog on the activity. Any other kind receives a Boolean and shows or hides one
 * bottom-navigation menu item.
 */
package app.player.details;

import android.view.MenuItem;

import dialog.FilterDialog;
import app.download.DownloadRequest;

import com.torlerex.ui.home.player.details.PlayerDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayerDetailsHandler extends Lambda implements Function1 {
    public final int kind;
    public final PlayerDetailsActivity activity;

    public PlayerDetailsHandler(PlayerDetailsActivity activity, int i) {
        super(1);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                {
                    // Opens the download dialog unless the activity is closing
                    DownloadRequest request = (DownloadRequest) o;
                    String imageUrl = request.imageUrl;
                    int none = PlayerDetailsActivity.NONE;
                    PlayerDetailsActivity activity = this.activity;
                    // Showing a dialog on a finishing activity can leak its window, so the request
                    // is dropped here, and this code runs neither of the request's callbacks in
                    // that case.
                    if (!activity.isFinishing()) {
                        Function1 onDownload = request.onDownload;
                        Function0<Unit> onDismiss = request.onDismiss;
                        String pdfUrl = request.pdfUrl;
                        String epubUrl = request.epubUrl;
                        FilterDialog dialog = new FilterDialog(activity, imageUrl, pdfUrl, epubUrl, onDownload, onDismiss);
                        dialog.show();
                        activity.setDownloadDialog(dialog);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Boolean visible = (Boolean) o;
                    MenuItem item = this.activity.getBinding().bottomNavigation.getMenu().findItem(2131362268);
                    // A null Boolean throws here before the item changes. findItem returns null
                    // when the menu lacks that id, and setVisible would then fail.
                    Intrinsics.checkNotNull(visible);
                    item.setVisible(visible);
                    return Unit.INSTANCE;
                }
        }
    }
}
