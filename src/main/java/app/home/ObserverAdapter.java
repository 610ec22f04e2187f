/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: onChanged passes each emitted
 * value straight to the wrapped function. Equality and hash code come from the wrapped function,
 * so two adapters around the same function count as the same observer. This lets an observer be
 * removed by passing a new wrapper. The kind field picks a switch branch in every method, and each
 * branch behaves the same way.
 */
package app.home;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

public final class ObserverAdapter
        implements Observer, FunctionAdapter {

    //<editor-fold desc="Arguments">
    public final Lambda target;

    public final int kind;

    /**
     * The cast to Lambda throws ClassCastException when the function passed in is not a Kotlin
     * lambda object.
     */
    public ObserverAdapter(final int kind, final Function1 target) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.target = (Lambda) target;
                break;
            case 2:
                this.target = (Lambda) target;
                break;
            default:
                this.target = (Lambda) target;
                break;
        }
    }

    //</editor-fold>

    //<editor-fold desc="Methods">

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0:
                ((Function1) target).invoke(obj);
                return;
            case 1:
                ((Function1) target).invoke(obj);
                return;
            default:
                ((Function1) target).invoke(obj);
                return;
        }
    }

    //</editor-fold>

    //<editor-fold desc="Overrides">

    @Override
    public boolean equals(final Object obj) {
        switch (kind) {
            case 0: {
                boolean isObserver = obj instanceof Observer;
                boolean result = false;
                // Only another Observer that also exposes a function delegate can match, and the
                // wrapped functions then decide. For example, two adapters over one lambda are
                // equal even when their kind values differ.
                if (isObserver && obj instanceof FunctionAdapter) {
                    result = target.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result;
            }
            case 1: {
                boolean isObserver = obj instanceof Observer;
                boolean result = false;
                if (isObserver && obj instanceof FunctionAdapter) {
                    result = target.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result;
            }
            default: {
                boolean isObserver = obj instanceof Observer;
                boolean result = false;
                if (isObserver && obj instanceof FunctionAdapter) {
                    result = target.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result;
            }
        }
    }

    @Override
    public Function1 getFunctionDelegate() {
        switch (kind) {
            case 0:
                return (Function1) target;
            case 1:
                return (Function1) target;
            default:
                return (Function1) target;
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 0:
                // Hashing the wrapped function keeps hashCode consistent with equals.
                return target.hashCode();
            case 1:
                return target.hashCode();
            default:
                return target.hashCode();
        }
    }

    //</editor-fold>

}
