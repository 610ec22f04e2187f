/*
 * Deserializes an HTTP response body into an instance of one fixed class by reading the body's
 * character stream through a Persister, using the strict flag given at construction.
 */
package converter.simplexml;

import rest.Converter;

import java.io.IOException;

import org.simpleframework.xml.core.Persister;

import http.ResponseBody;

public final class XmlResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Class<T> responseType;

    public final boolean strict;
    public final Persister serializer;

    public XmlResponseBodyConverter(Class<T> responseType, Persister serializer, boolean strict) {
        this.responseType = responseType;
        this.serializer = serializer;
        this.strict = strict;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // A null result is treated as a failure rather than returned, so callers never receive
            // null.
            T read = serializer.read(this.responseType, value.charStream(), strict);
            if (read != null) {
                return read;
            } else {
                throw new IllegalStateException("Could not deserialize body as " + responseType);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            value.close();
        }
    }

}
