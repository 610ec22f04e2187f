/*
 * Wraps the optional "dc" element of an SRU record as an ItemSearchDocument, serving as the model
 * for Simple XML, Moshi and Parcel alike. Moshi handles it through RecordDataJsonAdapter. The
 * parcel holds a 0/1 presence int and, only after a 1, the document's own parcel data, which
 * RecordDataCreator reads back in that order.
 */
package com.torlerex.data.model.search

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@JsonClass(generateAdapter = true)
@Root(name = "srw:recordData", strict = false)
data class RecordData(
        @field:Element(name = "dc") var item: ItemSearchDocument? = null
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.item == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            item!!.writeToParcel(parcel, flags)
        }
    }

    class RecordDataCreator : Parcelable.Creator<RecordData> {
        override fun createFromParcel(parcel: Parcel): RecordData {
            return RecordData(
                    if (parcel.readInt() == 0)
                        null
                    else
                        parcelableCreator<ItemSearchDocument>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RecordData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RecordData> = RecordDataCreator()
    }
}
