/*
 * Keeps one shared adapter factory whose create method returns null whatever type, annotations or
 * registry it is given, so callers get no adapter from it.
 */
package app.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.annotation.Nullable;

public final class NullAdapters<T> extends ValueAdapter<T> {
  // Never supplies an adapter for any type.
  public static final Factory nullFactory = new Factory() {
    @Override
    public final @Nullable ValueAdapter<?> create(Type type,
        Set<? extends Annotation> annotations, AdapterRegistry registry) {
      return null;
    }
  };
}
