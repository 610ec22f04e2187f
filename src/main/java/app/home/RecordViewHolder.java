/*
 * Holds one row's ThumbnailBinding2 with a DayActionListener and a Glide request manager. bind
 * copies a Record into that binding. Factory.create inflates the layout and builds the holder, and
 * RecordAdapter and RecordAdapterB call bind for each position.
 */
package app.home;

import kotlin.collections.CollectionsKt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.torlerex.TorlerexApplication;
import com.torlerex.data.model.search.ItemSearchDocument;
import com.torlerex.data.model.search.Record;
import com.torlerex.data.model.search.RecordData;

import java.util.List;
import java.util.Objects;

import app.ui.binding.ThumbnailBinding2;
import app.common.DayActionListener;
import kotlin.jvm.internal.Intrinsics;

public final class RecordViewHolder
        extends RecyclerView.ViewHolder {

    //<editor-fold desc="Constants">
    public static final int VIEW_TYPE = 0;
    //</editor-fold>

    //<editor-fold desc="Arguments">
    public final ThumbnailBinding2 binding;
    public final DayActionListener listener;
    public final RequestManager glide;
    //</editor-fold>

    //<editor-fold desc="Lifecycle">
    public RecordViewHolder(
            ThumbnailBinding2 binding,
            DayActionListener onItemClickListener,
            RequestManager glide) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        Intrinsics.checkNotNullParameter(glide, "glide");
        this.binding = binding;
        this.listener = onItemClickListener;
        this.glide = glide;
    }
    //</editor-fold>

    //<editor-fold desc="Methods">

    public void bind(Record record) {
        final ThumbnailBinding2 binding = this.binding;
        binding.setRecord(record);
        binding.setImageRequest(glide);
        // A Record that lacks record data, an item, or extra record data fails with
        // NullPointerException here or at the title line, instead of binding a partial row.
        final RecordData recordData = Objects.requireNonNull(record.getRecordData());
        final ItemSearchDocument itemDocument = Objects.requireNonNull(recordData.getItem());
        final List<String> titles = itemDocument.getTitle();
        // A null title list gives a null label, an empty list gives the empty string, and
        // otherwise the first title is used. For example, ["Intro", "Part 2"] gives "Intro".
        binding.setLabel(titles == null ? null : (titles.isEmpty() ? "" : CollectionsKt.first(titles)));
        // The title slot receives the thumbnail value from the extra record data.
        binding.setTitle(Objects.requireNonNull(record.getExtraRecordData()).getThumbnail());
        binding.setPlaceholder2(ContextCompat.getDrawable(
                TorlerexApplication.Companion.getInstance(),
                2131231006)
        );
        binding.setListener(listener);
        // Forces the bindings to apply before returning, so a reused holder does not keep the last
        // record's values until the next frame.
        binding.executePendingBindings();
    }
    //</editor-fold>

    //<editor-fold desc="Inner Classes">
    public static final class Factory {

        //<editor-fold desc="Methods">
        public static RecordViewHolder create(
                ViewGroup parent,
                DayActionListener onItemClickListener,
                RequestManager glide) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
            Intrinsics.checkNotNullParameter(glide, "glide");
            // Inflates without attaching to the parent, because the RecyclerView adds the row view
            // itself during layout.
            return new RecordViewHolder(
                    ThumbnailBinding2.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false),
                    onItemClickListener,
                    glide
            );
        }
        //</editor-fold>
    }
    //</editor-fold>

}
