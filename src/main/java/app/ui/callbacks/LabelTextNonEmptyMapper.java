/*
 * Maps a String to Boolean true only when it is non-null and non-empty, as a LiveData map
 * function: null and "" give false, while " " gives true.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class LabelTextNonEmptyMapper extends Lambda implements Function1 {
    public static final LabelTextNonEmptyMapper INSTANCE = new LabelTextNonEmptyMapper(1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return Boolean.valueOf((str == null || str.length() == 0) ? false : true);
    }

    public LabelTextNonEmptyMapper(int arity) {
        super(arity);
    }
}
