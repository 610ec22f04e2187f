/*
 * Holds one search-refinement state (a record count, the searched word, a category, a sort order
 * and five optional filter items) and moves it through Android Parcels. writeToParcel and the
 * Parcel constructor must keep the same order: two strings, two enum names, then, for each of the
 * five filters, an int flag followed by the item's own parcel data when the flag is 1. Enums
 * travel by name and are rebuilt with enumValueOf, which throws if the name matches no constant.
 */
package com.torlerex.data.model.refine

import android.os.Parcel
import android.os.Parcelable

data class Refine(
    @JvmField
    val numberOfRecords : String,
    @JvmField
    val searchedWord : String,
    val searchedCategory : RefineParams,
    val typeOfSort : RefineSortOrder,
    val searchedTypeDoc : RefineInfoTypeItem?,
    val searchedAuthor : RefineInfoTypeItem?,
    val searchedDateEdition : RefineInfoTypeItem?,
    val searchedLanguage : RefineInfoTypeItem?,
    val searchedTopic : RefineInfoTypeItem?

) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. The !! on each string throws if a null was
     * stored. Each takeIf consumes the presence flag first, and reads the item only when the flag
     * is nonzero; otherwise the next read is the following filter's flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        enumValueOf(parcel.readString()!!),
        enumValueOf(parcel.readString()!!),
        parcel.takeIf { it.readInt() != 0 }?.let { RefineInfoTypeItem.createFromParcel(it) },
        parcel.takeIf { it.readInt() != 0 }?.let { RefineInfoTypeItem.createFromParcel(it) },
        parcel.takeIf { it.readInt() != 0 }?.let { RefineInfoTypeItem.createFromParcel(it) },
        parcel.takeIf { it.readInt() != 0 }?.let { RefineInfoTypeItem.createFromParcel(it) },
        parcel.takeIf { it.readInt() != 0 }?.let { RefineInfoTypeItem.createFromParcel(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(numberOfRecords)
        parcel.writeString(searchedWord)
        // Stored by name rather than ordinal, so the matching enumValueOf call in the constructor
        // resolves the same constant even if constants are reordered.
        parcel.writeString(searchedCategory.name)
        parcel.writeString(typeOfSort.name)
        // Each nullable filter is written as 0 when absent, or as 1 followed by the item. This
        // mirrors the takeIf reads in the constructor, and the same pattern repeats for the four
        // filters below.
        if (searchedTypeDoc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchedTypeDoc.writeToParcel(parcel, flags)
        }
        if (searchedAuthor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchedAuthor.writeToParcel(parcel, flags)
        }
        if (searchedDateEdition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchedDateEdition.writeToParcel(parcel, flags)
        }
        if (searchedLanguage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchedLanguage.writeToParcel(parcel, flags)
        }
        if (searchedTopic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchedTopic.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field it needs to rebuild
     * Refine from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Refine> {
        override fun createFromParcel(parcel: Parcel): Refine {
            return Refine(parcel)
        }

        override fun newArray(size: Int): Array<Refine?> {
            return arrayOfNulls(size)
        }
    }
}
