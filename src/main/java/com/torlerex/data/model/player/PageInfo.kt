/*
 * Holds a page's width, height and levels, which are decoded from JSON by Moshi's generated
 * adapter and are Parcelable for passing between Android components.
 */
package com.torlerex.data.model.player

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class PageInfo (
    @Json(name = "width") val width : Int,
    @Json(name = "height") val height: Int,
    @Json(name = "levels") val levels : Int
): Parcelable {
    /**
     * All three fields are non-null ints written as width, height, levels, so the reads need no
     * presence flags but must keep that order.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(levels)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PageInfo> {
        override fun createFromParcel(parcel: Parcel): PageInfo {
            return PageInfo(parcel)
        }

        override fun newArray(size: Int): Array<PageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
