/*
 * A one-argument Kotlin lambda that returns the logical negation of its Boolean input.
 */
package app.player3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanNegation
        extends Lambda
        implements Function1 {

    public final static BooleanNegation INSTANCE = new BooleanNegation(1);

    public BooleanNegation(int arity) {
        super(arity);
    }

    /**
     * Unboxing a null input throws NullPointerException.
     */
    @Override
    public Object invoke(Object input) {
        //  x -> !x
        return !(boolean) input;
    }
}
