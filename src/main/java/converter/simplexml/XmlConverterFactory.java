package converter.simplexml;

import rest.Converter;
import rest.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import org.simpleframework.xml.core.Persister;

import http.ResponseBody;

/**
 * Converter factory that converts to and from HTTP bodies using the Simple XML framework.
 */
@Deprecated
public final class XmlConverterFactory extends Converter.Factory {
  /** Creates an instance that converts with the given {@link Persister} in strict mode. */
  public XmlConverterFactory(Persister persister) {
      // Strict is fixed to true, so every response converter built here reads in strict mode.
      this.serializer = persister;
      this.strict = true;
  }

  public final Persister serializer;
  public final boolean strict;

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    // Only raw classes are handled. Returning null for generic or array types lets Retrofit try
    // the next converter factory.
    if (!(type instanceof Class<?>)) {
      return null;
    }
    Class<?> responseType = (Class<?>) type;
    return new XmlResponseBodyConverter<>(responseType, serializer, strict);
  }

  @Override
  @Nullable
  public Converter requestBodyConverter(
      Type type, Annotation[] annotations) {
    // Any raw class is accepted; the persister gets the value's runtime object when the request is
    // serialized.
    if (!(type instanceof Class<?>)) {
      return null;
    }
    return new XmlRequestBodyConverter<>(serializer);
  }

}
