/*
 * Represents search results parsed from an XML results element: an optional countResults
 * attribute, the query text and a list of item elements. It is Parcelable, with the items written
 * inline so the whole result can be rebuilt from one parcel.
 */
package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "results", strict = false)
data class PlayerSearchResult(
    @field:[Attribute(name="countResults", required = false)]
    private var countResults: String? = null,
    @field:[Element(name = "query", required = false)]
    var query: String? = null,
    @field:[ElementList(name = "items", required = false)]
    var items: List<PlayerSearchResultItem>? = null
): Parcelable {

    // The item list is written as a presence flag, its size, then each item.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The stored size sets the list capacity, and exactly that many items are read so the
            // parcel position ends just after the last item.
            val size = parcel.readInt()
            val list = ArrayList<PlayerSearchResultItem>(size)
            for (i in 0 until size) {
                list.add(PlayerSearchResultItem.CREATOR.createFromParcel(parcel))
            }
            list
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countResults)
        parcel.writeString(query)
        // Example: two items write 1, 2 and then both items. An empty list writes 1, 0 and comes
        // back empty rather than null, while a null list writes only 0.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            for (item in items!!) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerSearchResult> {
        override fun createFromParcel(parcel: Parcel): PlayerSearchResult {
            return PlayerSearchResult(parcel)
        }

        override fun newArray(size: Int): Array<PlayerSearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
