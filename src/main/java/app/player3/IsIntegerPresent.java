/*
 * A one-argument lambda that returns true when its Integer input is non-null and false otherwise.
 */
package app.player3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsIntegerPresent
        extends Lambda
        implements Function1 {

    public final static IsIntegerPresent INSTANCE = new IsIntegerPresent(1);

    public IsIntegerPresent(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object value) {
        // A non-null input that is not an Integer fails the cast.
        return (Integer) value != null;
    }
}
