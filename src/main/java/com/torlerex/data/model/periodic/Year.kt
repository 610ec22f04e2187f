/*
 * Holds the year entries of an XML issues element as plain strings and parcels them through the
 * built-in string-list support of Parcel.
 */
package com.torlerex.data.model.periodic

import android.os.Parcel
import android.os.Parcelable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "issues", strict = false)
data class Year constructor(

    @field:ElementList(
        entry = "year",
        required = false,
        inline = true
    )
    var listOfYears: List<String>? = null
) : Parcelable {
    constructor() : this(listOfYears = null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(listOfYears)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Year> = object : Parcelable.Creator<Year> {
            override fun createFromParcel(parcel: Parcel): Year {
                // createStringArrayList mirrors writeStringList: a null list comes back as null,
                // and each year keeps its position in the list.
                return Year(
                    listOfYears = parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<Year?> {
                return arrayOfNulls(size)
            }
        }
    }
}
