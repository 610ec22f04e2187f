/*
 * To write, each field starts with beginHeader, which leaves a size slot that closeHeader fills
 * once the next field begins. To read, seekKey locates a field, and then the plain read methods
 * consume its contents. position tracks the start of the next field header to scan, while the
 * parcel's own data position is where reads and writes actually happen.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

// Parcel-backed stream. Every field is written as its total size, then its id,
// then its contents, so a reader can skip forward to a field by its id.
// Nested streams share the parcel and the method and class caches of their parent.
public final class ParcelStream extends ParcelBase {

    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    /**
     * Maps a field id to the parcel offset of its size slot, so closeHeader can jump back and fill
     * it.
     */
    public final SparseIntArray sizePositions = new SparseIntArray();

    public int position;
    public int pendingHeader = -1;
    /**
     * Id of the field header that seekKey read most recently; it is -1 until one is read.
     */
    public int nextKey = -1;
    public final String prefix;

    public ParcelStream(final Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new p.a_2<String, Method>(), new p.a_2<String, Method>(), new p.a_2<String, Class>());
    }

    public ParcelStream(
            final Parcel parcel,
            final int startPosition,
            final int endPosition,
            final String prefix,
            final p.a_2<String, Method> writeMethods,
            final p.a_2<String, Method> readMethods,
            final p.a_2<String, Class> classes
    ) {
        super(writeMethods, readMethods, classes);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.prefix = prefix;
    }

    @Override
    public ParcelStream createNested() {
        final Parcel parcel = this.parcel;
        final int start = parcel.dataPosition();
        // A stream that has not yet scanned a field keeps the parent's end. Otherwise the nested
        // stream ends where the parent's next field starts, which bounds it to the current field.
        final int end = this.position == this.startPosition ? this.endPosition : this.position;
        final String prefix = this.prefix + "  ";
        return new ParcelStream(parcel, start, end, prefix, writeMethods, readMethods, classes);
    }

    @Override
    public void beginHeader(final int id) {
        closeHeader();
        pendingHeader = id;
        sizePositions.put(id, parcel.dataPosition());
        // This zero is a placeholder that closeHeader later overwrites with the field's size.
        writeInt(0);
        writeInt(id);
    }

    @Override
    public boolean seekKey(final int key) {
        while (position < endPosition) {
            if (nextKey == key) {
                return true;
            }
            // The scan stops early when the decimal text of the last id sorts after the wanted
            // one. For example, a last id of 4 and a wanted id of 3 give false, while the initial
            // -1 lets the scan continue.
            if (String.valueOf(nextKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            parcel.setDataPosition(position);
            int size = parcel.readInt();
            nextKey = parcel.readInt();
            // Size is counted from the header start, so adding it moves position to the next
            // header. The parcel is left just past this id, ready for the field's contents.
            position += size;
        }
        return nextKey == key;
    }

    @Override
    public void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public void writeString(String value) {
        parcel.writeString(value);
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        ClassLoader classLoader = ParcelStream.class.getClassLoader();
        return parcel.readParcelable(classLoader);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public void writeByteArray(byte[] array) {
        if (array != null) {
            parcel.writeInt(array.length);
            parcel.writeByteArray(array);
        } else {
            // A length of -1 marks null, and readByteArray turns it back into null. The Parcel
            // call also stores the array's length itself.
            parcel.writeInt(-1);
        }
    }

    @Override
    public byte[] readByteArray() {
        int length = parcel.readInt();
        if (length < 0) {
            return null;
        }
        byte[] array = new byte[length];
        parcel.readByteArray(array);
        return array;
    }

    // Writes the size of the field opened last into the placeholder left by beginHeader.
    public void closeHeader() {
        if (pendingHeader >= 0) {
            final int headerPosition = sizePositions.get(pendingHeader);
            final int currentPosition = parcel.dataPosition();
            parcel.setDataPosition(headerPosition);
            // The size includes the size and id ints. For example, a slot at offset 100 followed
            // by the id and 12 content bytes ends at 120, so 20 is written.
            parcel.writeInt(currentPosition - headerPosition);
            parcel.setDataPosition(currentPosition);
        }
    }

}
