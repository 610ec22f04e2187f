/*
 * Gives view models a shared base: a coroutine scope built on a supervisor job and the
 * repository's main dispatcher, plus live data streams for navigation, loading state, error
 * dialogs and UI actions. Subclasses launch work in scope and report failures through handleError,
 * which turns a throwable into a dialog request on errorEvent. They change screens with navigate
 * or navigateTo. When the view model is cleared, onCleared cancels the job and every coroutine
 * still running in scope.
 */
package app.base;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.dialogs.DownloadRequest;
import app.errors.ExceptionTypes;
import app.navigation.NavigationEvent;
import app.navigation.SingleEventLiveData;
import app.network.NetworkError;
import app.common.AppRepository;

import favorites.DocumentClickAction;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public abstract class ActionListener extends AndroidViewModel {
   public final Context appContext;
   /** The same application context, under the name the view models read it by. */
   public final Context context;
   /**
    * Carries dialog requests; each value holds the texts and the two click actions built by
    * showErrorDialog.
    */
   public final MutableLiveData<DownloadRequest> errorEvent;
   public final SingleEventLiveData<NavigationEvent> navigationEvent;
   /**
    * A supervisor job, so one failing child coroutine does not cancel its siblings; it has no
    * parent, so only onCleared ends it.
    */
   public final CompletableJob job;
   public final MutableLiveData<Boolean> loadingEvent;
   public final MutableLiveData<String> uiActions;
   public final CoroutineScope scope;
   public final AppRepository schedulers;

   public ActionListener(Application application, AppRepository schedulerProvider) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
      this.schedulers = schedulerProvider;
      CompletableJob job = SupervisorKt.SupervisorJob(null);
      this.job = job;
      // Coroutines in scope run on the main dispatcher and are all cancelled when job is
      // cancelled.
      this.scope = CoroutineScopeKt.CoroutineScope(job.plus(schedulerProvider.mainDispatcher()));
      this.navigationEvent = new SingleEventLiveData<>();
      Context context = application.getApplicationContext();
      Intrinsics.checkNotNull(context);
      this.appContext = context;
      this.context = context;
      this.loadingEvent = new MutableLiveData<>();
      this.errorEvent = new MutableLiveData<>();
      this.uiActions = new MutableLiveData<>();
   }

   /**
    * Looks up the fixed title, the given message and the fixed button text in resources, then
    * posts them with two click actions; setValue means this must run on the main thread.
    */
   public static void showErrorDialog(ActionListener viewModel, int messageRes) {
      Integer titleRes = 2131951760;
      MutableLiveData<DownloadRequest> dialog = viewModel.errorEvent;
      DocumentClickAction confirmAction = new DocumentClickAction(null, 3, viewModel);
      DocumentClickAction dismissAction = new DocumentClickAction(null, 3, viewModel);
      Context context = viewModel.appContext;
      Intrinsics.checkNotNullParameter(context, "context");
      String title = context.getString(titleRes);
      String message = context.getString(messageRes);
      Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
      String button = context.getString(2131951767);
      Intrinsics.checkNotNullExpressionValue(button, "getString(...)");
      dialog.setValue(new DownloadRequest(title, message, button, confirmAction, dismissAction));
   }

   @Override
   public final void onCleared() {
      this.job.cancel((java.util.concurrent.CancellationException) null);
   }

   public final void handleError(Throwable throwable) {
      Intrinsics.checkNotNullParameter(throwable, "throwable");
      // Application exceptions get their own message; any other throwable, network errors
      // included, gets the second message.
      if(throwable instanceof ExceptionTypes.AppException) {
         showErrorDialog(this, 2131951764);
      } else if(throwable instanceof NetworkError) {
         showErrorDialog(this, 2131951762);
      } else {
         showErrorDialog(this, 2131951762);
      }
   }

   /**
    * Goes through SingleEventLiveData rather than a plain MutableLiveData.
    */
   public final void navigate(NavigationEvent navigationTo) {
      Intrinsics.checkNotNullParameter(navigationTo, "navigationTo");
      this.navigationEvent.setValue(navigationTo);
   }

   /** navigate under the name the Java view models and result callbacks call it by. */
   public final void navigateTo(NavigationEvent navigationTo) {
      navigate(navigationTo);
   }

   public final void setLoading(boolean isLoading) {
      // Like the other setters here, this uses setValue, so callers must be on the main thread.
      this.loadingEvent.setValue(isLoading);
   }
}
