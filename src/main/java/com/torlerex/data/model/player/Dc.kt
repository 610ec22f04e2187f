/*
 * Maps a Dublin Core oai_dc:dc record onto a Parcelable data class using Simple XML annotations,
 * with non-strict parsing that ignores undeclared elements and attributes. Most fields are lists
 * because each element may repeat, and the inline lists collect repeated sibling elements
 * directly. writeToParcel and DcCreator must keep the same field order, because a Parcel is read
 * back purely by position.
 */
package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root

@Root(name = "oai_dc:dc", strict = false)
@NamespaceList(Namespace(reference = "http://purl.org/dc/elements/1.1//", prefix = "dc"),
    Namespace(reference = "http://www.openarchives.org/OAI/2.0/oai_dc/", prefix = "oai_dc"),
    Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi"))
/**
 * identifier and title keep the annotation default required = true, so a record lacking either one
 * does not deserialize. Every other field may be absent and stays null, and source is a single
 * element rather than a list.
 */
data class Dc(
    @field:Attribute(name = "schemaLocation", required = false)
    private var schemaLocation: String? = null,
    @field:ElementList(entry = "contributor", inline = true, required = false)
    private var contributor: List<String>? = null,
    @field:ElementList(entry = "creator", inline = true, required = false)
    var creator: List<String>? = null,
    @field:ElementList(entry = "date", inline = true, required = false)
    var date: List<String>? = null,
    @field:ElementList(entry = "description", inline = true, required = false)
    var description: List<String>? = null,
    @field:ElementList(entry = "format", inline = true, required = false)
    var format: List<String>? = null,
    @field:ElementList(entry = "identifier", inline = true)
    var identifier: List<String>? = null,
    @field:ElementList(entry = "language", inline = true, required = false)
    private var language: List<String>? = null,
    @field:ElementList(entry = "publisher", inline = true, required = false)
    var publisher: List<String>? = null,
    @field:ElementList(entry = "relation", inline = true, required = false)
    var relation: List<String>? = null,
    @field:ElementList(entry = "rights", inline = true, required = false)
    private var rights: List<String>? = null,
    @field:Element(name = "source", required = false)
    var source: String? = null,
    @field:ElementList(entry = "subject", inline = true, required = false)
    private var subject: List<String>? = null,
    @field:ElementList(entry = "title", inline = true)
    var title: List<String>? = null,
    @field:ElementList(entry = "type", inline = true, required = false)
    private var type: List<String>? = null
) : Parcelable {
    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The write order is schemaLocation, the ten lists from contributor to rights, source, then
    // subject, title and type. A null list is written as a marker that createStringArrayList reads
    // back as null, so null and empty lists stay distinct.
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
        out.writeString(this.source)
        out.writeStringList(this.subject)
        out.writeStringList(this.title)
        out.writeStringList(this.type)
    }

    class DcCreator : Parcelable.Creator<Dc> {
        override fun createFromParcel(source: Parcel): Dc {
            // Arguments are positional and follow the constructor order, which matches the write
            // order: one string, ten lists, the source string, then three lists. Adding a field
            // means changing all three places together.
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
