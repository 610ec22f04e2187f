/*
 * Returns true when a string holds at least one non-whitespace character, so "" and "  " give
 * false, and a null input throws. PlayerViewModel uses it to turn errorMessage into hasError.
 */
package app.player.details;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class NotBlankPredicate extends Lambda implements Function1 {
    public static final NotBlankPredicate INSTANCE = new NotBlankPredicate(1);

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        Intrinsics.checkNotNullParameter(str, "it");
        return !StringsKt.isBlank(str);
    }

    public NotBlankPredicate(int arity) {
        super(arity);
    }
}
