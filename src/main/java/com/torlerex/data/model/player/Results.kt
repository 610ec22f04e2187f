/*
 * Holds one parsed results record read by Simple XML, with every element optional and the root
 * non-strict so unknown elements are skipped, and lets it travel between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel work as a pair and walk the same fixed
 * field order. Each nested object (notice, video, sounds) is preceded by an int flag, 0 for null
 * and 1 for present, followed by that object's own parcel form. getMediaType maps the raw typedoc
 * string to a TypeOfDocument.
 */
package com.torlerex.data.model.player

import com.torlerex.global.enumeration.TypeOfDocument
import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "results", strict = false)
data class Results(
    @field:Element(name = "title", required = false)
    @param:Element(name = "title", required = false)
    val title: String? = null,

    @field:Element(name = "notice", required = false)
    @param:Element(name = "notice", required = false)
    val notice: Notice? = null,

    @field:Element(name = "provenance", required = false)
    @param:Element(name = "provenance", required = false)
    val provenance: String? = null,

    @field:Element(name = "source", required = false)
    @param:Element(name = "source", required = false)
    val source: String? = null,

    @field:Element(name = "typedoc", required = false)
    @param:Element(name = "typedoc", required = false)
    val typeDoc: String? = null,

    @field:Element(name = "first_indexation_date", required = false)
    @param:Element(name = "first_indexation_date", required = false)
    val firstIndexationDate: String? = null,

    @field:Element(name = "mode_indexation", required = false)
    @param:Element(name = "mode_indexation", required = false)
    val modeIndexation: String? = null,

    @field:Element(name = "video", required = false)
    @param:Element(name = "video", required = false)
    val video: Video? = null,

    @field:Element(name = "sounds", required = false)
    @param:Element(name = "sounds", required = false)
    val sounds: Sound? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Results> {
        override fun createFromParcel(parcel: Parcel): Results {
            // Reads fields in exactly the order writeToParcel writes them, and the flag int read
            // before each nested object decides whether that type's creator is called or the field
            // is left null, so adding or reordering a field must change both methods together.
            return Results(
                title = parcel.readString(),
                notice = if (parcel.readInt() == 0) null else Notice.createFromParcel(parcel),
                provenance = parcel.readString(),
                source = parcel.readString(),
                typeDoc = parcel.readString(),
                firstIndexationDate = parcel.readString(),
                modeIndexation = parcel.readString(),
                video = if (parcel.readInt() == 0) null else Video.createFromParcel(parcel),
                sounds = if (parcel.readInt() == 0) null else Sound.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Results?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // For a null notice only the 0 is written and no body follows, so the reader must check
        // the flag before calling Notice.createFromParcel.
        parcel.writeInt(if (notice == null) 0 else 1)
        notice?.writeToParcel(parcel, flags)
        parcel.writeString(provenance)
        parcel.writeString(source)
        parcel.writeString(typeDoc)
        parcel.writeString(firstIndexationDate)
        parcel.writeString(modeIndexation)
        parcel.writeInt(if (video == null) 0 else 1)
        video?.writeToParcel(parcel, flags)
        parcel.writeInt(if (sounds == null) 0 else 1)
        sounds?.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0 because none of the written fields are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * Determine the media type for this result from its document type;
     * anything that is neither audio nor video is treated as an image
     */
    fun getMediaType(): TypeOfDocument {
        // Comparison is exact and case-sensitive: "sonore" gives AUDIO, "video" or "videos" gives
        // VIDEO, while a null typeDoc or a value such as "Video" falls through to IMAGE.
        return when {
            typeDoc == "sonore" -> TypeOfDocument.AUDIO
            typeDoc == "videos" || typeDoc == "video" -> TypeOfDocument.VIDEO
            else -> TypeOfDocument.IMAGE
        }
    }
}
