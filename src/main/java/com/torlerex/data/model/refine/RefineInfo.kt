/*
 * Describes one refinement value read from JSON (a count, a value and two optional strings) and
 * moves it through Parcels. @JsonClass makes Moshi use RefineInfoJsonAdapter for this type. The
 * Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.torlerex.data.model.refine

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefineInfo(
    @Json(name = "howMany")
    val howMany : Int,
    @Json(name = "value")
    val value : String,
    @Json(name = "cleanValue")
    @JvmField
    val cleanValue : String? = null,
    @Json(name = "libelleValue")
    val libelleValue : String? = null
) : Parcelable {
    /**
     * The !! on value throws if a null string was stored; the two optional strings may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(howMany)
        parcel.writeString(value)
        parcel.writeString(cleanValue)
        parcel.writeString(libelleValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefineInfo> {
        override fun createFromParcel(parcel: Parcel): RefineInfo {
            return RefineInfo(parcel)
        }

        override fun newArray(size: Int): Array<RefineInfo?> {
            return arrayOfNulls(size)
        }
    }
}
