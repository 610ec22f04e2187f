/*
 * Holds typed references to the views of one inflated layout (thirteen image views, nine text
 * views and a separate root view) together with the InfoViewModel they display, as the abstract
 * base of a data-binding class. Subclasses supply setViewModel and the binding logic. The static
 * bind entry point attaches an already-inflated view through DataBindingUtil and casts the result
 * back to this type.
 */
package app.ui.binding;

import com.torlerex.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.info.InfoViewModel;

/**
 * Abstract, so a subclass must implement setViewModel before any instance can exist.
 */
public abstract class DocumentViewBinding extends ViewDataBinding {
    /**
     * Unlike the view fields, this is not final and the constructor does not set it, so it stays
     * null until something assigns it.
     */
    public InfoViewModel viewModel;
    public static final int DEFAULT_TAG = 0;
    public final AppCompatImageView eighthIcon;
    public final AppCompatTextView eighthLabel;
    public final AppCompatImageView eleventhIcon;
    public final AppCompatImageView fifthIcon;
    public final AppCompatTextView fifthLabel;
    public final AppCompatImageView firstIcon;
    public final AppCompatTextView firstLabel;
    public final AppCompatImageView fourthIcon;
    public final AppCompatTextView fourthLabel;
    public final View rootView;
    public final AppCompatImageView ninthIcon;
    public final AppCompatTextView ninthLabel;
    public final AppCompatImageView secondIcon;
    public final AppCompatTextView secondLabel;
    public final AppCompatImageView seventhIcon;
    public final AppCompatTextView seventhLabel;
    public final AppCompatImageView sixthIcon;
    public final AppCompatTextView sixthLabel;
    /**
     * Icons tenth to thirteenth have no label fields; only the first nine icons pair with a label.
     */
    public final AppCompatImageView tenthIcon;
    public final AppCompatImageView thirdIcon;
    public final AppCompatTextView thirdLabel;
    public final AppCompatImageView thirteenthIcon;
    public final AppCompatImageView twelfthIcon;

    /**
     * Arguments must come in the declared order (thirteen icons, then nine labels, then rootView)
     * because each is stored by position into its field, and a swap between same-typed parameters
     * still compiles.
     */
    public DocumentViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatImageView first, AppCompatImageView second,
                               AppCompatImageView third, AppCompatImageView fourth, AppCompatImageView fifth,
                               AppCompatImageView sixth, AppCompatImageView seventh, AppCompatImageView eighth,
                               AppCompatImageView ninth, AppCompatImageView tenth, AppCompatImageView eleventh,
                               AppCompatImageView twelth, AppCompatImageView thirteenth, AppCompatTextView firstLabel,
                               AppCompatTextView secondLabel, AppCompatTextView thirdLabel, AppCompatTextView fourthLabel,
                               AppCompatTextView fifthLabel, AppCompatTextView sixthLabel, AppCompatTextView seventhLabel,
                               AppCompatTextView eighthLabel, AppCompatTextView ninthLabel, View rootView) {
        // Passes 0 as the number of observed fields to ViewDataBinding, so this base registers no
        // observables of its own.
        super(bindingComponent, root, 0);
        this.firstIcon = first;
        this.secondIcon = second;
        this.thirdIcon = third;
        this.fourthIcon = fourth;
        this.fifthIcon = fifth;
        this.sixthIcon = sixth;
        this.seventhIcon = seventh;
        this.eighthIcon = eighth;
        this.ninthIcon = ninth;
        this.tenthIcon = tenth;
        this.eleventhIcon = eleventh;
        // The parameter keeps its spelling but is stored in twelfthIcon.
        this.twelfthIcon = twelth;
        this.thirteenthIcon = thirteenth;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.rootView = rootView;
    }

    public abstract void setViewModel(InfoViewModel infoViewModel);

    /**
     * Binds an existing view hierarchy rather than inflating one, against R.layout.fragment_other;
     * the cast throws ClassCastException if the binding produced for the view is not a
     * DocumentViewBinding.
     */
    public static DocumentViewBinding bind(@NonNull View view) {
        return (DocumentViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_other);
    }
}
