/*
 * Pairs each field kind with its default value; ENUM and MESSAGE have none, so their defaultValue
 * is null.
 */
package codec.lists;

public enum FieldType {

    INT(Integer.valueOf(0)),
    LONG(Long.valueOf(0)),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteSequence.EMPTY),
    ENUM(null),
    MESSAGE(null);

    public final Object defaultValue;

    private FieldType(Object obj) {
        this.defaultValue = obj;
    }
}
