/*
 * Packs an action code and a target into one Runnable, so many small deferred actions share one
 * class. run() casts target to the type the code expects and performs the action. The actions
 * include: showing the home bottom bar, refreshing video progress, collapsing a toolbar's expanded
 * item, checking an installation entry and then registering it or refreshing its token, calling
 * methods on player control views, and queuing a DispatchTask. Each run is independent. The only
 * state touched is the target's own.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.appcompat.widget.Q_2;
import androidx.appcompat.widget.Toolbar;

import com.torlerex.ui.home.HomeActivity;
import com.torlerex.ui.home.player.details.video.VideoFragment;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.gms.internal.measurement.J_2;

import java.io.IOException;

import scheduling.TaskHost;

import core.GlobalContext;

import dispatch.DispatchTask;

import installations.InstallationsException;
import installations.InstallationsManager;

import installationstore.InstallationEntry;
import installationstore.InstallationStore;

import tasks.InlineExecutor;
import tasks.TaskExecutors;

public final class ViewRunnable implements Runnable {
    /**
     * Codes 0 to 8 have explicit cases. Any other value treats target as a Context.
     */
    public final int code;
    public final Object target;

    public ViewRunnable(int i, Object obj) {
        this.code = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                int i2 = HomeActivity.DEFAULT_FLAGS;
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // 0 is View.VISIBLE. The flag is updated together with the view, so later checks
                // match what is on screen.
                homeActivity.getBinding().bottomBar.setVisibility(0);
                homeActivity.isBottomBarHidden = false;
                return;
            case 1:
                VideoFragment videoFragment = (VideoFragment) this.target;
                Intrinsics.checkNotNullParameter(videoFragment, "this$0");
                videoFragment.updateProgress();
                return;
            case 2:
                Toolbar toolbar = (Toolbar) this.target;
                Toolbar.f_2 presenter = toolbar.b0;
                // The expanded item is reached through the presenter. If either one is null, there
                // is nothing to collapse.
                androidx.appcompat.view.menu.h_2 item = presenter == null ? null : presenter.o;
                if (item != null) {
                    item.collapseActionView();
                }
                return;
            case 3:
                ((Q_2) this.target).a();
                return;
            case 4:
                androidx.lifecycle.e_2 computable = (androidx.lifecycle.e_2) this.target;
                Intrinsics.checkNotNullParameter(computable, "this$0");
                boolean isActive = computable.a.c > 0;
                // d is submitted to the IO executor only when this call flips b from false to true
                // and a.c is above zero.
                if (computable.b.compareAndSet(false, true) && isActive) {
                    TaskExecutors.ioExecutor.execute(computable.d);
                }
                return;
            case 5:
                InstallationsManager manager = (InstallationsManager) this.target;
                manager.getClass();
                InstallationEntry entry;
                // The entry is read inside the class-wide lock. The object from J_2.b gets d() in
                // a finally block, even when readEntry throws. A null from b is allowed.
                synchronized (InstallationsManager.lock) {
                    GlobalContext context = manager.app;
                    context.ensureActive();
                    J_2 processLock = J_2.b(context.context);
                    try {
                        entry = manager.store.readEntry();
                    } finally {
                        if (processLock != null) {
                            processLock.d();
                        }
                    }
                }
                InstallationStore.RegistrationStatus registerError;
                InstallationEntry updatedEntry;
                try {
                    InstallationStore.RegistrationStatus status = entry.getRegistrationStatus();
                    registerError = InstallationStore.RegistrationStatus.REGISTER_ERROR;
                    // Unregistered or REGISTER_ERROR entries go through registerInstallation. Any
                    // other status refreshes the token only when utils reports the entry expired.
                    // Otherwise the method returns without storing or notifying anything.
                    if (status != registerError && entry.getRegistrationStatus() != InstallationStore.RegistrationStatus.UNREGISTERED) {
                        if (!manager.utils.isExpired(entry)) {
                            return;
                        }
                        updatedEntry = manager.fetchAuthToken(entry);
                    } else {
                        updatedEntry = manager.registerInstallation(entry);
                    }
                } catch (InstallationsException e) {
                    // A failure from either call is reported here, and nothing is stored.
                    manager.triggerOnException(e);
                    return;
                }
                // The new entry is saved before any listener or callback hears about it.
                // updateIdListeners receives both the old and the new entry.
                manager.insertOrUpdateEntry(updatedEntry);
                manager.updateIdListeners(entry, updatedEntry);
                // Only a REGISTERED result updates the cached id.
                if (updatedEntry.getRegistrationStatus() == InstallationStore.RegistrationStatus.REGISTERED) {
                    manager.updateCachedId(updatedEntry.installationId);
                }
                // A REGISTER_ERROR result is stored but still reported as an exception. A
                // NOT_GENERATED or ATTEMPT_MIGRATION result reports an IOException asking for a
                // retry. Every other status is passed to triggerOnStateReached.
                if (updatedEntry.getRegistrationStatus() == registerError) {
                    manager.triggerOnException(new InstallationsException());
                } else {
                    InstallationStore.RegistrationStatus currentStatus = updatedEntry.registrationStatus;
                    if (currentStatus != InstallationStore.RegistrationStatus.NOT_GENERATED && currentStatus != InstallationStore.RegistrationStatus.ATTEMPT_MIGRATION) {
                        manager.triggerOnStateReached(updatedEntry);
                    } else {
                        manager.triggerOnException(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    }
                }
                return;
            case 6:
                ((PlayerControlView) this.target).c();
                return;
            case 7:
                int i3 = StyledPlayerControlView.J0;
                ((StyledPlayerControlView) this.target).n();
                return;
            case 8:
                TaskHost taskHost = (TaskHost) this.target;
                taskHost.getClass();
                // Does not do the work inline. It queues a DispatchTask with code 11 that wraps
                // the host.
                DispatchTask task = new DispatchTask(11, taskHost);
                taskHost.queue.enqueue(task);
                return;
            default:
                // Any code above 8 reaches here, so target must be a Context.
                InlineExecutor executor = new InlineExecutor(1);
                androidx.profileinstaller.c_2.c_3 callback = androidx.profileinstaller.c_2.a;
                androidx.profileinstaller.c_2.b((Context) this.target, executor, callback, false);
                return;
        }
    }
}
