/*
 * States for refreshing content: idle, fetching, refreshing, done, an initial error and a refresh
 * error. Only the two error states carry data, a throwable they compare and hash by. The other
 * four are singletons compared by identity. InitialErrorState here is a separate type from the
 * same-named classes in InitialLoadState and LoadStates, although its toString text is the same.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;

public abstract class RefreshState {

    public static final class InitialErrorState extends RefreshState {
        public final Throwable throwable;

        public InitialErrorState(Throwable throwable) {
            this.throwable = throwable;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof InitialErrorState)) return false;
            return Intrinsics.areEqual(this.throwable, ((InitialErrorState) other).throwable);
        }

        public final int hashCode() {
            return this.throwable.hashCode();
        }

        public final String toString() {
            // Same text as the other hierarchies' initial error states, so a log line does not
            // show which type it came from.
            return "LoadingInitialError(throwable=" + this.throwable + ")";
        }
    }

    public static final class DoneState extends RefreshState {
        public static final DoneState instance = new DoneState();
    }

    public static final class FetchingState extends RefreshState {
        public static final FetchingState instance = new FetchingState();
    }

    public static final class IdleState extends RefreshState {
        public static final IdleState instance = new IdleState();
    }

    public static final class RefreshErrorState extends RefreshState {
        public final Throwable throwable;

        public RefreshErrorState(Throwable throwable) {
            this.throwable = throwable;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RefreshErrorState)) return false;
            return Intrinsics.areEqual(this.throwable, ((RefreshErrorState) other).throwable);
        }

        public final int hashCode() {
            return this.throwable.hashCode();
        }

        public final String toString() {
            return "RefreshingError(throwable=" + this.throwable + ")";
        }
    }

    public static final class RefreshingState extends RefreshState {
        /**
         * Distinct from FetchingState; code that checks for one will not match the other.
         */
        public static final RefreshingState instance = new RefreshingState();
    }
}
