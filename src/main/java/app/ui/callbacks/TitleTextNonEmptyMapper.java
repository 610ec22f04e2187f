package app.ui.callbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Gives false for null or empty title text. Text made only of spaces still counts as present.
 */
public final class TitleTextNonEmptyMapper extends Lambda implements Function1 {
    public static final TitleTextNonEmptyMapper INSTANCE = new TitleTextNonEmptyMapper(1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return Boolean.valueOf((str == null || str.length() == 0) ? false : true);
    }

    public TitleTextNonEmptyMapper(int arity) {
        super(arity);
    }
}
