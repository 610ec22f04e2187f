/*
 * Holds the list of issue entries that Simple XML reads from an issues element, each issue
 * becoming a MonthItem, and parcels that list. writeToParcel writes a 1/0 presence flag, then the
 * count, then each MonthItem in order. CREATOR reads the same sequence back and hands each element
 * to MonthItem.CREATOR, so the two methods must stay in step.
 */
package com.torlerex.data.model.periodic

import android.os.Parcel
import android.os.Parcelable

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "issues", strict = false)
data class Month constructor(

    @field:ElementList(
        entry = "issue",
        required = false,
        inline = true
    )
    var listOfDays: List<MonthItem>? = null
) : Parcelable {

    /**
     * Builds a Month whose listOfDays is null, for callers that need a no-argument constructor.
     */
    constructor() : this(listOfDays= null)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOfDays?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (monthItem in it){
                monthItem.writeToParcel(
                    dest,
                    flags
                )
            }
        }?: run {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Month> = object : Parcelable.Creator<Month> {
            override fun createFromParcel(parcel: Parcel): Month {

                // A 0 flag means listOfDays was null when written; an empty list is written as
                // flag 1 and size 0, so it comes back as an empty list rather than null.
                val isNull = parcel.readInt() == 0
                if(isNull){
                    return Month(
                        listOfDays = null
                    )
                }else {
                    val size: Int = parcel.readInt()
                    val listOfDays: MutableList<MonthItem> = mutableListOf();
                    for (index in 0 until size) {
                        listOfDays.add(
                            MonthItem.CREATOR.createFromParcel(
                                parcel
                            )
                        );
                    }
                    return Month(
                        listOfDays = listOfDays
                    )
                }


            }

            override fun newArray(size: Int): Array<Month?> {
                return arrayOfNulls(size)
            }
        }
    }
}
