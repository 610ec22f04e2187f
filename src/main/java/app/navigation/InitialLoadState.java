/*
 * States for the first load of a list: loading, done with an empty-result flag, or failed with its
 * error. The done and error states compare by field value. Loading is one shared instance, so
 * checks against it rely on identity.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;

public abstract class InitialLoadState {

    
    public static final class InitialDoneState extends InitialLoadState {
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
            // Matches Boolean.hashCode, keeping hashCode consistent with equals on isEmpty.
            return this.isEmpty ? 1231 : 1237;
        }

        public final String toString() {
            return "LoadingInitialDone(isEmpty=" + this.isEmpty + ")";
        }
    }
    
    public static final class InitialErrorState extends InitialLoadState {
        public final Throwable throwable;

        public InitialErrorState(Throwable throwable) {
            this.throwable = throwable;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof InitialErrorState)) return false;
            // Two errors are equal only when their throwables are equal, and Throwable itself
            // compares by identity.
            return Intrinsics.areEqual(this.throwable, ((InitialErrorState) other).throwable);
        }

        public final int hashCode() {
            return this.throwable.hashCode();
        }

        public final String toString() {
            return "LoadingInitialError(throwable=" + this.throwable + ")";
        }
    }

    public static final class LoadingState extends InitialLoadState {
        /**
         * Singleton whose toString is the default Object form, unlike the other two states.
         */
        public static final LoadingState instance = new LoadingState();
    }
}
