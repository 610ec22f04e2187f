/*
 * Base binding for the linked-document layout: holds the nine views found in that layout as final
 * fields, along with a nullable LinkedDocumentViewModel field. Concrete subclasses fill in
 * setViewModel and the dirty-flag logic. Callers get an instance from bind, which attaches a
 * binding to a view already inflated from that layout.
 */
package app.ui.binding;

import com.torlerex.R;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.linked.LinkedDocumentViewModel;

import com.torlerex.ui.shared.view.CustomProgressBar;

public abstract class DocumentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton back;
  @NonNull
  public final AppCompatButton forward;
  @NonNull
  public final AppCompatButton languages;
  @NonNull
  public final AppCompatButton pager;
  @NonNull
  public final View overlay;
  @NonNull
  public final View pagerBar;
  @NonNull
  public final CustomProgressBar progressBar;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final AppCompatTextView title;
  
  public DocumentBinding(DataBindingComponent _bindingComponent, @NonNull View _root
    , @NonNull AppCompatButton back, @NonNull AppCompatButton forward, @NonNull AppCompatButton languages
    , @NonNull AppCompatButton pager, @NonNull View overlay, @NonNull View pagerBar, @NonNull CustomProgressBar progressBar
    , @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView title
  ) {
    // The 7 passed to ViewDataBinding is the number of observable local fields a subclass may
    // register, so observer slots 0 to 6 are available.
    super(_bindingComponent, _root, 7);
    this.back = back;
    this.forward = forward;
    this.languages = languages;
    this.pager = pager;
    this.overlay = overlay;
    this.pagerBar = pagerBar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.title = title;
  }
  public abstract void setViewModel(@Nullable LinkedDocumentViewModel viewModel);

  public static final int NO_ID = 0;
  @Nullable
  public LinkedDocumentViewModel viewModel;

    /**
     * The cast succeeds only when the binding created for this view is a DocumentBinding; any
     * other binding type throws ClassCastException.
     */
    public static DocumentBinding bind(@NonNull View view) {
        return (DocumentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_linked_document);
    }
}
