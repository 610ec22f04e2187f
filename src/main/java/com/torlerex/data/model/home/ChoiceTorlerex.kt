/*
 * Holds one feed `<item>` with title, link and source. Each of these is optional in the XML and is
 * null when absent. It is parceled as three strings in the order title, link, source, and the
 * parcel constructor reads them back in that same order.
 */
package com.torlerex.data.model.home

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
data class ChoiceTorlerex(
	@field:Element(name = "title", required = false) private var title : String?,
	@field:Element(name = "link", required = false) private var link : String?,
	@field:Element(name = "source", required = false) private var source : String?
) : Parcelable {
	constructor() : this(null, null, null)
	constructor(parcel : Parcel) : this(
		parcel.readString(), parcel.readString(), parcel.readString()
	)

	fun getLink() : String? {
		return link
	}

	fun getSource() : String? {
		return source
	}

	fun getTitle() : String? {
		return title
	}

	override fun writeToParcel(parcel : Parcel, flags : Int) {
		parcel.writeString(title)
		parcel.writeString(link)
		parcel.writeString(source)
	}

	override fun describeContents() : Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ChoiceTorlerex> {
			override fun createFromParcel(parcel : Parcel) : ChoiceTorlerex {
				return ChoiceTorlerex(parcel)
			}

			override fun newArray(size : Int) : Array<ChoiceTorlerex?> {
				return arrayOfNulls(size)
			}
		}
	}
}
