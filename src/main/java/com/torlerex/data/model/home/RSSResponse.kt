/*
 * Models the root `<rss>` element, read by Simple XML with the listed namespace prefixes declared.
 * Its one required `<channel>` element lands in `channel`. The parcel form is a 0/1 presence flag
 * followed, when it is 1, by the `Channel` layout. A missing channel therefore costs a single int.
 */
package com.torlerex.data.model.home

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root

/**
 * With `strict` set to false, unknown elements and attributes in the feed are skipped instead of
 * failing the parse.
 */
@Root(name = "rss", strict = false)
@NamespaceList(
	value = [
		(Namespace(reference = "http://purl.org/rss/1.0/modules/content/", prefix = "content")),
		(Namespace(reference = "http://purl.org/dc/elements/1.1/", prefix = "dc")),
		(Namespace(reference = "http://xmlns.com/foaf/0.1/", prefix = "foaf")),
		(Namespace(reference = "http://ogp.me/ns#", prefix = "og")),
		(Namespace(reference = "http://www.w3.org/2000/01/rdf-schema#", prefix = "rdfs")),
		(Namespace(reference = "http://rdfs.org/sioc/ns#", prefix = "sioc")),
		(Namespace(reference = "http://rdfs.org/sioc/types#", prefix = "sioct")),
		(Namespace(reference = "http://www.w3.org/2004/02/skos/core#", prefix = "skos")),
		(Namespace(reference = "http://www.w3.org/2001/XMLSchema#", prefix = "xsd")),
		(Namespace(reference = "2.0", prefix = "version")),
		(Namespace(reference = "https://content.example/selection.xml", prefix = "base"))
	]
)
data class RSSResponse(
	@field:Element(name = "channel") private var channel : Channel?
) : Parcelable {
	// Lets the deserialiser create an empty instance before it sets `channel`.
	constructor() : this(null)
	// Reads the presence flag first and only hands the rest of the parcel to `Channel.CREATOR`
	// when the flag is non-zero.
	constructor(parcel : Parcel) : this(
		if (parcel.readInt() == 0) null else Channel.CREATOR.createFromParcel(parcel)
	) {
	}

	fun getChannel() : Channel? {
		return channel
	}

	override fun writeToParcel(parcel : Parcel, flags : Int) {
		// The local copy allows the smart cast to non-null on the mutable property.
		val channel = this.channel
		if (channel == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			channel.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents() : Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RSSResponse> {
		override fun createFromParcel(parcel : Parcel) : RSSResponse {
			return RSSResponse(parcel)
		}

		override fun newArray(size : Int) : Array<RSSResponse?> {
			return arrayOfNulls(size)
		}
	}
}
