/*
 * View model for paging through a book's pages. It holds the page list, the current page index and
 * a label such as 3/10 derived from that index. It also holds a visibility value computed from
 * whether search is active and whether the controls are shown, and a MediatorLiveData recomputes
 * it whenever either input changes. Taps toggle the controls, onNavigate sends a reload event, and
 * when autoStart is set the constructor launches initPages in the inherited scope.
 */
package image;

import app.common.AppRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.TransformationsKt;

import app.base.ActionListener;
import app.home.ObserverAdapter;
import app.navigation.NavigationEvent;
import app.navigation.NonNullMutableLiveData;

import android.app.Application;

import com.torlerex.data.model.player.Book;
import com.torlerex.data.model.player.Page;
import com.torlerex.data.model.player.Structure;

import java.util.List;

import maps.MapListener;

import repository.DocumentRepository;

public final class PagerItems extends ActionListener implements MapListener {
  public final MutableLiveData<List<Page>> pages;
  public final LiveData pageLabel;
  public final DocumentRepository documentRepository;
  public final Book book;
  public final NonNullMutableLiveData<Boolean> controlsVisible;
  public final NonNullMutableLiveData<String> searchQuery;
  public final NonNullMutableLiveData<Boolean> searchActive;
  public final MediatorLiveData<Integer> visibility;
  public final NonNullMutableLiveData<Integer> pageIndex;

  public static final void updateVisibility(PagerItems viewModel) {
    // Search takes precedence: the value is 8 whenever search is active, otherwise 0 when controls
    // are shown and 4 when they are hidden. Controls start shown and search starts inactive, so
    // the first computed result is 0.
    Integer newVisibility = viewModel.searchActive.getValue() ? (Integer) 8 : viewModel.controlsVisible.getValue() ? (Integer) 0 : (Integer) 4;
    viewModel.visibility.setValue(newVisibility);
  }

  @Override
  public void onNavigate() {
    navigateTo(NavigationEvent.ReloadNavigation.INSTANCE);
  }

  @Override
  public void onTap() {
    // Flips the shown state; controls start visible, so the first tap hides them.
    controlsVisible.setValue(!controlsVisible.getValue());
  }

  public PagerItems(Application application, AppRepository schedulerProvider, DocumentRepository documentRepository, Book book, boolean autoStart) {
    super(application, schedulerProvider);
    Intrinsics.checkNotNullParameter(application, "application");

    Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");

    Intrinsics.checkNotNullParameter(documentRepository, "documentRepository");

    Intrinsics.checkNotNullParameter(book, "book");


    this.documentRepository = documentRepository;
    this.book = book;
    this.controlsVisible = new NonNullMutableLiveData<>(Boolean.TRUE);
    this.searchQuery = new NonNullMutableLiveData<>("");
    this.searchActive = new NonNullMutableLiveData<>(Boolean.FALSE);
    this.visibility = new MediatorLiveData();
    // firstDisplayedPage is treated as one-based. A value of 5 gives index 4, while 1, 0, a
    // negative number, or a missing structure or value all give index 0.
    int initialPage = 0;

    Structure structure = this.book.getStructure();
    if(structure != null) {
      Number firstPage = structure.getFirstDisplayedPage();
      if(firstPage != null) {
        int page = firstPage.intValue();
        initialPage = (page > 1) ? page -1 : 0;
      }
    }

    pageIndex = new NonNullMutableLiveData<>(initialPage);
    List<Page> pages = book.getPages();
    this.pages = new MutableLiveData<>(pages);

    // The label is recomputed only when pageIndex changes, using the page list as it is at that
    // moment. Index 2 with 10 pages gives 3/10, and a null list gives 3/null.
    pageLabel = TransformationsKt.map(pageIndex, new PageLabelMapper());

    // Both sources feed updateVisibility, so a change to either one recomputes the combined value.
    visibility.addSource(searchActive, new ObserverAdapter(2, new SearchActiveObserver()));
    visibility.addSource(controlsVisible, new ObserverAdapter(2, new ControlsVisibleObserver()));

    // Starts loading only when requested; the coroutine runs in the scope inherited from
    // ActionListener.
    if(autoStart) {
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          (Function2) (s, continuation) -> InitCoroutineKt.initPages(this, (Continuation) continuation));
    }
  }

  private final class PageLabelMapper extends Lambda implements Function1 {
    PageLabelMapper() {
      super(1);
    }

    @Override
    public final Object invoke(Object it) {
      Integer pageIndex = (Integer) it;

      LiveData<List<Page>> pages = PagerItems.this.pages;
      List<Page> pagesList = pages.getValue();
      Integer size = (pagesList != null ? Integer.valueOf(pagesList.size()) : null);

      return (pageIndex.intValue() + 1) + "/" + String.valueOf(size);
    }
  }

  private final class ControlsVisibleObserver extends Lambda implements Function1 {
    ControlsVisibleObserver() {
      super(1);
    }

    @Override
    public final Object invoke(Object it) {
      updateVisibility(PagerItems.this);
      return Unit.INSTANCE;
    }
  }

  public final class SearchActiveObserver extends Lambda implements Function1 {
    public SearchActiveObserver() {
      super(1);
    }

    @Override
    public final Object invoke(Object it) {
      updateVisibility(PagerItems.this);
      return Unit.INSTANCE;
    }
  }

}
