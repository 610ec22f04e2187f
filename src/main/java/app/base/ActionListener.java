package app.base;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.u_2;

import app.dialogs.DownloadRequest;
import app.dialogs.PlaybackEvent;
import app.errors.ExceptionTypes;
import app.navigation.NavigationEvent;
import app.navigation.SingleEventLiveData;
import app.network.NetworkError;
import app.scheduling.SchedulerProvider;

import favorites.DocumentClickAction;

import W5.Intrinsics;

import o7.D_2;
import o7.z0_2;

import t7.f_2;

/**
 * Base view model that exposes loading, error-dialog, message and navigation streams, and runs
 * work in scope on the scheduler's dispatcher.
 */
public abstract class ActionListener extends AndroidViewModel {
   public final Context appContext;
   public final u_2<DownloadRequest> errorDialog;
   public final SingleEventLiveData<NavigationEvent> eventsList;
   public final z0_2 job;
   public final u_2<Boolean> loading;
   public final u_2<PlaybackEvent> messageEvents;
   public final f_2 scope;
   public final SchedulerProvider schedulers;

   public ActionListener(Application application, SchedulerProvider schedulerProvider) {
      Intrinsics.e(application, "application");
      Intrinsics.e(schedulerProvider, "schedulerProvider");
      super(application);
      this.schedulers = schedulerProvider;
      // scope is built from this same job, and onCleared acts on it, so both must keep referring
      // to one instance.
      z0_2 job = new z0_2(null);
      this.job = job;
      this.scope = D_2.a(job.i0(schedulerProvider.dispatcher()));
      this.eventsList = new SingleEventLiveData<>();
      // The application context is held rather than the caller's context, so no activity outlives
      // its screen through this field.
      Context context = application.getApplicationContext();
      Intrinsics.b(context);
      this.appContext = context;
      this.loading = new u_2<>();
      this.errorDialog = new u_2<>();
      this.messageEvents = new u_2<>();
   }

   /**
    * Title and button text come from fixed resources; only the message varies with messageRes.
    */
   public static void showErrorDialog(ActionListener viewModel, int messageRes) {
      Integer titleRes = 2131951760;
      u_2<DownloadRequest> dialog = viewModel.errorDialog;
      // Confirm and dismiss get separate DocumentClickAction objects built with identical
      // arguments.
      DocumentClickAction confirmAction = new DocumentClickAction(null, 3, viewModel);
      DocumentClickAction dismissAction = new DocumentClickAction(null, 3, viewModel);
      Context context = viewModel.appContext;
      Intrinsics.e(context, "context");
      String title = context.getString(titleRes);
      String message = context.getString(messageRes);
      Intrinsics.d(message, "getString(...)");
      String button = context.getString(2131951767);
      Intrinsics.d(button, "getString(...)");
      dialog.k(new DownloadRequest(title, message, button, confirmAction, dismissAction));
   }

   @Override
   public final void onCleared() {
      this.job.d(null);
   }

   /**
    * AppException gets its own message, while NetworkError and every other throwable share one.
    * Nothing is rethrown.
    */
   public final void handleError(Throwable throwable) {
      Intrinsics.e(throwable, "throwable");
      if(throwable instanceof ExceptionTypes.AppException) {
         showErrorDialog(this, 2131951764);
      } else if(throwable instanceof NetworkError) {
         showErrorDialog(this, 2131951762);
      } else {
         showErrorDialog(this, 2131951762);
      }
   }

   /**
    * Goes through SingleEventLiveData rather than a plain u_2.
    */
   public final void navigate(NavigationEvent navigationTo) {
      Intrinsics.e(navigationTo, "navigationTo");
      this.eventsList.k(navigationTo);
   }

   public final void setLoading(boolean isLoading) {
      this.loading.k(isLoading);
   }
}
