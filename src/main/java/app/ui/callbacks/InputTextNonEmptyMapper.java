/*
 * Maps a String to Boolean true only when it is non-null and non-empty, as a LiveData map
 * function: null and "" give false, while " " gives true.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class InputTextNonEmptyMapper extends Lambda implements Function1 {
    public static final InputTextNonEmptyMapper INSTANCE = new InputTextNonEmptyMapper(1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return Boolean.valueOf((str == null || str.length() == 0) ? false : true);
    }

    public InputTextNonEmptyMapper(int arity) {
        super(arity);
    }
}
