/*
 * A document entry with id, type, title, thumbnail, creator and a checked flag, which moves both
 * through Moshi JSON and through a Parcel; only docType may be null.
 */
package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Document(
    @JvmField
    var id: String = "",
    @JvmField
    var docType: String? = "",
    @JvmField
    var title: String = "",
    @JvmField
    var thumbnail: String = "",
    @JvmField
    var creator: String = "",
    var isChecked: Boolean = false
) : Parcelable {
    // The fields above are read directly by some Java callers, the accessors below by the others
    // (the database code and its adapters).
    fun getId() = id
    fun setId(value: String) { id = value }
    fun getDocType() = docType
    fun setDocType(value: String?) { docType = value }
    fun getTitle() = title
    fun setTitle(value: String) { title = value }
    fun getThumbnail() = thumbnail
    fun setThumbnail(value: String) { thumbnail = value }
    fun getCreator() = creator
    fun setCreator(value: String) { creator = value }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel, and isChecked travels as the int 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.docType)
        out.writeString(this.title)
        out.writeString(this.thumbnail)
        out.writeString(this.creator)
        out.writeInt(if (this.isChecked) 1 else 0)
    }

    class DocumentCreator : Parcelable.Creator<Document> {
        override fun createFromParcel(source: Parcel): Document {
            // The assertions throw if the parcel holds null at the id, title, thumbnail or creator
            // position; docType is read without one because its property is nullable.
            return Document(
                source.readString()!!, source.readString(), source.readString()!!,
                source.readString()!!, source.readString()!!, source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find it when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Document> = DocumentCreator()
    }
}
