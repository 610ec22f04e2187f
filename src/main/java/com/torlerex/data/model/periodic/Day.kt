/*
 * Holds a month, day and ark string as an immutable value and carries it between Android
 * components through a Parcel. writeToParcel and CREATOR.createFromParcel must keep the same order
 * of the three strings, since the parcel holds no field names.
 */
package com.torlerex.data.model.periodic

import android.os.Parcel
import android.os.Parcelable

data class Day constructor(
    @JvmField
    val month: String,
    @JvmField
    val day: String,
    @JvmField
    val ark: String
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(month)
        parcel.writeString(day)
        parcel.writeString(ark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Day> = object : Parcelable.Creator<Day> {
            override fun createFromParcel(parcel: Parcel): Day {
                // Each read is forced non-null with !!, so a parcel whose string slot holds null
                // throws a NullPointerException instead of building a Day.
                return Day(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Day?> {
                return arrayOfNulls(
                    size=size
                )
            }
        }
    }
}
