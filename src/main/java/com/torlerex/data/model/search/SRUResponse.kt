/*
 * Models the root of an SRU searchRetrieveResponse as Simple XML reads it, with the namespace
 * prefixes bound on the root, and parcels it by hand for Android. Each Record in records is
 * written after a presence int and a count, through Record's own writeToParcel, and read back
 * through Record.CREATOR. writeToParcel and SRUResponseCreator must keep the same field order, and
 * the private echoedSearchRetrieveRequest travels in the parcel too.
 */
package com.torlerex.data.model.search

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root

/**
 * With required left at its default of true, version, echoedSearchRetrieveRequest, numberOfRecords
 * and records must be present in the XML, while extraResponseData and nextRecordPosition may be
 * missing.
 */
@Root(name = "srw:searchRetrieveResponse", strict = false)
@NamespaceList(
        Namespace(reference = "http://torlerex.bnf.fr/namespaces/torlerex/", prefix = "ns7"),
        Namespace(reference = "http://www.openarchives.org/OAI/2.0/oai_dc/", prefix = "oai_dc"),
        Namespace(reference = "http://bibnum.bnf.fr/NS/onix_dc/", prefix = "onix_dc"),
        Namespace(reference = "http://www.loc.gov/zing/srw/", prefix = "srw"),
        Namespace(reference = "http://www.editeur.org/onix/2.1/reference/", prefix = "onix"),
        Namespace(reference = "http://purl.org/dc/elements/1.1/", prefix = "dc"))
data class SRUResponse(
	@field:Element(name = "version") var version: String?,
	@field:Element(name = "echoedSearchRetrieveRequest") private var echoedSearchRetrieveRequest: EchoedSearchRetrieveRequest?,
	@field:Element(name = "numberOfRecords") var numberOfRecords: Int?,
	@field:Element(name = "extraResponseData", required = false) var extraResponseData: String?,
	@field:ElementList(name = "records") var records: List<Record>?,
	@field:Element(name = "nextRecordPosition", required = false) var nextRecordPosition: String?
):Parcelable {

    /**
     * Simple XML needs this no-arg constructor; every field starts null until parsing fills it.
     */
    constructor() : this(null, null, null, null, null, null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.version)
        if (this.echoedSearchRetrieveRequest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            echoedSearchRetrieveRequest!!.writeToParcel(dest, flags)
        }

        // A nullable Int has no parcel form of its own, so a presence int comes first: 25 is
        // written as 1, 25 and null as a single 0.
        if (this.numberOfRecords == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.numberOfRecords!!)
        }
        dest.writeString(this.extraResponseData)
        // Records go as 1, the count, then each record: three records give 1, 3 and three Record
        // blocks, an empty list gives 1, 0, and null gives 0.
        if (this.records == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.records!!.size)
            for (i in this.records!!) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeString(this.nextRecordPosition)
    }

    class SRUResponseCreator : Parcelable.Creator<SRUResponse> {
        override fun createFromParcel(parcel: Parcel): SRUResponse {
            val version = parcel.readString()
            val echoedSearchRetrieveRequest_  = if (parcel.readInt() == 0)
                    null else  parcelableCreator<EchoedSearchRetrieveRequest>().createFromParcel(parcel)

            val numberOfRecords = if (parcel.readInt() == 0)
                    null else parcel.readInt()

            val extraResponseData = parcel.readString()
            val records_ = if (parcel.readInt() == 0) {
                null
            } else {
                // The count read here sizes the list up front and bounds the loop, so it must be
                // the value writeToParcel put after the presence flag.
                val i = parcel.readInt()
                val arrayList = ArrayList<Record>(i)

                for (j in 0 until i) {
                    arrayList.add(Record.CREATOR.createFromParcel(parcel))
                }
                arrayList
            }
            val nextRecordPosition = parcel.readString()
            return SRUResponse(
                version,
                echoedSearchRetrieveRequest_,
                numberOfRecords,
                extraResponseData,
                records_,
                nextRecordPosition)
        }

        override fun newArray(size: Int): Array<SRUResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SRUResponse> = SRUResponseCreator()
    }
}
