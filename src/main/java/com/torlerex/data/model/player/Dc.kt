package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root

/**
 * With strict off, elements and attributes not declared below are ignored instead of failing the
 * parse.
 */
@Root(name = "oai_dc:dc", strict = false)
@NamespaceList(Namespace(reference = "http://purl.org/dc/elements/1.1//", prefix = "dc"),
    Namespace(reference = "http://www.openarchives.org/OAI/2.0/oai_dc/", prefix = "oai_dc"),
    Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi"))
/**
 * Identifier and title lack required = false, so a record without them fails to deserialize.
 */
data class Dc(
    @field:Attribute(name = "schemaLocation", required = false)
    private val schemaLocation: String? = null,
    @field:ElementList(entry = "contributor", inline = true, required = false)
    private val contributor: List<String>? = null,
    @field:ElementList(entry = "creator", inline = true, required = false)
    val creator: List<String>? = null,
    @field:ElementList(entry = "date", inline = true, required = false)
    val date: List<String>? = null,
    @field:ElementList(entry = "description", inline = true, required = false)
    val description: List<String>? = null,
    @field:ElementList(entry = "format", inline = true, required = false)
    val format: List<String>? = null,
    @field:ElementList(entry = "identifier", inline = true)
    val identifier: List<String>? = null,
    @field:ElementList(entry = "language", inline = true, required = false)
    private val language: List<String>? = null,
    @field:ElementList(inline = true, required = false, name = "publisher")
    private val publisher: List<String>? = null,
    @field:ElementList(entry = "relation", inline = true, required = false)
    val relation: List<String>? = null,
    @field:ElementList(entry = "rights", inline = true, required = false)
    private val rights: List<String>? = null,
    @field:Element(name = "source", required = false)
    val source: String? = null,
    @field:ElementList(entry = "subject", inline = true, required = false)
    private val subject: List<String>? = null,
    @field:ElementList(entry = "title", inline = true)
    val title: List<String>? = null,
    @field:ElementList(entry = "type", inline = true, required = false)
    private val type: List<String>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Field order here must match the argument order in createFromParcel exactly; any change must
    // be made in both places.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.schemaLocation)
        out.writeStringList(this.contributor)
        out.writeStringList(this.creator)
        out.writeStringList(this.date)
        out.writeStringList(this.description)
        out.writeStringList(this.format)
        out.writeStringList(this.identifier)
        out.writeStringList(this.language)
        out.writeStringList(this.publisher)
        out.writeStringList(this.relation)
        out.writeStringList(this.rights)
        // Source is a single element, so it is written with writeString, not as a list, and read
        // back with readString in the same slot.
        out.writeString(this.source)
        out.writeStringList(this.subject)
        out.writeStringList(this.title)
        out.writeStringList(this.type)
    }

    class DcCreator : Parcelable.Creator<Dc> {
        override fun createFromParcel(source: Parcel): Dc {
            // Arguments are positional: schemaLocation, then the fourteen fields in declaration
            // order, with source read as a plain string at position twelve.
            return Dc(
                source.readString(), source.createStringArrayList(),
                source.createStringArrayList(), source.createStringArrayList(),
                source.createStringArrayList(), source.createStringArrayList(),
                source.createStringArrayList(), source.createStringArrayList(),
                source.createStringArrayList(), source.createStringArrayList(),
                source.createStringArrayList(), source.readString(), source.createStringArrayList(),
                source.createStringArrayList(), source.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<Dc?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dc> = Dc.DcCreator()
    }
}
