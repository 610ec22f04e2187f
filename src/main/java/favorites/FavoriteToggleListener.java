/*
 * Click handler used in favoritesMode that flips a document's checked flag on each tap. It updates
 * the row's selected state and then the Document itself, so the choice lives on the model and
 * survives recycling. For example, a document with isChecked false becomes selected and checked
 * after one tap, then unchecked after a second tap.
 */
package favorites;

import android.view.View;

import com.torlerex.data.model.player.Document;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteToggleListener implements View.OnClickListener {
    public final DocumentViewHolder holder;
    public final Document document;

    public FavoriteToggleListener(DocumentViewHolder documentViewHolder, Document document) {
        this.holder = documentViewHolder;
        this.document = document;
    }

    @Override
    public final void onClick(View view) {
        DocumentViewHolder documentViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(documentViewHolder, "this$0");
        Document currentDocument = this.document;
        Intrinsics.checkNotNullParameter(currentDocument, "$document");
        Boolean checked = Boolean.valueOf(!currentDocument.isChecked());
        documentViewHolder.binding.setSelected(checked);
        currentDocument.setChecked(checked.booleanValue());
    }
}
