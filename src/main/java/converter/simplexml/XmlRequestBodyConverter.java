/*
 * Serializes a request object to XML with the shared Persister, writing UTF-8 text into an
 * in-memory Buffer, then wraps the finished bytes in a request body whose media type is
 * application/xml with a UTF-8 charset.
 */
package converter.simplexml;

import bytes.Buffer;
import bytes.BufferOutputStream;
import bytes.ByteString;

import rest.Converter;

import jvm.Intrinsics;

import http.ByteStringRequestBody;
import http.MediaType;

import java.io.IOException;
import java.io.OutputStreamWriter;

import org.simpleframework.xml.core.Persister;

public final class XmlRequestBodyConverter<T> implements Converter {
    public static final MediaType MEDIA_TYPE = MediaType.Companion.get("application/xml; charset=UTF-8");
    public final Persister serializer;

    public XmlRequestBodyConverter(Persister serializer) {
        this.serializer = serializer;
    }

    /**
     * Checked exceptions other than IOException are wrapped in RuntimeException, so the method
     * only declares IOException; runtime and I/O errors pass through unchanged.
     */
    @Override
    public Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        try {
            OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(buffer), "UTF-8");
            serializer.write(value, writer);
            // The flush is needed so that bytes still held in the writer reach the buffer before
            // it is read below.
            writer.flush();
        } catch (RuntimeException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        ByteString content = buffer.readByteString(buffer.size);
        Intrinsics.checkNotNullParameter(content, "content");

        return new ByteStringRequestBody(MEDIA_TYPE, content);
    }
}
