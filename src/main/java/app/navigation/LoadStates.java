/*
 * One hierarchy holding general idle, loading, loaded and error states alongside separate initial
 * idle, done and error states. Value states carry a throwable or an empty flag and compare by
 * field. The field-less states are singletons compared by identity. The initial done and error
 * classes mirror the InitialLoadState versions, including their toString text, but are distinct
 * types, so an instance of one never equals the other.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoadStates {

    public static final class LoadingErrorState extends LoadStates {
        public final Throwable throwable;

        public LoadingErrorState(Throwable throwable) {
            this.throwable = throwable;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LoadingErrorState)) return false;
            return Intrinsics.areEqual(this.throwable, ((LoadingErrorState) other).throwable);
        }

        public final int hashCode() {
            // Delegates to the throwable, matching equals, which compares throwables.
            return this.throwable.hashCode();
        }

        public final String toString() {
            return "LoadingError(throwable=" + this.throwable + ")";
        }
    }

    public static final class LoadedState extends LoadStates {
        public static final LoadedState instance = new LoadedState();
    }

    public static final class LoadingState extends LoadStates {
        public static final LoadingState instance = new LoadingState();
    }

    public static final class IdleState extends LoadStates {
        public static final IdleState instance = new IdleState();
    }

    public static final class InitialDoneState extends LoadStates {
        public final boolean isEmpty;

        public InitialDoneState(boolean isEmpty) {
            this.isEmpty = isEmpty;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof InitialDoneState)) return false;
            return this.isEmpty == ((InitialDoneState) other).isEmpty;
        }

        public final int hashCode() {
            // Same values as Boolean.hashCode.
            return this.isEmpty ? 1231 : 1237;
        }

        public final String toString() {
            // Prints the same text as InitialLoadState's done state, so a log line cannot tell the
            // two apart.
            return "LoadingInitialDone(isEmpty=" + this.isEmpty + ")";
        }
    }

    public static final class InitialErrorState extends LoadStates {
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
            return "LoadingInitialError(throwable=" + this.throwable + ")";
        }
    }

    public static final class InitialIdleState extends LoadStates {
        /**
         * Field-less like IdleState but a separate singleton, so InitialIdleState never equals
         * IdleState.
         */
        public static final InitialIdleState instance = new InitialIdleState();
    }
}
