package app.ui.month;

import jvm.Lambda;

import functions.Function1;

import text.StringsJvm;

public final class NotBlankPredicate extends Lambda implements Function1 {
    public static final NotBlankPredicate INSTANCE = new NotBlankPredicate(1);

    public NotBlankPredicate(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object it) {
        // True when the string has at least one non-whitespace character. The value must be a
        // String.
        return !StringsJvm.isBlank((String) it);
    }
}
