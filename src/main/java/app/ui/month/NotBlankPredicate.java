/*
 * Maps a string to true when it is not blank; DocumentViewModel uses the shared INSTANCE to derive
 * hasText from its status text.
 */
package app.ui.month;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class NotBlankPredicate extends Lambda implements Function1 {
    public static final NotBlankPredicate INSTANCE = new NotBlankPredicate(1);

    public NotBlankPredicate(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object it) {
        // Any string with a non-whitespace character maps to true; "" and "  " map to false.
        return !StringsKt.isBlank((String) it);
    }
}
