/*
 * Binds an XML record element that holds an optional header and a metadata child, and makes it
 * Parcelable by nesting each child's own parcel data behind a presence flag. metadata is declared
 * without required=false, so Simple XML treats it as mandatory.
 */
package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "record", strict = false)
data class Record(
    @field:[Element(name = "header", required = false)]
    private var header: Header? = null,
    @field:[Element(name="metadata")]
    var metadata: MetaData? =null
): Parcelable {

    /**
     * The header flag and data are read before metadata to match writeToParcel. The metadata test
     * is written as != 0, but it means the same as the header's == 0 test with the branches
     * swapped.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Header.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) MetaData.CREATOR.createFromParcel(parcel) else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header!!.writeToParcel(parcel, flags)
        }
        if (metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Record> {
        override fun createFromParcel(parcel: Parcel): Record {
            return Record(parcel)
        }

        override fun newArray(size: Int): Array<Record?> {
            return arrayOfNulls(size)
        }
    }

}
