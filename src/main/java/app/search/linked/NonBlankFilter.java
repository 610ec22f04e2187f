/*
 * Maps the error message to whether it has any non-whitespace character, giving
 * errorMessageVisible; "" and "  " both map to false. A null string throws from the parameter
 * check.
 */
package app.search.linked;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NonBlankFilter extends Lambda implements Function1 {
    public static final NonBlankFilter INSTANCE = new NonBlankFilter(1);

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(!kotlin.text.StringsKt.isBlank(it));
    }

    public NonBlankFilter(int arity) {
        super(arity);
    }
}
