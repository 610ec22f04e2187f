/*
 * Holds a book read from a livre XML element: an optional pages list and an optional structure,
 * plus an id that has no XML mapping and defaults to empty. Parcelling writes the id, then pages
 * as a presence flag, a count and each Page, then structure as a presence flag followed by its own
 * data. createFromParcel reads back the same sequence, handing nested data to Page.CREATOR and
 * Structure.CREATOR.
 */
package com.torlerex.data.model.player

import android.os.Parcel
import android.os.Parcelable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * MODEL
 * Parsed from XML.
 *
 * Class representing the entire book and its pages.
 * */
@Root(name = "livre", strict = false)
data class Book constructor(

    var id:String = "",

    @field:ElementList(
        required = false,
        name="pages"
    )
    var pages: List<Page>? = null,

    @field:Element(
        name="structure",
        required = false
    )
    var structure: Structure? = null
) : Parcelable {

    /**
     * Builds a Book with an empty id and both children null.
     */
    constructor() : this("", null, null)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)

        //pages
        pages?.let {
            dest.writeInt(1)
            dest.writeInt(pages!!.size)
            for (page in pages!!){
                page.writeToParcel(dest, flags)
            }
        }?: run {
            dest.writeInt(0)
        }


        //structure
        structure?.let {
            dest.writeInt(1)
            structure!!.writeToParcel(dest, flags)
        }?: run {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Book> = object : Parcelable.Creator<Book> {
            override fun createFromParcel(parcel: Parcel): Book {

                val id = parcel.readString()!!

                var pages: MutableList<Page>? = null
                var structure: Structure? = null

                // Flag 0 means pages was null; an empty list wrote flag 1 and size 0, so it reads
                // back as an empty list.
                if(parcel.readInt() == 0){
                    //pages is null
                    pages = null
                }else{
                    val size: Int = parcel.readInt()
                    pages = mutableListOf()
                    for (index in 0 until size) {
                        pages.add(
                            Page.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                }

                // The structure flag is read only after every page has been consumed, because each
                // Page reads its fields from the same parcel position.
                structure = if(parcel.readInt() == 0) null else Structure.CREATOR.createFromParcel(parcel)



                return Book(
                    id = id,
                    pages = pages,
                    structure = structure
                )
            }

            override fun newArray(size: Int): Array<Book?> {
                return arrayOfNulls(size)
            }
        }
    }
}
