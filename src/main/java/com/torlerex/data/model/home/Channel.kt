/*
 * Maps the RSS `<channel>` element through Simple XML, which ignores unknown children because
 * `strict` is false. The class is Parcelable so it can be passed between components. The parcel
 * layout is link, description and language, then a 0/1 flag for the item list, then its size and
 * each entry in order. The parcel constructor reads them back in exactly that order.
 */
package com.torlerex.data.model.home

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "channel", strict = false)
data class Channel(
	@field:Element(name = "link") private var link : String?,
	@field:Element(name = "description", required = false) private var description : String?,
	@field:Element(name = "language") private var language : String?,
	@field:ElementList(entry = "item", required = false, inline = true) private var item : List<ChoiceTorlerex>?
) : Parcelable {
	/**
	 * Gives Simple XML an empty instance whose fields it fills from the XML.
	 */
	constructor() : this(null, null, null, null)
	constructor(parcel : Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) {
			null
		} else {
			// The flag keeps null and empty apart. An empty list writes 1 then 0 and reads back as
			// an empty list, while null writes only 0.
			val size = parcel.readInt()
			val list = ArrayList<ChoiceTorlerex>(size)
			for (i in 0 until size) {
				// Each entry consumes its own three strings from the parcel, so the order must
				// match `writeToParcel`.
				list.add(ChoiceTorlerex.CREATOR.createFromParcel(parcel))
			}
			list
		}
	) {
	}

	fun getItem() : List<ChoiceTorlerex>? {
		return item
	}

	override fun writeToParcel(parcel : Parcel, flags : Int) {
		parcel.writeString(link)
		parcel.writeString(description)
		parcel.writeString(language)
		// The local copy lets the compiler smart-cast the mutable property to non-null.
		val item = this.item
		if (item == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(item.size)
			for (torlerex in item) {
				torlerex.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents() : Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Channel> {
		override fun createFromParcel(parcel : Parcel) : Channel {
			return Channel(parcel)
		}

		override fun newArray(size : Int) : Array<Channel?> {
			return arrayOfNulls(size)
		}
	}
}
