/*
 * LiveData that starts from a given value and rejects reading null, so getValue either returns a
 * non-null value or throws.
 */
package app.navigation;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class NonNullMutableLiveData<T> extends MutableLiveData<T> {
    public NonNullMutableLiveData(T initValue) {
        super();
        // Set before any read so getValue's null check can pass from the start; a null initial
        // value makes the first getValue throw.
        super.setValue(initValue);
    }

    @Override
    public final T getValue() {
        T value = super.getValue();
        // A null stored later through setValue also fails here.
        Intrinsics.checkNotNull(value);
        return value;
    }

    @Override
    public final void setValue(T value) {
        super.setValue(value);
    }

    // Not supported: always throws
    @Override
    public final void postValue(T value) {
        throw null;
    }
}
