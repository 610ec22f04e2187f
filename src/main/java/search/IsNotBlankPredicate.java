/*
 * Kotlin function that returns true when a string has at least one non-whitespace character;
 * ListViewModel uses it to derive message visibility. A null string fails checkNotNullParameter
 * instead of returning false.
 */
package search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class IsNotBlankPredicate extends Lambda implements Function1 {
    public static final IsNotBlankPredicate INSTANCE = new IsNotBlankPredicate(1);

    public IsNotBlankPredicate(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return !StringsKt.isBlank(it);
    }
}
