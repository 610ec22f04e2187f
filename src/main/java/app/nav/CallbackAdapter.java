package app.nav;

import app.navigation.NavigationEvent;
import app.player.details.PlayerViewModel;
import app.player.details.ShareClickedContinuationKt;
import app.util.ui.ExtensionsKt;

import splash.SplashFailureContinuation;
import splash.SplashViewModel;

import refine.RefineViewModel;

import search.ListViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.torlerex.data.model.refine.RefineInfo;
import com.torlerex.data.model.refine.RefineInfoTypeItem;
import com.torlerex.ui.home.HomeActivity;
import com.torlerex.ui.periodic.PeriodicActivity;
import com.torlerex.ui.refine.RefineActivity;

/**
 * One adapter for several callback interfaces. kind selects the branch in c(), and target must be
 * the type each method casts it to, or a ClassCastException follows.
 */
public final class CallbackAdapter implements BinarySearchSeeker.SeekTimestampConverter, ActivityResultCallback<ActivityResult>,
        OnFailureListener, OnCompleteListener, Continuation, ComponentFactory, NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Scales the time by the stream rate and clamps it to the valid range
    @Override
    public long timeUsToTargetTime(long value) {
        FlacStreamMetadata metadata = (FlacStreamMetadata) this.target;
        // Multiplying before dividing keeps precision: 1,500,000 times 8 over 1,000,000 gives 12,
        // where dividing first would give 8.
        return Util.constrainValue((value * metadata.sampleRate) / 1000000, 0L, metadata.totalSamples - 1);
    }

    /**
     * Navigates to the menu item's id (the navigation library's onNavDestinationSelected).
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        return NavigationUI.onNavDestinationSelected(menuItem, (NavController) this.target);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        c(result);
    }

    /**
     * Activity-result handler: kind 1 targets HomeActivity, kind 4 PeriodicActivity, and any other
     * kind RefineActivity.
     */
    public void c(Object result) {
        switch (this.kind) {
            default:
                RefineActivity refineActivity = (RefineActivity) this.target;
                int refineCode = RefineActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(refineActivity, "this$0");
                RefineViewModel refineViewModel = refineActivity.getViewModel();
                // Fails here on a null result, before any field is read.
                Intrinsics.checkNotNull((ActivityResult) result);
                Intent data = ((ActivityResult) result).getData();
                RefineInfoTypeItem selectedItem = data != null ? (RefineInfoTypeItem) data.getParcelableExtra("item_key") : null;
                // Codes 117 to 121 select the type, creator, century, language and sdewey filters
                // in that order; any other code does nothing.
                switch (((ActivityResult) result).getResultCode()) {
                    case 117:
                        if (selectedItem != null) {
                            MutableLiveData<RefineInfoTypeItem> liveData = refineViewModel.typeFilterLive;
                            RefineInfoTypeItem currentItem = liveData.getValue();

                            RefineInfo currentInfo = currentItem != null ? currentItem.getElement() : null;
                            String currentValue = currentInfo != null ? currentInfo.getCleanValue() : null;
                            RefineInfo selectedInfo = selectedItem.getElement();
                            // Selecting a value whose cleanValue equals the current one changes
                            // nothing and triggers no reload.
                            if (!Intrinsics.areEqual(currentValue, selectedInfo != null ? selectedInfo.getCleanValue() : null)) {
                                // With no matching element, index stays 0 and the first item gets
                                // selected. If several match, the last one found decides.
                                int index = 0;
                                for (RefineInfoTypeItem item : refineViewModel.typeDocItems) {
                                    RefineInfo info = selectedItem.getElement();
                                    if (Intrinsics.areEqual(item.getElement(), info)) {
                                        index = refineViewModel.typeDocItems.indexOf(item);
                                    }
                                }
                                if (index >= 0) {
                                    // Clearing every item first leaves exactly one item selected
                                    // and showing the end icon.
                                    for (RefineInfoTypeItem clearedItem : refineViewModel.typeDocItems) {
                                        clearedItem.setHasEndIcon(false);
                                        clearedItem.setSelected(false);
                                    }
                                    refineViewModel.typeDocItems.get(index).setSelected(true);
                                    refineViewModel.typeDocItems.get(index).setHasEndIcon(true);
                                    liveData.setValue(refineViewModel.typeDocItems.get(index));
                                    // Reloads only after the flags and the live filter hold the
                                    // new selection.
                                    refineViewModel.loadRefineInfo();
                                }
                            }
                        }
                        break;
                    // Cases 118 to 121 repeat the 117 steps, each on its own item list and live
                    // filter.
                    case 118:
                        if (selectedItem != null) {
                            MutableLiveData<RefineInfoTypeItem> liveData2 = refineViewModel.creatorFilterLive;
                            RefineInfoTypeItem currentItem2 = liveData2.getValue();

                            RefineInfo currentInfo2 = currentItem2 != null ? currentItem2.getElement() : null;
                            String currentValue2 = currentInfo2 != null ? currentInfo2.getCleanValue() : null;
                            RefineInfo selectedInfo2 = selectedItem.getElement();
                            if (!Intrinsics.areEqual(currentValue2, selectedInfo2 != null ? selectedInfo2.getCleanValue() : null)) {
                                int index2 = 0;
                                for (RefineInfoTypeItem item2 : refineViewModel.creatorItems) {
                                    RefineInfo info2 = selectedItem.getElement();
                                    if (Intrinsics.areEqual(item2.getElement(), info2)) {
                                        index2 = refineViewModel.creatorItems.indexOf(item2);
                                    }
                                }
                                if (index2 >= 0) {
                                    for (RefineInfoTypeItem clearedItem2 : refineViewModel.creatorItems) {
                                        clearedItem2.setHasEndIcon(false);
                                        clearedItem2.setSelected(false);
                                    }
                                    refineViewModel.creatorItems.get(index2).setSelected(true);
                                    refineViewModel.creatorItems.get(index2).setHasEndIcon(true);
                                    liveData2.setValue(refineViewModel.creatorItems.get(index2));
                                    refineViewModel.loadRefineInfo();
                                }
                            }
                        }
                        break;
                    case 119:
                        if (selectedItem != null) {
                            MutableLiveData<RefineInfoTypeItem> liveData3 = refineViewModel.centuryFilterLive;
                            RefineInfoTypeItem currentItem3 = liveData3.getValue();

                            RefineInfo currentInfo3 = currentItem3 != null ? currentItem3.getElement() : null;
                            String currentValue3 = currentInfo3 != null ? currentInfo3.getCleanValue() : null;
                            RefineInfo selectedInfo3 = selectedItem.getElement();
                            if (!Intrinsics.areEqual(currentValue3, selectedInfo3 != null ? selectedInfo3.getCleanValue() : null)) {
                                int index3 = 0;
                                for (RefineInfoTypeItem item3 : refineViewModel.centuryItems) {
                                    RefineInfo info3 = selectedItem.getElement();
                                    if (Intrinsics.areEqual(item3.getElement(), info3)) {
                                        index3 = refineViewModel.centuryItems.indexOf(item3);
                                    }
                                }
                                if (index3 >= 0) {
                                    for (RefineInfoTypeItem clearedItem3 : refineViewModel.centuryItems) {
                                        clearedItem3.setHasEndIcon(false);
                                        clearedItem3.setSelected(false);
                                    }
                                    refineViewModel.centuryItems.get(index3).setSelected(true);
                                    refineViewModel.centuryItems.get(index3).setHasEndIcon(true);
                                    liveData3.setValue(refineViewModel.centuryItems.get(index3));
                                    refineViewModel.loadRefineInfo();
                                }
                            }
                        }
                        break;
                    case 120:
                        if (selectedItem != null) {
                            MutableLiveData<RefineInfoTypeItem> liveData4 = refineViewModel.languageFilterLive;
                            RefineInfoTypeItem currentItem4 = liveData4.getValue();

                            RefineInfo currentInfo4 = currentItem4 != null ? currentItem4.getElement() : null;
                            String currentValue4 = currentInfo4 != null ? currentInfo4.getCleanValue() : null;
                            RefineInfo selectedInfo4 = selectedItem.getElement();
                            if (!Intrinsics.areEqual(currentValue4, selectedInfo4 != null ? selectedInfo4.getCleanValue() : null)) {
                                int index4 = 0;
                                for (RefineInfoTypeItem item4 : refineViewModel.languageItems) {
                                    RefineInfo info4 = selectedItem.getElement();
                                    if (Intrinsics.areEqual(item4.getElement(), info4)) {
                                        index4 = refineViewModel.languageItems.indexOf(item4);
                                    }
                                }
                                if (index4 >= 0) {
                                    for (RefineInfoTypeItem clearedItem4 : refineViewModel.languageItems) {
                                        clearedItem4.setHasEndIcon(false);
                                        clearedItem4.setSelected(false);
                                    }
                                    refineViewModel.languageItems.get(index4).setSelected(true);
                                    refineViewModel.languageItems.get(index4).setHasEndIcon(true);
                                    liveData4.setValue(refineViewModel.languageItems.get(index4));
                                    refineViewModel.loadRefineInfo();
                                }
                            }
                            break;
                        }
                        break;
                    case 121:
                        if (selectedItem != null) {
                            MutableLiveData<RefineInfoTypeItem> liveData5 = refineViewModel.sdeweyFilterLive;
                            RefineInfoTypeItem currentItem5 = liveData5.getValue();

                            RefineInfo currentInfo5 = currentItem5 != null ? currentItem5.getElement() : null;
                            String currentValue5 = currentInfo5 != null ? currentInfo5.getCleanValue() : null;
                            RefineInfo selectedInfo5 = selectedItem.getElement();
                            if (!Intrinsics.areEqual(currentValue5, selectedInfo5 != null ? selectedInfo5.getCleanValue() : null)) {
                                int index5 = 0;
                                for (RefineInfoTypeItem item5 : refineViewModel.sdeweyItems) {
                                    RefineInfo info5 = selectedItem.getElement();
                                    if (Intrinsics.areEqual(item5.getElement(), info5)) {
                                        index5 = refineViewModel.sdeweyItems.indexOf(item5);
                                    }
                                }
                                if (index5 >= 0) {
                                    for (RefineInfoTypeItem clearedItem5 : refineViewModel.sdeweyItems) {
                                        clearedItem5.setHasEndIcon(false);
                                        clearedItem5.setSelected(false);
                                    }
                                    refineViewModel.sdeweyItems.get(index5).setSelected(true);
                                    refineViewModel.sdeweyItems.get(index5).setHasEndIcon(true);
                                    liveData5.setValue(refineViewModel.sdeweyItems.get(index5));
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
                int resultCode = ((ActivityResult) result).getResultCode();
                // -1 is Activity.RESULT_OK; cancellations and every other code are dropped.
                if (resultCode == -1) {
                    Intent intent = ((ActivityResult) result).getData();
                    viewModel.navigate(new NavigationEvent.OnActivityResultNavigation(resultCode, intent));
                }
                break;
            case 4:
                PeriodicActivity periodicActivity = (PeriodicActivity) this.target;
                int periodicCode = PeriodicActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(periodicActivity, "this$0");
                ListViewModel viewModel2 = periodicActivity.getViewModel();
                Intrinsics.checkNotNull((ActivityResult) result);
                // Only code 115 is forwarded, with its data intent.
                if (((ActivityResult) result).getResultCode() == 115) {
                    Intent intent2 = ((ActivityResult) result).getData();
                    viewModel2.navigate(new NavigationEvent.OnActivityResultNavigation(115, intent2));
                }
                break;
        }
    }

    /**
     * Failure callback for the splash screen. Whatever the exception, it starts
     * SplashFailureContinuation on the view model's scope.
     */
    @Override
    public void onFailure(Exception exc) {
        SplashViewModel splashViewModel = (SplashViewModel) this.target;
        ExtensionsKt.logSimpleName(splashViewModel);
        String message = exc.toString();
        Intrinsics.checkNotNullParameter(message, "msg");
        BuildersKt.launch(splashViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SplashFailureContinuation(splashViewModel, null, null));
    }

    /**
     * When the short link is built, it shares the URI through a text/plain SEND intent and then
     * starts ShareClickedContinuation. Otherwise it only clears the loading state.
     */
    @Override
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        PlayerViewModel playerViewModel = (PlayerViewModel) this.target;
        if (task.isSuccessful()) {
            ShortDynamicLink result = (ShortDynamicLink) task.getResult();
            Uri uri = result != null ? result.getShortLink() : null;
            // A null result or URI throws here, before any navigation event is sent.
            Intrinsics.checkNotNull(uri);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            playerViewModel.navigate(new NavigationEvent.ShareDocument(uri, intent));
            BuildersKt.launch(playerViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (Function2) (scope, continuation) -> ShareClickedContinuationKt.shareClickedContinuation(playerViewModel, (kotlin.coroutines.Continuation) continuation));
        } else {
            playerViewModel.setLoading(false);
        }
    }

    /**
     * Runs the target synchronously on the calling thread; target must be a Runnable.
     */
    @Override
    public Object then(Task task) {
        ((Runnable) this.target).run();
        return Tasks.forResult(null);
    }

    /**
     * The heart-beat component of the Firebase library, as the library itself builds it.
     */
    @Override
    public Object create(ComponentContainer container) {
        return DefaultHeartBeatInfo.component().getFactory().create(container);
    }
}
