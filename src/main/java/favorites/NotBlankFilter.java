/*
 * Maps a string to true when it has any non-whitespace character, so "" and "  " both give false,
 * and a null string fails the not-null check. FavoritesViewModel uses it to derive hasMessage from
 * message.
 */
package favorites;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class NotBlankFilter extends Lambda implements Function1 {
    public static final NotBlankFilter INSTANCE = new NotBlankFilter(1);

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        Intrinsics.checkNotNullParameter(text, "it");
        return Boolean.valueOf(!StringsKt.isBlank(text));
    }

    public NotBlankFilter(int arity) {
        super(arity);
    }
}
