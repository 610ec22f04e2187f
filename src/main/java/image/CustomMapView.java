/*
 * A map view bound to one page, with its own coroutine scope for work tied to the view's lifetime.
 * The scope joins a fresh Job with the main dispatcher from the scheduler provider. destroy
 * cancels that Job before the map view itself is torn down, which stops any coroutine still
 * running for this page. configureMap applies a configuration and lays the page bitmap over the
 * map in a new ImageView.
 */
package image;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.torlerex.TorlerexApplication;
import com.torlerex.data.model.player.Page;
import com.peterlaurence.mapview.MapView;
import com.peterlaurence.mapview.MapViewConfiguration;

import app.common.AppRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import maps.MapListener;

import repository.DocumentRepository;

@SuppressLint("ViewConstructor")
public final class CustomMapView extends MapView {
	public static final int DEFAULT_FLAGS = 0;

	public final Page page;
	public final RequestManager glide;
	public final DocumentRepository documentRepository;
	public final AppRepository schedulerProvider;
	/**
	 * Parent job of every coroutine started in scope; cancelling it in destroy cancels them all.
	 */
	public final CompletableJob job;
	/**
	 * Set after construction; a tap that arrives before it is set is ignored.
	 */
	public MapListener mapListener;
	public final CoroutineScope scope;

	public static void getJob$app_PRODRelease$annotations() {}

	public final Job getJob$app_PRODRelease() {
		return this.job;
	}

	public final void setMapListener(MapListener mapListener) {
		this.mapListener = mapListener;
	}

	/**
	 * Configures the map for the page and shows the page image under it.
	 */
	public final void configureMap(MapViewConfiguration config, Bitmap bitmap) {
		configure(config);
		ImageView pageImage = new ImageView(getContext());
		pageImage.setImageBitmap(bitmap);
		addView(pageImage, new ViewGroup.LayoutParams(-1, -1));
	}

	public final Page getPage() {
		return this.page;
	}

	@Override
	public final void destroy() {
		// The job is cancelled first, so coroutines launched in scope stop before the view is torn
		// down.
		this.job.cancel(null);
		super.destroy();
	}

	public CustomMapView(TorlerexApplication context, Page page, RequestManager glide, DocumentRepository documentRepository, AppRepository schedulerProvider) {
		super(context, null, 0);
		Intrinsics.checkNotNullParameter(glide, "glide");
		Intrinsics.checkNotNullParameter(documentRepository, "documentRepository");
		Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");

		this.page = page;
		this.glide = glide;
		this.documentRepository = documentRepository;
		this.schedulerProvider = schedulerProvider;
		// A Job with no parent, so cancelling it affects only this view's coroutines.
		this.job = JobKt.Job(null);
		this.scope = CoroutineScopeKt.CoroutineScope(job.plus(this.schedulerProvider.mainDispatcher()));
		// A tap on the page goes to the listener.
		setOnClickListener(view -> {
			if (this.mapListener != null) {
				this.mapListener.onTap();
			}
		});
	}
}
