package ui.search.document;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionListener;
import app.ui.binding.RecordItemBinding2;
import app.util.ui.TextUtil;

import com.bumptech.glide.l_2;
import com.torlerex.TorlerexApplication;
import com.torlerex.R;
import com.torlerex.data.model.search.ExtraRecordData;
import com.torlerex.data.model.search.ItemSearchDocument;
import com.torlerex.data.model.search.Record;
import com.torlerex.data.model.search.RecordData;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import listeners.RecordActionListener;
import listeners.SearchQueryProvider;

import m7.i_2;

import W5.j_2;

/**
 * List-layout row for one search Record. Besides the title and label, it sets the subtitle, badge
 * and selection flag from the record's document data.
 */
public final class RecordViewHolder extends RecyclerView.ViewHolder {
    public final RecordItemBinding2 binding;
    public final ActionListener config;
    public final ActionListener actions;

    public final l_2 glide;

    /**
     * Both listeners are stored as ActionListener and cast back in bind. The actions object must
     * stay a RecordActionListener and config a SearchQueryProvider.
     */
    public RecordViewHolder(RecordItemBinding2 _binding, RecordActionListener actions, l_2 requestManager, SearchQueryProvider config) {
        super(_binding.r);
        j_2.e(requestManager, "glide");
        this.binding = _binding;
        this.actions = (ActionListener) actions;
        this.glide = requestManager;
        this.config = (ActionListener) config;
    }

    public static final class Factory {
        public static RecordViewHolder create(ViewGroup parent, RecordActionListener actions, l_2 glide, SearchQueryProvider provider) {
            j_2.e(parent, "parent");
            j_2.e(glide, "glide");
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecordItemBinding2 recordItemBinding = (RecordItemBinding2) ViewDataBinding.H(inflater, R.layout.record_item, parent, false, null);
            j_2.d(recordItemBinding, "inflate(...)");
            return new RecordViewHolder(recordItemBinding, actions, glide, provider);
        }
    }

    public final void bind(Record item, boolean showDetailsInfo) {
        String subtitle;
        String documentType = null;
        ExtraRecordData extraRecordData = item.getExtraRecordData();
        subtitle = extraRecordData != null ? extraRecordData.getDocumentType() : null;
        // A switch on a null String throws NullPointerException, so a missing document type
        // becomes "" first. "" then falls to the default branch.
        if (subtitle == null) {
            subtitle = "";
        }
        // Known document-type codes map to localized source titles. Matching is exact and
        // case-sensitive.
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
                // Any other code is passed with the default locale to i_2.o. A null type, such as
                // when extra record data is absent, gives an empty subtitle.
                ExtraRecordData extraRecordData2 = item.getExtraRecordData();
                String type = extraRecordData2 != null ? extraRecordData2.getDocumentType() : null;
                String capitalized;
                if (type != null) {
                    Locale locale = Locale.getDefault();
                    j_2.d(locale, "getDefault(...)");
                    capitalized = i_2.o(type, locale);
                } else {
                    capitalized = "";
                }
                this.binding.setSubtitle(capitalized);
                break;
        }
        this.binding.setRequestManager(this.glide);
        this.binding.setRecord(item);
        this.binding.setItemState((RecordActionListener) this.actions);
        // Detail mode always shows the row unselected. Otherwise the row is selected when any
        // relation passes the "Notice d'ensemble" check, and the scan stops at the first such
        // relation.
        if (showDetailsInfo) {
            this.binding.setSelected(Boolean.FALSE);
        } else {
            RecordData recordData = item.getRecordData();
            boolean hasNotice = false;
            if (recordData != null) {
                ItemSearchDocument document = recordData.getDocument();
                if (document != null) {
                    List<String> relations = document.getRelations();
                    if (relations != null) {
                        Iterator<String> it = relations.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            String relation = it.next();
                            if (m7.l_2.y(relation, "Notice d'ensemble")) {
                                hasNotice = true;
                                break;
                            }
                        }
                    }
                }
            }
            this.binding.setSelected(Boolean.valueOf(hasNotice));
        }
        this.binding.setIconDrawable(f.a_2.b(this.binding.r.getContext(), R.drawable.doc_icon_sm));
        ExtraRecordData extraRecordData3 = item.getExtraRecordData();
        if (extraRecordData3 != null) {
            documentType = extraRecordData3.getDocumentType();
        }
        // "sonores" gets badge_img_inv_sm and "videos" gets badge_video_sm. Every other type,
        // including null, gets badge_doc_sm.
        this.binding.setBadgeDrawable(j_2.a(documentType, "sonores") ? f.a_2.b(this.binding.r.getContext(), R.drawable.badge_img_inv_sm)
                : j_2.a(documentType, "videos") ? f.a_2.b(this.binding.r.getContext(), R.drawable.badge_video_sm)
                : f.a_2.b(this.binding.r.getContext(), R.drawable.badge_doc_sm));
        f.a_2.b(this.binding.r.getContext(), R.drawable.doc_icon_sm);
        RecordData titleData = item.getRecordData();
        // The styled title stays empty unless a title exists. Only the first title is highlighted,
        // using the current query text.
        SpannableString styledTitle = new SpannableString("");
        if (titleData != null) {
            ItemSearchDocument itemSearchDocument = titleData.getDocument();
            List<String> titles = itemSearchDocument != null ? itemSearchDocument.getTitles() : null;
            if (titles != null && !titles.isEmpty()) {
                styledTitle = TextUtil.highlightSearchText(titles.get(0), ((SearchQueryProvider) this.config).getQueryText());
            }
        }
        this.binding.setStyledTitle(styledTitle);
        RecordData labelData = item.getRecordData();
        String title = "";
        if (labelData != null) {
            ItemSearchDocument labelDocument = labelData.getDocument();
            if (labelDocument != null) {
                List<String> labels = labelDocument.getLabels();
                if (labels != null) {
                    // An empty label list and a null first label both leave the title as "".
                    String firstLabel = labels.isEmpty() ? "" : labels.get(0);
                    if (firstLabel != null) {
                        title = firstLabel;
                    }
                }
            }
        }
        this.binding.setTitle(title);
        this.binding.E();
    }
}
