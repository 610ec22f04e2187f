/*
 * Maps a nullable Integer, such as a drawable resource id, to Boolean true when it is non-null,
 * for use as a LiveData map function.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class LogoIconNonNullMapper extends Lambda implements Function1 {
    public static final LogoIconNonNullMapper INSTANCE = new LogoIconNonNullMapper(1);

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((Integer) obj) != null);
    }

    public LogoIconNonNullMapper(int arity) {
        super(arity);
    }
}
