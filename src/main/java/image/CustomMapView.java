package image;

import android.annotation.SuppressLint;

import com.bumptech.glide.l_2;
import com.torlerex.TorlerexApplication;
import com.torlerex.data.model.player.Page;
import com.peterlaurence.mapview.MapView;

import support.AppRepository;

import jvm.Intrinsics;

import coroutines.CoroutineScope;
import coroutines.CoroutineScopes;
import coroutines.Job;
import coroutines.JobImpl;

import repository.DocumentRepository;

@SuppressLint("ViewConstructor")
public final class CustomMapView extends MapView {
	public static final int DEFAULT_FLAGS = 0;

	public final Page page;
	public final l_2 glide;
	public final DocumentRepository documentRepository;
	public final AppRepository schedulerProvider;
	public final JobImpl job;
	public final CoroutineScope scope;

	public static void getJob$app_PRODRelease$annotations() {}

	/**
	 * The job is the parent of every coroutine launched in scope.
	 */
	public final Job getJob$app_PRODRelease() {
		return this.job;
	}

	public final Page getPage() {
		return this.page;
	}

	@Override
	public final void j() {
		// Cancelling the job first stops coroutines launched in this view's scope before the base
		// teardown runs.
		this.job.cancel(null);
		super.j();
	}

	public CustomMapView(TorlerexApplication context, Page page, l_2 glide, DocumentRepository documentRepository, AppRepository schedulerProvider) {
		super(context, null, 0);
		Intrinsics.checkNotNullParameter(glide, "glide");
		Intrinsics.checkNotNullParameter(documentRepository, "documentRepository");
		Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");

		this.page = page;
		this.glide = glide;
		this.documentRepository = documentRepository;
		this.schedulerProvider = schedulerProvider;
		this.job = new JobImpl(null);
		// The scope combines this view's own job with the provider's dispatcher. Cancelling the
		// job therefore cancels all work started here without touching other views.
		this.scope = CoroutineScopes.create(job.plus(this.schedulerProvider.getDispatcher()));
	}
}
