/*
 * Shows a list of pages in a RecyclerView, with one CustomMapView per page hosted in a
 * NestedHostBinding. setData replaces the page list and redraws every row. onCreateViewHolder
 * needs viewModel to be set first, because it passes the view model to each holder as the tap
 * listener. onBindViewHolder keeps a holder's map view when its tag already matches the page's
 * ordre; otherwise it destroys that view and builds a fresh one, whose setup runs as a coroutine
 * in the new view's own scope.
 */
package image;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.torlerex.TorlerexApplication;
import com.torlerex.R;
import com.torlerex.data.model.player.Page;

import java.util.ArrayList;
import java.util.List;

import app.common.AppRepository;
import com.torlerex.global.listener.DataAdapterListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.binding.NestedHostBinding;

import repository.DocumentRepository;

public final class PageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DataAdapterListener<Page> {
  public final RequestManager glide;
  public final DocumentRepository documentRepository;
  public final AppRepository schedulerProvider;
  public final ArrayList<Page> pages;
  /**
   * Must be assigned before the first onCreateViewHolder call, which throws otherwise.
   */
  public PagerItems viewModel;

  public PageListAdapter(RequestManager glide, DocumentRepository documentRepository, AppRepository schedulerProvider) {
    this.glide = glide;
    this.documentRepository = documentRepository;
    this.schedulerProvider = schedulerProvider;
    this.pages = new ArrayList();
  }

  @Override
  public int getItemCount() {
    return this.pages.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    PageViewHolder viewHolder = (PageViewHolder) holder;
    Object page = this.pages.get(position);
    Intrinsics.checkNotNullExpressionValue(page, "get(...)");

    CustomMapView mapView = viewHolder.mapView;
    NestedHostBinding binding = viewHolder.binding;
    // The map view's tag holds the ordre of the page it shows. A holder that showed ordre 3 and is
    // bound again to ordre 3 keeps its view, while a bind to ordre 7 replaces it. A holder with no
    // map view yet compares against null, so for any page whose ordre is non-null it gets a new
    // view.
    if(!Intrinsics.areEqual(mapView != null ? mapView.getTag() : null, ((Page) page).getOrdre())) {
      mapView = viewHolder.mapView;
      if (mapView != null) {
        // The old view is destroyed, which cancels its coroutines, and is detached from its parent
        // before the replacement is added.
        mapView.destroy();
        ViewParent parent = mapView.getParent();
        ViewGroup viewgroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;

        if (viewgroup != null) {
          viewgroup.removeView(mapView);
        }
      }

      mapView = new CustomMapView(TorlerexApplication.Companion.getInstance(),
          (Page) page, viewHolder.glide, viewHolder.documentRepository, viewHolder.schedulerProvider);

      mapView.setBackgroundResource(2131231003);

      // An effectively final copy is needed because the lambda below captures it.
      CustomMapView newMapView = mapView;
      BuildersKt.launch(mapView.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          (Function2) (s, continuation) -> SetupMapCoroutineKt.setupMap(newMapView, (Continuation) continuation));

      ViewGroup container = binding.host;
      Intrinsics.checkNotNullExpressionValue(container, "container");

      mapView.setId(R.id.mapView);
      mapView.setSaveEnabled(true);
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);

      container.addView((View) mapView, layoutParams);
      mapView.setMapListener(viewHolder.mapListener);
      // The tag is set last so that the next bind of this holder can tell which page it already
      // shows.
      mapView.setTag(((Page) page).getOrdre());
      viewHolder.mapView = mapView;
    }

    // Runs on every bind, whether or not the map view was replaced.
    binding.executePendingBindings();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");

    int flags = PageViewHolder.DEFAULT_FLAGS;
    PagerItems viewModel = this.viewModel;
    if(viewModel != null) {
      RequestManager glide = this.glide;
      Intrinsics.checkNotNullParameter(glide, "glide");

      DocumentRepository documentRepository = this.documentRepository;
      Intrinsics.checkNotNullParameter(documentRepository, "documentRepository");

      AppRepository schedulerProvider = this.schedulerProvider;
      Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");

      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      NestedHostBinding nestedHostBinding = (NestedHostBinding)
          DataBindingUtil.inflate(inflater, 2131558490, parent, false);
      Intrinsics.checkNotNullExpressionValue(nestedHostBinding, "inflate(...)");

      // The view model is passed as the holder's MapListener, so a tap on any map view toggles its
      // controls.
      return (RecyclerView.ViewHolder) new PageViewHolder(nestedHostBinding, viewModel, glide, documentRepository, schedulerProvider);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
  }

  @Override
  public final void setData(List<? extends Page> data) {
    // data must not be this.pages itself; clearing first would empty it too.
    List<? extends Page> pages = data;
    Intrinsics.checkNotNullParameter(pages, "data");
    this.pages.clear();

    // notifyDataSetChanged rebinds all rows, and rows whose page ordre changed get new map views.
    this.pages.addAll(pages);
    notifyDataSetChanged();
  }
}
