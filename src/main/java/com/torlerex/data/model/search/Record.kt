/*
 * Holds one record of an SRU XML response, read by Simple XML, and writes itself into an Android
 * Parcel by hand. writeToParcel and RecordCreator must handle the fields in the same order: three
 * strings, a 0/1 presence int then RecordData, two strings, then a presence int and
 * ExtraRecordData. Simple XML's required defaults to true, so every annotated element except
 * recordData must appear in the XML.
 */
package com.torlerex.data.model.search

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Parsed from SRU XML by Simple XML. strict = false ignores unexpected elements. recordId has no XML
 * annotation, so parsing never sets it and it keeps the no-arg default.
 */
@Root(name = "srw:record", strict = false)
data class Record(
        @JvmField var recordId: String,
        @field:Element(name = "recordSchema") var recordSchema: String?,
        @field:Element(name = "recordPacking") var recordPacking: String?,
        @field:Element(name = "recordData", required = false) var recordData: RecordData?,
        @field:Element(name = "recordIdentifier") var recordIdentifier: String?,
        @field:Element(name = "recordPosition") var recordPosition: String?,
        @field:Element(
                name = "extraRecordData"
        ) var extraRecordData: ExtraRecordData?): Parcelable {

    /**
     * Simple XML needs a no-arg constructor. recordId starts as an empty string because it is non-null.
     */
    constructor() : this("", null, null, null, null, null, null)

    override fun describeContents(): Int = 0

    /**
     * The order of writes here is the parcel format; adding or moving a field means changing
     * createFromParcel the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.recordId)
        dest.writeString(this.recordSchema)
        dest.writeString(this.recordPacking)
        // Writes 0 for null, else 1 followed by the nested data, so the reader knows whether to
        // call the nested creator.
        if (this.recordData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            recordData!!.writeToParcel(dest, flags)
        }
        dest.writeString(this.recordIdentifier)
        dest.writeString(this.recordPosition)
        if (this.extraRecordData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extraRecordData!!.writeToParcel(dest, flags)
        }
    }

    class RecordCreator : Parcelable.Creator<Record> {
        override fun createFromParcel(parcel: Parcel): Record {
            // readString()!! is needed because recordId is non-null; it was written from a
            // non-null String, so it reads back non-null.
            return Record(parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0)
                        null
                    else
                        RecordData.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0)
                        null
                    else
                        parcelableCreator<ExtraRecordData>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Record?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Record> = RecordCreator()
    }
}
