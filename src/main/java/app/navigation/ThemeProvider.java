package app.navigation;

import data.AppRepository;

import o7.Q_2;
import o7.q0_2;

import t7.q_2;

/**
 * Supplies the dispatchers for background and main-thread work.
 */
public final class ThemeProvider implements AppRepository {
    @Override
    public final v7.b_2 backgroundDispatcher() {
        return Q_2.b;
    }

    @Override
    public final q0_2 mainDispatcher() {
        // Touches the holder class before the main dispatcher is read
        v7.c_2 scheduler = Q_2.a;
        // The scheduler local is never used; reading it only makes sure its holder class is loaded
        // first.
        return q_2.a;
    }
}
