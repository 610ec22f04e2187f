/*
 * Holds a cached document, built by a Moshi-generated JSON adapter, with its type, title, optional
 * nested Sound and Book, and an optional thumbnail url. It is parcelled by chaining into the
 * nested objects' own writers. The layout is id, type name, title, a flag plus the Sound, a flag
 * plus the Book, and then the thumbnail url. createFromParcel must read in exactly that order.
 */
package com.torlerex.data.model.player

import com.squareup.moshi.JsonClass

import com.torlerex.global.enumeration.TypeOfDocument

import android.os.Parcel
import android.os.Parcelable

/**
 * MODEL
 * Parsed from JSON object.
 *
 * Representation of a cached document.
 * */
@JsonClass(generateAdapter = true)
data class CachedDocument constructor(

    var id: String = "",
    var docType: TypeOfDocument = TypeOfDocument.IMAGE,
    var title: String = "",
    var sound: Sound? = null,
    var book: Book? = null,

    //Thumbnail url.
    var thumbnailUrl: String? = null

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The enum is stored by its name, so renaming a TypeOfDocument constant makes valueOf throw
        // on parcels written before the rename.
        dest.writeString(docType.name)
        dest.writeString(title)

        // Each nested object is preceded by 1 if present or 0 if null, and the reader checks this
        // flag before calling the matching CREATOR.
        sound?.let {
            dest.writeInt(1)
            sound!!.writeToParcel(dest, flags)
        }?: run{
            dest.writeInt(0)
        }

        book?.let {
            dest.writeInt(1)
            book!!.writeToParcel(dest, flags)
        }?: run{
            dest.writeInt(0)
        }

        dest.writeString(thumbnailUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CachedDocument> = object : Parcelable.Creator<CachedDocument> {
            override fun createFromParcel(parcel: Parcel): CachedDocument {
                // Arguments are evaluated from top to bottom, which fixes the read order. The
                // sound test is written as == 0 and the book test as != 0, but both treat 0 as
                // null.
                return CachedDocument(
                    id = parcel.readString()!!,
                    docType = TypeOfDocument.valueOf(parcel.readString()!!),
                    title = parcel.readString()!!,
                    sound = if(parcel.readInt() == 0) null else Sound.CREATOR.createFromParcel(parcel),
                    book = if(parcel.readInt() != 0) Book.CREATOR.createFromParcel(parcel) else null,
                    thumbnailUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CachedDocument?> {
                return arrayOfNulls(size)
            }
        }
    }


}
