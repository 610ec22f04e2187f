/*
 * Maps a nullable Integer, such as a drawable resource id, to Boolean true when it is present and
 * false when it is null, as a LiveData map function.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ButtonIconNonNullMapper extends Lambda implements Function1 {
    public static final ButtonIconNonNullMapper INSTANCE = new ButtonIconNonNullMapper(1);

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((Integer) obj) != null);
    }

    public ButtonIconNonNullMapper(int arity) {
        super(arity);
    }
}
