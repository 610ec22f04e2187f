/*
 * Gathers many callback interfaces in one class: each instance holds a kind code and a payload,
 * and each callback casts the payload to the type it needs. Only onActivityResult, recycle and
 * execute branch on kind. The other callbacks ignore kind and cast the payload directly. A caller
 * must therefore pair the kind with the matching payload type and register the instance only for a
 * callback that fits, or the cast throws ClassCastException. Both fields are final and set once in
 * the constructor.
 */
package app.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.J_2;
import androidx.lifecycle.LiveData;

import base.BaseViewModel;

import buffer.Pool;
import buffer.PoolItem;

import com.torlerex.TorlerexApplication;
import com.torlerex.data.model.refine.Refine;
import com.torlerex.global.enumeration.TypeOfShowingDocument;
import com.torlerex.ui.home.HomeActivity;
import com.torlerex.ui.home.search.SearchFragment;
import com.torlerex.ui.month.MonthActivity;
import com.torlerex.ui.shared.view.CustomToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import coroutines.CoroutineExtensionsKt;

import dispatch.Dispatcher;

import app.navigation.NavigationEvent;

import filter.RefineParams;
import filter.RefineSortOrder;

import history.SearchRecorder;

import holders.StateHolder;

import java.util.concurrent.CountDownLatch;

import jobs.JobRunner;

import listeners.ListenerHolder;

import month.MonthViewModel;

import app.ui.callbacks.NavViewModel;

import pooling.BasePool;

import recycling.ObjectPool;

import runner.TaskRunner;

import app.search.AddItemInHistoric;
import app.search.SearchViewModel;

import sessions.SessionEvent;
import sessions.SessionEvents;

import state.BundleSaver;

import tasks.TaskListener;
import tasks.TaskResult;

import text.CharsetConstants;
import text.StringUtils;

import viewmodel.HomeFragmentViewModel;

import work.Job;

public final class CallbackDispatcher implements BundleSaver, BottomNavigationView.OnNavigationItemSelectedListener, TaskListener, ActivityResultCallback, Dispatcher.Listener, HomeFragmentViewModel, ListenerHolder.Callback {
   /**
    * The onActivityResult branch is 4 for a search screen, otherwise a month screen. The recycle
    * branch is 5 for a locked pool, otherwise an ObjectPool. The execute branch is 10 for a
    * TaskRunner, otherwise a JobRunner.
    */
   public final int kind;
   /**
    * The object each callback casts and acts on. Its required type depends on the callback and on
    * kind.
    */
   public final Object payload;

   public CallbackDispatcher(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Requires a StateHolder payload and forwards saving to its delegate.
    */
   @Override
   public void onSaveInstanceState(Bundle bundle) {
      ((StateHolder)this.payload).delegate.onSaveInstanceState(bundle);
   }

   @Override
   public void run() {
      ((J_2.a_2)this.payload).a();
   }

   /**
    * The value must be a SessionEvent. It is encoded to text with the shared encoder, logged at
    * debug level, and returned as bytes in the CharsetConstants.DEFAULT charset.
    */
   @Override
   public Object apply(Object value) {
      SessionEvent event = (SessionEvent)value;
      String encoded = SessionEvents.ENCODER.encode(event);
      Log.d("EventGDTLogger", "Session Event: ".concat(encoded));
      byte[] bytes = encoded.getBytes(CharsetConstants.DEFAULT);
      return bytes;
   }

   /**
    * Requires a HomeActivity payload. Each known menu id stores itself as selectedMenuItem and
    * sends its own navigation event. Unknown ids do nothing, but true is returned in every case,
    * so the selection is always reported as handled.
    */
   @Override
   public boolean onNavigationItemSelected(MenuItem item) {
      HomeActivity activity = (HomeActivity)this.payload;
      switch(item.getItemId()) {
      case 2131362052: {
         NavViewModel navViewModel = activity.getNavViewModel();
         navViewModel.selectedMenuItem.k(2131362052);
         navViewModel.navigate(NavigationEvent.LogoutNavigation.INSTANCE);
         TorlerexApplication.Companion.getInstance().trackNavigation("accueil_fav");
         break;
      }
      case 2131362090: {
         NavViewModel navViewModel = activity.getNavViewModel();
         navViewModel.selectedMenuItem.k(2131362090);
         navViewModel.navigate(NavigationEvent.SignUpNavigation.INSTANCE);
         CustomToolbar toolbar = activity.getHomeBinding().toolbar;
         // The toolbar is detached as a text watcher before the field is cleared and attached
         // again afterwards, so clearing the search text does not fire the toolbar's own
         // text-change handling.
         toolbar.getBinding().searchField.removeTextChangedListener(toolbar);
         Editable text = toolbar.getBinding().searchField.getText();
         if (text != null) {
            text.clear();
         }

         toolbar.getBinding().searchField.addTextChangedListener(toolbar);
         break;
      }
      case 2131362246: {
         NavViewModel navViewModel = activity.getNavViewModel();
         navViewModel.selectedMenuItem.k(2131362246);
         navViewModel.navigate(NavigationEvent.RetryNavigation.INSTANCE);
         break;
      }
      case 2131362262: {
         NavViewModel navViewModel = activity.getNavViewModel();
         navViewModel.selectedMenuItem.k(2131362262);
         navViewModel.navigate(NavigationEvent.NextNavigation.INSTANCE);
         break;
      }
      case 2131362337: {
         NavViewModel navViewModel = activity.getNavViewModel();
         // Only this item also resets the search text to empty before selecting itself.
         navViewModel.searchText.k("");
         navViewModel.selectedMenuItem.k(2131362337);
         navViewModel.navigate(NavigationEvent.RefreshNavigation.INSTANCE);
         break;
      }
      default:
         break;
      }

      return true;
   }

   @Override
   public void onActivityResult(Object value) {
      Object target = this.payload;
      ActivityResult result = (ActivityResult)value;
      switch(this.kind) {
      case 4: {
         SearchFragment fragment = (SearchFragment)target;
         SearchViewModel viewModel = fragment.getViewModel();
         LiveData queryText = viewModel.queryText;
         SearchRecorder recorder = viewModel.recorder;
         Intent data = result.o;
         int resultCode = result.n;
         // On RESULT_OK, every refine field from the returned Refine is copied onto the view
         // model, and the search is then recorded with the current refine summary and sort order.
         // A missing extra leaves everything unchanged.
         if (resultCode == -1) {
            Refine refine = (Refine)data.getParcelableExtra("refine_extra_key");
            if (refine != null) {
               viewModel.selectCategory(refine.category);
               viewModel.sortOrder = refine.sortOrder;
               viewModel.typeRefine = refine.type;
               viewModel.creatorRefine = refine.creator;
               viewModel.centuryRefine = refine.century;
               viewModel.languageRefine = refine.language;
               viewModel.sdeweyRefine = refine.sdewey;
               // The recorded query is read back from queryText after the refine fields are
               // applied, and passed through StringUtils.trim.
               String query = StringUtils.trim(StringUtils.asCharSequence((String)queryText.getValue()).toString()).toString();
               RefineParams params = viewModel.selectedRefine.value;
               recorder.save(query, params, viewModel.refineSummary(), SearchViewModel.sortParam(viewModel.sortOrder));
            }
         } else if (resultCode == 116) {
            Refine refine = (Refine)data.getParcelableExtra("refine_extra_key");
            if (refine != null) {
               viewModel.selectCategory(refine.category);
               queryText.k(refine.query);
               viewModel.sortOrder = RefineSortOrder.RELEVANCE;
               viewModel.totalHits = -1;
               viewModel.showingType.k(TypeOfShowingDocument.LIST);
               viewModel.typeRefine = null;
               viewModel.creatorRefine = null;
               viewModel.centuryRefine = null;
               viewModel.languageRefine = null;
               viewModel.sdeweyRefine = null;
               AddItemInHistoric addItemInHistoric = new AddItemInHistoric(viewModel, null);
               CoroutineExtensionsKt.launch(viewModel.scope, null, null, addItemInHistoric, 3);
               // queryText was set from refine.query just above, so the recorded query is that
               // refine query after trimming.
               String query = StringUtils.trim(StringUtils.asCharSequence((String)queryText.getValue()).toString()).toString();
               RefineParams params = viewModel.selectedRefine.value;
               recorder.save(query, params, "", SearchViewModel.sortParam(viewModel.sortOrder));
            }
         }
         return;
      }
      default: {
         MonthActivity activity = (MonthActivity)target;
         BaseViewModel viewModel = (MonthViewModel)activity.viewModel.getValue();
         // Only result 115 is forwarded, as an OnActivityResultNavigation carrying the returned
         // intent. Other codes are ignored.
         if (result.n == 115) {
            viewModel.navigate(new NavigationEvent.OnActivityResultNavigation(115, result.o));
         }
         return;
      }
      }
   }

   /**
    * In both branches flags and data are cleared before the item goes back to its pool, so no
    * stale data is held while the item sits pooled.
    */
   public void recycle(PoolItem item) {
      switch(this.kind) {
      case 5: {
         BasePool pool = (Pool)this.payload;
         // Storing at the current size and then incrementing size happens under pool.lock, so
         // concurrent recycles cannot take the same slot.
         synchronized(pool.lock) {
            item.flags = 0;
            item.data = null;
            int index = pool.size++;
            pool.items[index] = item;
            if (!pool.waiters.isEmpty() && pool.size > 0) {
               // Wakes a single thread waiting on the lock, and only when waiters are registered.
               // notify must run while holding the lock, which the synchronized block ensures.
               pool.lock.notify();
            }
            return;
         }
      }
      default: {
         // The other kinds take no lock, and the item must be an ObjectPool.Pooled.
         ObjectPool.Pooled pooled = (ObjectPool.Pooled)item;
         ObjectPool pool = (ObjectPool)this.payload;
         pooled.flags = 0;
         pooled.data = null;
         pool.items.add(pooled);
         return;
      }
      }
   }

   @Override
   public Object execute() {
      switch(this.kind) {
      case 10:
         return ((TaskRunner)this.payload).run();
      default: {
         JobRunner runner = (JobRunner)this.payload;
         for (Job job : runner.jobs.items()) {
            runner.scheduler.schedule(job, 1);
         }

         return null;
      }
      }
   }

   @Override
   public Object onResult(TaskResult taskResult) {
      ((CountDownLatch)this.payload).countDown();
      return null;
   }
}
