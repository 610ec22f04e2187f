package app.player3;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Maps the busy flag to an icon resource while it is not set.
public final class IconWhenFalse
        extends Lambda
        implements Function1 {

    public static final IconWhenFalse INSTANCE = new IconWhenFalse(1);

    public IconWhenFalse(int arity) {
        super(arity);
    }

    @Nullable
    @Override
    public Object invoke(Object item) {
        // A null flag counts as not set and yields the fixed id. Only true yields null.
        return Intrinsics.areEqual((Boolean) item, true)
                ? null
                : (int) 2131230997;
    }
}
