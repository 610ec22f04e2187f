/*
 * Player event listener for the video fragment that reacts to only two callbacks. k calls the
 * fragment's updateProgress, and o hands timeline changes to t_2.h; every other callback is empty.
 */
package app.player.ui;

import C4.t_2;

import com.torlerex.ui.home.player.details.video.VideoFragment;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

import actions.H_2;
import actions.S_2;
import actions.U_2;
import actions.d0_2;
import actions.m_2;

public final class VideoPlayerListener implements U_2.a_2 {

    public final VideoFragment fragment;

    public VideoPlayerListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    /**
     * These empty overrides satisfy the listener interface, and the events they receive have no
     * effect.
     */
    @Override
    public final void b() {
    }

    @Override
    public final void d(int value) {
    }

    @Override
    public final void e(int value) {
    }

    @Override
    public final void f(List list) {
    }

    @Override
    public final void g(int value) {
    }

    @Override
    public final void h(boolean flag) {
    }

    @Override
    public final void i(m_2 value) {
    }

    @Override
    public final void k(int value, boolean flag) {
        // Both arguments are ignored, so any such event triggers the update.
        this.fragment.updateProgress();
    }

    @Override
    public final void l(int value, boolean flag) {
    }

    @Override
    public final void n(int value) {
    }

    @Override
    public final void o(d0_2 timeline, int reason) {
        // Passes the timeline and reason, plus this listener itself, to the static t_2.h instead
        // of handling them here.
        t_2.h(this, timeline, reason);
    }

    @Override
    public final void q(S_2 value) {
    }

    @Override
    public final void r(boolean flag) {
    }

    @Override
    public final void s(U_2.b_2 value) {
    }

    @Override
    public final void t(TrackGroupArray trackGroups, h3.d_2 selections) {
    }

    @Override
    public final void u() {
    }

    @Override
    public final void v(H_2 item, int reason) {
    }

    @Override
    public final void w(boolean flag) {
    }
}
