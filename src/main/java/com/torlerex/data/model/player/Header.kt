/*
 * Holds the identifier from a header element, parsed by Simple XML with unknown children ignored,
 * and passes it through a Parcel as a single string.
 */
package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "header", strict = false)
data class Header @JvmOverloads constructor(
    @field:[Element(name = "identifier", required = false)]
    private var identifier: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.identifier)
    }

    class HeaderCreator : Parcelable.Creator<Header> {
        override fun createFromParcel(source: Parcel): Header {
            return Header(source.readString())
        }

        override fun newArray(size: Int): Array<Header?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Header> = HeaderCreator()
    }
}
