/*
 * Holds one issue entry from the XML: the element text as date, plus the optional ark and
 * dayOfYear attributes. All three are nullable because the XML may omit them, and the entry is
 * parcelled field by field.
 */
package com.torlerex.data.model.periodic

import android.os.Parcel
import android.os.Parcelable

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Text

data class MonthItem constructor(

    @field:Text(data = true)
    var date: String? = null,

    @field:Attribute(name = "ark", required = false)
    var ark: String? = null,

    @field:Attribute(name = "dayOfYear", required = false)
    var dayOfYear: String? = null

) : Parcelable {

    constructor() : this(date = null, ark = null, dayOfYear = null)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(ark)
        dest.writeString(dayOfYear)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthItem> = object : Parcelable.Creator<MonthItem> {
            override fun createFromParcel(parcel: Parcel): MonthItem {

                // The reads follow writeToParcel's order of date, ark, dayOfYear, and readString
                // returns null where null was written, so missing attributes survive the round
                // trip.
                return MonthItem(
                    date = parcel.readString(),
                    ark = parcel.readString(),
                    dayOfYear = parcel.readString()
                )

            }

            override fun newArray(size: Int): Array<MonthItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
