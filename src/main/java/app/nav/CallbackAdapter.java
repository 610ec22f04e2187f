/*
 * Adapts one object to seven callback interfaces through seven methods, so a single small class
 * can stand in for many different listeners. Each method casts target to the type it needs: an n_2
 * in a, a navigation controller in b, one of three activities in c, a splash view model in c1, a
 * player view model in e, a Runnable in f and an x_2 in g. Only c reads kind, which picks the
 * activity branch. An instance therefore works only for the callback that matches the target it
 * was built with; any other method fails its cast with ClassCastException.
 */
package app.nav;

import C4.e_2;
import C4.x_2;
import C4.y_2;

import D2.n_2;

import app.base.ActionListener;
import app.navigation.NavigationEvent;
import app.player.details.PlayerViewModel;
import app.player.details.ShareClickedContinuation;
import app.util.ui.ExtensionsKt;

import splash.SplashFailureContinuation;
import splash.SplashViewModel;

import refine.RefineViewModel;

import search.ListViewModel;

import L3.d_2;
import L3.l_2;

import W5.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.LiveData;
import androidx.navigation.g_2;
import androidx.navigation.h_2;
import androidx.navigation.k_2;

import com.torlerex.data.model.refine.RefineInfo;
import com.torlerex.data.model.refine.RefineInfoTypeItem;
import com.torlerex.ui.home.HomeActivity;
import com.torlerex.ui.periodic.PeriodicActivity;
import com.torlerex.ui.refine.RefineActivity;
import com.google.android.material.navigation.NavigationBarView;

import java.util.concurrent.Executor;

import l3.v_2;

import l7.i_2;

import o7.o0_2;

public final class CallbackAdapter implements D2.a_2.d_2, androidx.activity.result.a_2, L3.a_2, d_2, e_2, L3.e_2,
        NavigationBarView.c_2 {
    /**
     * Read only by c: 1 selects the HomeActivity branch, 4 selects PeriodicActivity, and any other
     * value selects RefineActivity.
     */
    public final int kind;
    /**
     * The object each callback works on. Every method casts it without checking, so its runtime
     * type must match the method that will be called.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Scales the time by the stream rate and clamps it to the valid range
    @Override
    public long a(long value) {
        n_2 metadata = (n_2) this.target;
        // The product of value and metadata.e is divided by 1000000 before v_2.i receives it with
        // bounds 0 and j minus 1. For example, value 2500000 with e 48000 gives 120000.
        return v_2.i((value * metadata.e) / 1000000, 0L, metadata.j - 1);
    }

    /**
     * Handles a navigation bar selection. It navigates the controller held in target to the
     * destination whose id is the menu item id, using options built here, and reports whether the
     * item now matches the current destination.
     */
    @Override
    public boolean b(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        androidx.navigation.c_2 navController = (androidx.navigation.c_2) this.target;
        g_2 currentDestination = navController.f();
        // Both checks throw if the controller has no current destination or that destination has
        // no graph in field o. Navigation must therefore be set up before items are tapped.
        Intrinsics.checkNotNull(currentDestination);
        h_2 graph = currentDestination.o;
        Intrinsics.checkNotNull(graph);
        int enterAnim;
        int exitAnim;
        int popEnterAnim;
        int popExitAnim;
        // One of two fixed sets of four values is passed to the options. The set is chosen by
        // whether graph.o returns an instance of androidx.navigation.a_2.a_3 for the item id.
        if (graph.o(menuItem.getItemId(), graph, false) instanceof androidx.navigation.a_2.a_3) {
            enterAnim = 2130772001;
            exitAnim = 2130772002;
            popEnterAnim = 2130772003;
            popExitAnim = 2130772004;
        } else {
            enterAnim = 2130837530;
            exitAnim = 2130837531;
            popEnterAnim = 2130837532;
            popExitAnim = 2130837533;
        }
        // When the item's order shares no bits with the mask 196608, popUpToId becomes the u field
        // of the g_2 obtained from navController.h() through i_2.g0 and l7.n_2.k0, and saveState
        // becomes true. Otherwise they stay -1 and false.
        boolean popUpToStart = (menuItem.getOrder() & 196608) == 0;
        int popUpToId = -1;
        boolean saveState = false;
        if (popUpToStart) {
            int graphConstant = h_2.A;
            popUpToId = ((g_2) l7.n_2.k0(i_2.g0(navController.h(), m0.h_2.r))).u;
            saveState = true;
        }
        k_2 navOptions = new k_2(true, true, popUpToId, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
        try {
            // Navigation runs first and the destination is read afterwards, so the result reflects
            // where the controller ended up. It is true only when a destination exists and
            // p0.b_2.a matches it to the item id.
            navController.l(menuItem.getItemId(), null, navOptions);
            g_2 destination = navController.f();
            return destination != null && p0.b_2.a(destination, menuItem.getItemId());
        } catch (IllegalArgumentException e) {
            int destinationConstant = g_2.w;
            int itemId = menuItem.getItemId();
            Context context = navController.a;
            Log.i("NavigationUI", "Ignoring onNavDestinationSelected for MenuItem " + g_2.a_2.a(context, itemId) + " as it cannot be found from the current destination " + navController.f(), e);
            return false;
        }
    }

    /**
     * Receives an activity result and routes it by kind. Every branch casts result to
     * ActivityResult, and checkNotNull throws if it is null.
     */
    @Override
    public void c(Object result) {
        switch (this.kind) {
            default:
                // Any kind other than 1 and 4 lands here. The returned item is applied to one of
                // five filter lists of the refine view model, chosen by the result's n field.
                RefineActivity refineActivity = (RefineActivity) this.target;
                int refineCode = RefineActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(refineActivity, "this$0");
                RefineViewModel refineViewModel = refineActivity.getViewModel();
                Intrinsics.checkNotNull((ActivityResult) result);
                Intent data = ((ActivityResult) result).o;
                // The chosen item comes from the item_key extra of the result intent. With no
                // intent or no extra it is null, and every case below then does nothing.
                RefineInfoTypeItem selectedItem = data != null ? (RefineInfoTypeItem) data.getParcelableExtra("item_key") : null;
                // Codes 117 to 121 select the type, creator, century, language and sdewey lists,
                // each with its own live value. Any other code leaves the view model untouched.
                switch (((ActivityResult) result).n) {
                    case 117:
                        if (selectedItem != null) {
                            LiveData<RefineInfoTypeItem> liveData = refineViewModel.typeFilterLive;
                            RefineInfoTypeItem currentItem = liveData.d();

                            RefineInfo currentInfo = currentItem != null ? currentItem.element : null;
                            String currentValue = currentInfo != null ? currentInfo.cleanValue : null;
                            RefineInfo selectedInfo = selectedItem.element;
                            // Nothing changes when the cleanValue of the current live item equals
                            // that of the chosen item. areEqual treats two nulls as equal, so a
                            // missing current value paired with a chosen item that has no element
                            // also counts as no change.
                            if (!Intrinsics.areEqual(currentValue, selectedInfo != null ? selectedInfo.cleanValue : null)) {
                                int index = 0;
                                // The scan covers the whole list and keeps the index of the last
                                // item whose element equals the chosen element. For example,
                                // matches at positions 2 and 5 leave 5.
                                for (RefineInfoTypeItem item : refineViewModel.typeDocItems) {
                                    RefineInfo info = selectedItem.element;
                                    if (Intrinsics.areEqual(item.element, info)) {
                                        index = refineViewModel.typeDocItems.indexOf(item);
                                    }
                                }
                                if (index >= 0) {
                                    // All flags are cleared before one item is marked. After this
                                    // step exactly one item in the list has isSelected and
                                    // hasEndIcon set.
                                    for (RefineInfoTypeItem clearedItem : refineViewModel.typeDocItems) {
                                        clearedItem.hasEndIcon = false;
                                        clearedItem.isSelected = false;
                                    }
                                    refineViewModel.typeDocItems.get(index).isSelected = true;
                                    refineViewModel.typeDocItems.get(index).hasEndIcon = true;
                                    // The marked item goes to liveData.k, and loadRefineInfo is
                                    // called only after the list flags and the live value have
                                    // been updated.
                                    liveData.k(refineViewModel.typeDocItems.get(index));
                                    refineViewModel.loadRefineInfo();
                                }
                            }
                        }
                        break;
                    // Same steps as code 117, applied to the creator list and its live value.
                    case 118:
                        if (selectedItem != null) {
                            LiveData<RefineInfoTypeItem> liveData2 = refineViewModel.creatorFilterLive;
                            RefineInfoTypeItem currentItem2 = liveData2.d();

                            RefineInfo currentInfo2 = currentItem2 != null ? currentItem2.element : null;
                            String currentValue2 = currentInfo2 != null ? currentInfo2.cleanValue : null;
                            RefineInfo selectedInfo2 = selectedItem.element;
                            if (!Intrinsics.areEqual(currentValue2, selectedInfo2 != null ? selectedInfo2.cleanValue : null)) {
                                int index2 = 0;
                                for (RefineInfoTypeItem item2 : refineViewModel.creatorItems) {
                                    RefineInfo info2 = selectedItem.element;
                                    if (Intrinsics.areEqual(item2.element, info2)) {
                                        index2 = refineViewModel.creatorItems.indexOf(item2);
                                    }
                                }
                                if (index2 >= 0) {
                                    for (RefineInfoTypeItem clearedItem2 : refineViewModel.creatorItems) {
                                        clearedItem2.hasEndIcon = false;
                                        clearedItem2.isSelected = false;
                                    }
                                    refineViewModel.creatorItems.get(index2).isSelected = true;
                                    refineViewModel.creatorItems.get(index2).hasEndIcon = true;
                                    liveData2.k(refineViewModel.creatorItems.get(index2));
                                    refineViewModel.loadRefineInfo();
                                }
                            }
                        }
                        break;
                    // Same steps as code 117, applied to the century list and its live value.
                    case 119:
                        if (selectedItem != null) {
                            LiveData<RefineInfoTypeItem> liveData3 = refineViewModel.centuryFilterLive;
                            RefineInfoTypeItem currentItem3 = liveData3.d();

                            RefineInfo currentInfo3 = currentItem3 != null ? currentItem3.element : null;
                            String currentValue3 = currentInfo3 != null ? currentInfo3.cleanValue : null;
                            RefineInfo selectedInfo3 = selectedItem.element;
                            if (!Intrinsics.areEqual(currentValue3, selectedInfo3 != null ? selectedInfo3.cleanValue : null)) {
                                int index3 = 0;
                                for (RefineInfoTypeItem item3 : refineViewModel.centuryItems) {
                                    RefineInfo info3 = selectedItem.element;
                                    if (Intrinsics.areEqual(item3.element, info3)) {
                                        index3 = refineViewModel.centuryItems.indexOf(item3);
                                    }
                                }
                                if (index3 >= 0) {
                                    for (RefineInfoTypeItem clearedItem3 : refineViewModel.centuryItems) {
                                        clearedItem3.hasEndIcon = false;
                                        clearedItem3.isSelected = false;
                                    }
                                    refineViewModel.centuryItems.get(index3).isSelected = true;
                                    refineViewModel.centuryItems.get(index3).hasEndIcon = true;
                                    liveData3.k(refineViewModel.centuryItems.get(index3));
                                    refineViewModel.loadRefineInfo();
                                }
                            }
                        }
                        break;
                    // Same steps as code 117, applied to the language list and its live value.
                    case 120:
                        if (selectedItem != null) {
                            LiveData<RefineInfoTypeItem> liveData4 = refineViewModel.languageFilterLive;
                            RefineInfoTypeItem currentItem4 = liveData4.d();

                            RefineInfo currentInfo4 = currentItem4 != null ? currentItem4.element : null;
                            String currentValue4 = currentInfo4 != null ? currentInfo4.cleanValue : null;
                            RefineInfo selectedInfo4 = selectedItem.element;
                            if (!Intrinsics.areEqual(currentValue4, selectedInfo4 != null ? selectedInfo4.cleanValue : null)) {
                                int index4 = 0;
                                for (RefineInfoTypeItem item4 : refineViewModel.languageItems) {
                                    RefineInfo info4 = selectedItem.element;
                                    if (Intrinsics.areEqual(item4.element, info4)) {
                                        index4 = refineViewModel.languageItems.indexOf(item4);
                                    }
                                }
                                if (index4 >= 0) {
                                    for (RefineInfoTypeItem clearedItem4 : refineViewModel.languageItems) {
                                        clearedItem4.hasEndIcon = false;
                                        clearedItem4.isSelected = false;
                                    }
                                    refineViewModel.languageItems.get(index4).isSelected = true;
                                    refineViewModel.languageItems.get(index4).hasEndIcon = true;
                                    liveData4.k(refineViewModel.languageItems.get(index4));
                                    refineViewModel.loadRefineInfo();
                                }
                            }
                            // This break leaves the switch, just as the one after the if block
                            // does when no item was returned.
                            break;
                        }
                        break;
                    // Same steps as code 117, applied to the sdewey list and its live value.
                    case 121:
                        if (selectedItem != null) {
                            LiveData<RefineInfoTypeItem> liveData5 = refineViewModel.sdeweyFilterLive;
                            RefineInfoTypeItem currentItem5 = liveData5.d();

                            RefineInfo currentInfo5 = currentItem5 != null ? currentItem5.element : null;
                            String currentValue5 = currentInfo5 != null ? currentInfo5.cleanValue : null;
                            RefineInfo selectedInfo5 = selectedItem.element;
                            if (!Intrinsics.areEqual(currentValue5, selectedInfo5 != null ? selectedInfo5.cleanValue : null)) {
                                int index5 = 0;
                                for (RefineInfoTypeItem item5 : refineViewModel.sdeweyItems) {
                                    RefineInfo info5 = selectedItem.element;
                                    if (Intrinsics.areEqual(item5.element, info5)) {
                                        index5 = refineViewModel.sdeweyItems.indexOf(item5);
                                    }
                                }
                                if (index5 >= 0) {
                                    for (RefineInfoTypeItem clearedItem5 : refineViewModel.sdeweyItems) {
                                        clearedItem5.hasEndIcon = false;
                                        clearedItem5.isSelected = false;
                                    }
                                    refineViewModel.sdeweyItems.get(index5).isSelected = true;
                                    refineViewModel.sdeweyItems.get(index5).hasEndIcon = true;
                                    liveData5.k(refineViewModel.sdeweyItems.get(index5));
                                    refineViewModel.loadRefineInfo();
                                }
                            }
                            break;
                        }
                        break;
                }
                break;
            case 1:
                HomeActivity homeActivity = (HomeActivity) this.target;
                int homeFlags = HomeActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                ActionListener viewModel = homeActivity.getViewModel();
                Intrinsics.checkNotNull((ActivityResult) result);
                int resultCode = ((ActivityResult) result).n;
                // Only a result code of -1 (Activity.RESULT_OK) is passed to the home view model,
                // as an OnActivityResultNavigation carrying the code and the result intent. Any
                // other code is dropped.
                if (resultCode == -1) {
                    Intent intent = ((ActivityResult) result).o;
                    viewModel.navigateTo(new NavigationEvent.OnActivityResultNavigation(resultCode, intent));
                }
                break;
            case 4:
                PeriodicActivity periodicActivity = (PeriodicActivity) this.target;
                int periodicCode = PeriodicActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(periodicActivity, "this$0");
                ListViewModel viewModel2 = (ListViewModel) periodicActivity.viewModel.getValue();
                Intrinsics.checkNotNull((ActivityResult) result);
                // Only result code 115 is forwarded to the periodic screen's list view model,
                // wrapped the same way as in the home branch.
                if (((ActivityResult) result).n == 115) {
                    Intent intent2 = ((ActivityResult) result).o;
                    viewModel2.navigateTo(new NavigationEvent.OnActivityResultNavigation(115, intent2));
                }
                break;
        }
    }

    /**
     * Handles a failure for the splash view model held in target. It logs the view model's simple
     * name, then passes a new SplashFailureContinuation bound to that view model, together with
     * its scope, to o0_2.d.
     */
    @Override
    public void c1(Exception exc) {
        SplashViewModel splashViewModel = (SplashViewModel) this.target;
        ExtensionsKt.logSimpleName(splashViewModel);
        String message = exc.toString();
        Intrinsics.checkNotNullParameter(message, "msg");
        o0_2.d(splashViewModel.scope, null, null, new SplashFailureContinuation(splashViewModel, null, null), 3);
    }

    /**
     * Completion handler for a task from the player view model. On success it shares the result's
     * uri; otherwise it only switches the loading state off.
     */
    @Override
    public void e(L3.i_2 task) {
        Intrinsics.checkNotNullParameter(task, "task");
        PlayerViewModel playerViewModel = (PlayerViewModel) this.target;
        // task.i() is read only after task.l() returns true. checkNotNull then throws if the
        // result or its uri from e() is null, so no share event is built without a uri.
        if (task.l()) {
            T4.d_2 result = (T4.d_2) task.i();
            Uri uri = result != null ? result.e() : null;
            Intrinsics.checkNotNull(uri);
            // The SEND intent carries only the text/plain type. The uri travels beside it inside
            // the ShareDocument event.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            playerViewModel.navigateTo(new NavigationEvent.ShareDocument(uri, intent));
            // The ShareClickedContinuation is passed with the view model's scope to o0_2.d only
            // after the share event has been posted.
            o0_2.d(playerViewModel.scope, null, null, new ShareClickedContinuation(playerViewModel, null), 3);
        } else {
            // The loading state is turned off and nothing is shared.
            playerViewModel.setLoading(false);
        }
    }

    /**
     * Runs the Runnable held in target on the calling thread, ignores the incoming task, and
     * returns l_2.d(null).
     */
    @Override
    public Object f(L3.i_2 task) {
        ((Runnable) this.target).run();
        return l_2.d(null);
    }

    @Override
    public Object g(y_2 container) {
        // Builds a b5.d_2 from five values taken from the container, in the order its constructor
        // takes them: Context, the d() of the x4.d_2 entry, h for b5.e_2, e for j5.f_2, and the
        // value the container's f returns for the x_2 in target, cast to Executor.
        return new b5.d_2(
                container.a(Context.class),
                container.a(x4.d_2.class).d(),
                container.h(b5.e_2.class),
                container.e(j5.f_2.class),
                (Executor) container.f((x_2) this.target)
        );
    }
}
