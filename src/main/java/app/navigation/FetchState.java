/*
 * Closed set of states for a fetch: in progress, finished with a flag for an empty result, or
 * failed with the error and an optional initial-load marker. The done and error states are value
 * classes compared by their fields. The in-progress state is one shared instance compared by
 * identity.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;

public abstract class FetchState {
    
     public static final class FetchDoneState extends FetchState {
        public final boolean isEmpty;

        public FetchDoneState(boolean isEmpty) {
            this.isEmpty = isEmpty;
        }

        @Override
       public final boolean equals(Object other) {
            if (this == other) return true;
           if (!(other instanceof FetchDoneState)) return false;
           return this.isEmpty == ((FetchDoneState) other).isEmpty;
       }

        public final int hashCode() {
            // Same values as Boolean.hashCode, so equal states hash alike.
            return this.isEmpty ? 1231 : 1237;
        }

        public final String toString() {
            return "FetchDone(isEmpty=" + this.isEmpty + ")";
        }
    }

    public static final class FetchErrorState extends FetchState {
        public final Throwable throwable;
        public final Boolean isInitialError;

        public FetchErrorState(Throwable throwable, Boolean isInitialError) {
           this.throwable = throwable;
           this.isInitialError = isInitialError;
       }

       /**
        * Defaults isInitialError to false; only the two-argument form can store null.
        */
       public FetchErrorState(Throwable throwable) {
           this(throwable, Boolean.FALSE);
       }

        @Override
       public final boolean equals(Object other) {
           if (this == other) return true;
           if (!(other instanceof FetchErrorState)) return false;
           FetchErrorState fetchErrorState = (FetchErrorState) other;
           if (!Intrinsics.areEqual(this.throwable, fetchErrorState.throwable)) return false;
           return Intrinsics.areEqual(this.isInitialError, fetchErrorState.isInitialError);
       }

       public final int hashCode() {
           int hashCode = this.throwable.hashCode() * 31;
           Boolean isInitialError = this.isInitialError;
           // A null isInitialError contributes zero, so it hashes differently from false, which
           // contributes 1237.
           return hashCode + (isInitialError == null ? 0 : isInitialError.hashCode());
       }

       public final String toString() {
           return "FetchError(throwable=" + this.throwable + ", isInitialError=" + this.isInitialError + ")";
       }
    }

    public static final class FetchingState extends FetchState {
        /**
         * There is no equals override, so checks must compare against this instance; a newly built
         * FetchingState would not equal it.
         */
        public static final FetchingState instance = new FetchingState();
    }
}
