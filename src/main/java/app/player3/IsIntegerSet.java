/*
 * A one-argument lambda that tests whether its Integer input is non-null, returning a boxed
 * Boolean.
 */
package app.player3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsIntegerSet
        extends Lambda
        implements Function1 {
    public final static IsIntegerSet INSTANCE = new IsIntegerSet(1);

    public IsIntegerSet(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object input) {
        return (Integer) input != null;
    }
}
