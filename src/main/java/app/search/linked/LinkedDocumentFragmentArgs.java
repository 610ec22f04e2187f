/*
 * Holds the four navigation arguments of the linked-document screen: a Record under the key
 * "doucument", the searched word, the record count as text, and the display mode. fromBundle
 * checks them in a fixed order and throws on the first one that is missing or null, so an object
 * it returns holds all four. Values sit in a raw HashMap keyed by argument name, and the getters
 * cast on each read. equals, hashCode and toString are defined over those four entries.
 */
package app.search.linked;

import android.os.Bundle;
import android.os.Parcelable;

import com.torlerex.data.model.search.Record;
import com.torlerex.global.enumeration.TypeOfShowingDocument;

import java.io.Serializable;
import java.util.HashMap;

public final class LinkedDocumentFragmentArgs {
    /**
     * Keys are the literal argument names, including the spelling "doucument", and must match the
     * keys in the incoming bundle.
     */
    public final HashMap arguments;

    /**
     * Leaves the map empty, so every getter returns null until values are put in.
     */
    public LinkedDocumentFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static LinkedDocumentFragmentArgs fromBundle(Bundle bundle) {
        LinkedDocumentFragmentArgs linkedDocumentFragmentArgs = new LinkedDocumentFragmentArgs();
        // Sets the class loader so that Record and the display-mode values can be unmarshalled
        // from the bundle.
        bundle.setClassLoader(LinkedDocumentFragmentArgs.class.getClassLoader());
        // An absent key throws here, while a key that is present but holds null throws at its own
        // null check below.
        if (!bundle.containsKey("doucument")) {
            throw new IllegalArgumentException("Required argument \"doucument\" is missing and does not have an android:defaultValue");
        }
        // String is Serializable, so the String checks always pass; the Record and display-mode
        // checks pass only if those types are Parcelable or Serializable, and otherwise end in
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Record.class) || Serializable.class.isAssignableFrom(Record.class)) {
            // bundle.get returns Object, so this cast throws ClassCastException if the stored
            // value has another type.
            Record record = (Record) bundle.get("doucument");
            if (record == null) {
                throw new IllegalArgumentException("Argument \"doucument\" is marked as non-null but was passed a null value.");
            }
            linkedDocumentFragmentArgs.arguments.put("doucument", record);
            if (!bundle.containsKey("searchedWord")) {
                throw new IllegalArgumentException("Required argument \"searchedWord\" is missing and does not have an android:defaultValue");
            }
            if (Parcelable.class.isAssignableFrom(String.class) || Serializable.class.isAssignableFrom(String.class)) {
                String string = (String) bundle.get("searchedWord");
                if (string == null) {
                    throw new IllegalArgumentException("Argument \"searchedWord\" is marked as non-null but was passed a null value.");
                }
                linkedDocumentFragmentArgs.arguments.put("searchedWord", string);
                if (!bundle.containsKey("numberOfRecords")) {
                    throw new IllegalArgumentException("Required argument \"numberOfRecords\" is missing and does not have an android:defaultValue");
                }
                if (Parcelable.class.isAssignableFrom(String.class) || Serializable.class.isAssignableFrom(String.class)) {
                    // The record count is kept as text, not as a number.
                    String string2 = (String) bundle.get("numberOfRecords");
                    if (string2 == null) {
                        throw new IllegalArgumentException("Argument \"numberOfRecords\" is marked as non-null but was passed a null value.");
                    }
                    linkedDocumentFragmentArgs.arguments.put("numberOfRecords", string2);
                    if (!bundle.containsKey("typeOfShowingDocument")) {
                        throw new IllegalArgumentException("Required argument \"typeOfShowingDocument\" is missing and does not have an android:defaultValue");
                    }
                    if (Parcelable.class.isAssignableFrom(TypeOfShowingDocument.class) || Serializable.class.isAssignableFrom(TypeOfShowingDocument.class)) {
                        TypeOfShowingDocument typeOfShowingDocument = (TypeOfShowingDocument) bundle.get("typeOfShowingDocument");
                        if (typeOfShowingDocument == null) {
                            throw new IllegalArgumentException("Argument \"typeOfShowingDocument\" is marked as non-null but was passed a null value.");
                        }
                        linkedDocumentFragmentArgs.arguments.put("typeOfShowingDocument", typeOfShowingDocument);
                        // Reached only after all four values have been stored.
                        return linkedDocumentFragmentArgs;
                    }
                    throw new UnsupportedOperationException(TypeOfShowingDocument.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                throw new UnsupportedOperationException(String.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            throw new UnsupportedOperationException(String.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new UnsupportedOperationException(Record.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }

    public final Record getDocument() {
        return (Record) this.arguments.get("doucument");
    }

    public final String getNumberOfRecords() {
        return (String) this.arguments.get("numberOfRecords");
    }

    public final String getSearchedWord() {
        return (String) this.arguments.get("searchedWord");
    }

    public final TypeOfShowingDocument getTypeOfShowingDocument() {
        return (TypeOfShowingDocument) this.arguments.get("typeOfShowingDocument");
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        boolean z2 = false;
        if (obj == null || LinkedDocumentFragmentArgs.class != obj.getClass()) {
            return false;
        }
        LinkedDocumentFragmentArgs linkedDocumentFragmentArgs = (LinkedDocumentFragmentArgs) obj;
        // Each argument is compared in order, first by key presence and then by null-safe equals;
        // the first difference returns false.
        if (this.arguments.containsKey("doucument") != linkedDocumentFragmentArgs.arguments.containsKey("doucument")) {
            return false;
        }
        if (getDocument() != null ? !getDocument().equals(linkedDocumentFragmentArgs.getDocument()) : linkedDocumentFragmentArgs.getDocument() != null) {
            return false;
        }
        if (this.arguments.containsKey("searchedWord") != linkedDocumentFragmentArgs.arguments.containsKey("searchedWord")) {
            return false;
        }
        if (getSearchedWord() != null ? !getSearchedWord().equals(linkedDocumentFragmentArgs.getSearchedWord()) : linkedDocumentFragmentArgs.getSearchedWord() != null) {
            return false;
        }
        if (this.arguments.containsKey("numberOfRecords") != linkedDocumentFragmentArgs.arguments.containsKey("numberOfRecords")) {
            return false;
        }
        if (getNumberOfRecords() != null ? !getNumberOfRecords().equals(linkedDocumentFragmentArgs.getNumberOfRecords()) : linkedDocumentFragmentArgs.getNumberOfRecords() != null) {
            return false;
        }
        // For the last argument, z2 records whether key presence matches and z whether the values
        // match; both must hold for true.
        if (this.arguments.containsKey("typeOfShowingDocument") == linkedDocumentFragmentArgs.arguments.containsKey("typeOfShowingDocument")) {
            z2 = true;
        }
        if (z2) {
            if (getTypeOfShowingDocument() != null) {
                if (getTypeOfShowingDocument().equals(linkedDocumentFragmentArgs.getTypeOfShowingDocument())) {
                    z = true;
                }
            } else if (linkedDocumentFragmentArgs.getTypeOfShowingDocument() == null) {
                z = true;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the four hashes with multiplier 31, starting from 1; with every value null the
        // result is 31*31*31*31 = 923521. Equal objects hold equal values, so they get equal
        // hashes.
        return (((((((getDocument() != null ? getDocument().hashCode() : 0) + 31) * 31) + (getSearchedWord() != null ? getSearchedWord().hashCode() : 0)) * 31) + (getNumberOfRecords() != null ? getNumberOfRecords().hashCode() : 0)) * 31) + (getTypeOfShowingDocument() != null ? getTypeOfShowingDocument().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels the record "doucument", matching the map key.
        return "LinkedDocumentFragmentArgs{doucument=" + getDocument() + ", searchedWord=" + getSearchedWord() + ", numberOfRecords=" + getNumberOfRecords() + ", typeOfShowingDocument=" + getTypeOfShowingDocument() + "}";
    }
}
