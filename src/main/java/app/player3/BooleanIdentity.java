/*
 * A one-argument Kotlin lambda that casts its input to Boolean and returns it unchanged.
 */
package app.player3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanIdentity
        extends Lambda
        implements Function1 {
    public final static BooleanIdentity INSTANCE = new BooleanIdentity(1);

    public BooleanIdentity(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object input) {
        // A null input passes through as null.
        return (Boolean) input;
    }
}
