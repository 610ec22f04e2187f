package app.player3;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Maps the busy flag to an icon resource while it is set.
public final class IconWhenTrue
        extends Lambda
        implements Function1 {

    public static final IconWhenTrue INSTANCE = new IconWhenTrue(1);

    public IconWhenTrue(int arity) {
        super(arity);
    }

    @Nullable
    @Override
    public Object invoke(Object item) {
        // areEqual accepts null, so a null flag yields null just like false. Only true yields the
        // fixed id.
        return Intrinsics.areEqual((Boolean) item, true)
                ? (int) 2131230943
                : null;
    }
}
