/*
 * Fills one search result row from a Record: a subtitle from the record's document type code, an
 * icon badge, the first title with the current search query highlighted, the first creator and a
 * visibility flag, all pushed into the data binding. The Factory inflates the row layout the
 * caller picks and wraps it, and bind is then called for each position shown. The listener and the
 * query source are stored under a common ActionListener type and cast back when used, so the
 * object passed as config must really be a QueryProvider.
 */
package ui.search.document;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionListener;
import app.ui.binding.RecordItemBinding;
import app.util.ui.TextUtil;

import androidx.appcompat.content.res.AppCompatResources;
import com.bumptech.glide.RequestManager;
import com.torlerex.TorlerexApplication;
import com.torlerex.R;
import com.torlerex.data.model.search.ExtraRecordData;
import com.torlerex.data.model.search.ItemSearchDocument;
import com.torlerex.data.model.search.Record;
import com.torlerex.data.model.search.RecordData;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.common.QueryProvider;
import app.common.RecordActionListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RecordViewHolder extends RecyclerView.ViewHolder {
    /**
     * Generated binding for the inflated layout; every value bind computes reaches the view only
     * through it.
     */
    public final RecordItemBinding binding;
    public final ActionListener config;
    public final ActionListener actions;

    public final RequestManager glide;

    /**
     * Only glide is null-checked here; _binding must also be non-null because its root view is
     * passed to the superclass.
     */
    public RecordViewHolder(RecordItemBinding _binding, RecordActionListener actions, RequestManager requestManager, QueryProvider config) {
        super(_binding.getRoot());
        Intrinsics.checkNotNullParameter(requestManager, "glide");
        this.binding = _binding;
        this.actions = (ActionListener) actions;
        this.glide = requestManager;
        this.config = (ActionListener) config;
    }

    public static final class Factory {
        /**
         * layout is a layout resource id, so one holder class serves both list and gallery rows as
         * long as each layout generates a RecordItemBinding.
         */
        public static RecordViewHolder create(ViewGroup parent, RecordActionListener actions, RequestManager glide, QueryProvider provider, int layout) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(glide, "glide");
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToParent is false because RecyclerView adds the row to the parent itself when
            // it lays it out.
            RecordItemBinding recordItemBinding = (RecordItemBinding) DataBindingUtil.inflate(inflater, layout, parent, false);
            Intrinsics.checkNotNullExpressionValue(recordItemBinding, "inflate(...)");
            return new RecordViewHolder(recordItemBinding, actions, glide, provider);
        }
    }

    /**
     * showDetailsInfo true always hides the element bound to visible; false shows it only when a
     * relation of the document mentions "Notice d'ensemble".
     */
    public final void bind(Record item, boolean showDetailsInfo) {
        String subtitle;
        String documentType = null;
        ExtraRecordData extraRecordData = item.getExtraRecordData();
        subtitle = extraRecordData != null ? extraRecordData.getTypedoc() : null;
        // A switch on a null String throws NullPointerException, so a missing type code becomes ""
        // first, and "" then falls to the default branch.
        if (subtitle == null) {
            subtitle = "";
        }
        // Eight known codes get a localized title from the application's string resources;
        // matching is exact and case-sensitive, so "Sonores" falls to default and is shown
        // unchanged.
        switch (subtitle) {
            case "sonores":
                this.binding.setSubtitle(TorlerexApplication.Companion.getInstance().getString(R.string.title_source_sonores));
                break;
            case "monographies":
                this.binding.setSubtitle(TorlerexApplication.Companion.getInstance().getString(R.string.title_source_monographies));
                break;
            case "images":
                this.binding.setSubtitle(TorlerexApplication.Companion.getInstance().getString(R.string.title_source_images));
                break;
            case "videos":
                this.binding.setSubtitle(TorlerexApplication.Companion.getInstance().getString(R.string.title_source_videos));
                break;
            case "partitions":
                this.binding.setSubtitle(TorlerexApplication.Companion.getInstance().getString(R.string.title_source_partitions));
                break;
            case "manuscrits":
                this.binding.setSubtitle(TorlerexApplication.Companion.getInstance().getString(R.string.title_source_manuscrits));
                break;
            case "cartes":
                this.binding.setSubtitle(TorlerexApplication.Companion.getInstance().getString(R.string.title_source_cartes));
                break;
            case "periodiques":
                this.binding.setSubtitle(TorlerexApplication.Companion.getInstance().getString(R.string.title_source_periodiques));
                break;
            default:
                // Any other code is passed with the default locale to StringsKt.capitalize. A null type, such as
                // when extra record data is absent, gives an empty subtitle.
                ExtraRecordData extraRecordData2 = item.getExtraRecordData();
                String type = extraRecordData2 != null ? extraRecordData2.getTypedoc() : null;
                String capitalized;
                if (type != null) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    capitalized = StringsKt.capitalize(type, locale);
                } else {
                    capitalized = "";
                }
                this.binding.setSubtitle(capitalized);
                break;
        }
        this.binding.setRequestManager(this.glide);
        this.binding.setRecord(item);
        this.binding.setListener((RecordActionListener) this.actions);
        if (showDetailsInfo) {
            this.binding.setVisible(Boolean.FALSE);
        } else {
            RecordData recordData = item.getRecordData();
            boolean hasNotice = false;
            if (recordData != null) {
                ItemSearchDocument document = recordData.getItem();
                if (document != null) {
                    List<String> relations = document.getRelation();
                    if (relations != null) {
                        Iterator<String> it = relations.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            String relation = it.next();
                            // ignoreCase is false, so the phrase must match in the same case; the
                            // first match ends the scan, and a null relation list leaves hasNotice
                            // false.
                            if (StringsKt.contains(relation, "Notice d'ensemble", false)) {
                                hasNotice = true;
                                break;
                            }
                        }
                    }
                }
            }
            this.binding.setVisible(Boolean.valueOf(hasNotice));
        }
        this.binding.setPlaceholder(AppCompatResources.getDrawable(this.binding.getRoot().getContext(), R.drawable.doc_icon_sm));
        ExtraRecordData extraRecordData3 = item.getExtraRecordData();
        if (extraRecordData3 != null) {
            documentType = extraRecordData3.getTypedoc();
        }
        // "sonores" and "videos" get their own badges; any other code, including null, gets the
        // document badge.
        this.binding.setIcon(Intrinsics.areEqual(documentType, "sonores") ? AppCompatResources.getDrawable(this.binding.getRoot().getContext(), R.drawable.badge_img_inv_sm)
                : Intrinsics.areEqual(documentType, "videos") ? AppCompatResources.getDrawable(this.binding.getRoot().getContext(), R.drawable.badge_video_sm)
                : AppCompatResources.getDrawable(this.binding.getRoot().getContext(), R.drawable.badge_doc_sm));
        AppCompatResources.getDrawable(this.binding.getRoot().getContext(), R.drawable.doc_icon_sm);
        RecordData titleData = item.getRecordData();
        SpannableString styledTitle = new SpannableString("");
        if (titleData != null) {
            ItemSearchDocument itemSearchDocument = titleData.getItem();
            List<String> titles = itemSearchDocument != null ? itemSearchDocument.getTitle() : null;
            // Only the first title is shown, with the query from the config provider highlighted
            // by TextUtil; no title leaves an empty SpannableString.
            if (titles != null && !titles.isEmpty()) {
                styledTitle = TextUtil.highlightSearchText(titles.get(0), ((QueryProvider) this.config).getQuery());
            }
        }
        this.binding.setStyledText(styledTitle);
        RecordData labelData = item.getRecordData();
        String title = "";
        if (labelData != null) {
            ItemSearchDocument labelDocument = labelData.getItem();
            if (labelDocument != null) {
                List<String> labels = labelDocument.getCreator();
                if (labels != null) {
                    // An empty creator list and a null first creator both leave the label as "".
                    String firstLabel = labels.isEmpty() ? "" : labels.get(0);
                    if (firstLabel != null) {
                        title = firstLabel;
                    }
                }
            }
        }
        this.binding.setTitle(title);
        // Applies the bindings now instead of on the next frame, so a recycled row does not show
        // the previous record's values before it redraws.
        this.binding.executePendingBindings();
    }
}
