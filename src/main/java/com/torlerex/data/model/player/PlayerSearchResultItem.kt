/*
 * Holds one search hit parsed from an XML item element, with a page id and content text. query has
 * no XML annotation, so it isn't read from the element. It is Parcelable as three strings in a
 * fixed order.
 */
package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class PlayerSearchResultItem(
    @field:[Element(name = "p_id", required = false)]
    var pageId: String? = null,
    @field:[Element(name = "content", required = false)]
    var content: String? = null,
    var query: String? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * writeString accepts null, so any field may be null, and the constructor reads them back in
     * the same order: pageId, content, query.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageId)
        parcel.writeString(content)
        parcel.writeString(query)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerSearchResultItem> {
        override fun createFromParcel(parcel: Parcel): PlayerSearchResultItem {
            return PlayerSearchResultItem(parcel)
        }

        override fun newArray(size: Int): Array<PlayerSearchResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
