/*
 * Binds an XML notice element to an optional record child and makes it Parcelable, so a parsed
 * notice can pass intact between Android components.
 */
package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "notice", strict = false)
data class Notice(
    @field:[Element(name="record", required = false)]
    var record: Record? = null
): Parcelable {
    /**
     * Reads the presence flag from writeToParcel; on 1, the next bytes go to Record's creator,
     * which must read exactly what Record.writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Record.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (record == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            record!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notice> {
        override fun createFromParcel(parcel: Parcel): Notice {
            return Notice(parcel)
        }

        override fun newArray(size: Int): Array<Notice?> {
            return arrayOfNulls(size)
        }
    }
}
