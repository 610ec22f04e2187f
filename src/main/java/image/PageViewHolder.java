/*
 * Holds one RecyclerView row: the inflated NestedHostBinding, whose root becomes the item view;
 * the MapListener and repositories that each map view in the row needs; and the current
 * CustomMapView. mapView starts null and is set, replaced or kept by PageListAdapter on each bind.
 * The other fields are fixed at construction, and the constructor rejects null dependencies.
 */
package image;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import app.ui.binding.NestedHostBinding;

import app.common.AppRepository;

import kotlin.jvm.internal.Intrinsics;

import maps.MapListener;

import repository.DocumentRepository;

public final class PageViewHolder extends RecyclerView.ViewHolder {

  public static final int DEFAULT_FLAGS = 0;

  public final DocumentRepository documentRepository;
  public final RequestManager glide;
  public CustomMapView mapView;
  public final NestedHostBinding binding;
  public final MapListener mapListener;
  public final AppRepository schedulerProvider;

  public PageViewHolder(NestedHostBinding binding, MapListener mapListener, RequestManager glide, DocumentRepository documentRepository, AppRepository schedulerProvider) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(mapListener, "mapListener");
    Intrinsics.checkNotNullParameter(glide, "glide");
    Intrinsics.checkNotNullParameter(documentRepository, "documentRepository");
    Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");

    this.binding = binding;
    this.mapListener = mapListener;
    this.glide = glide;
    this.documentRepository = documentRepository;
    this.schedulerProvider = schedulerProvider;
  }

}
