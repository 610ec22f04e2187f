/*
 * Carries the extra data for each record in a search response. Simple XML reads it from XML, Moshi
 * reads and writes it as JSON through its generated adapter, and it is Parcelable so it can pass
 * between Android components.
 */
package com.torlerex.data.model.search

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * link, nqamoyen, typedoc and uri are required XML elements, so a record missing any of them fails
 * to parse. epubFile, infoSupModifiable and thumbnail may be absent and then stay null.
 */
@JsonClass(generateAdapter = true)
@Root(name="srw:extraRecordData", strict=false)
@Parcelize
data class ExtraRecordData (
    @field:Element(name = "epubFile", required = false)
    var ePubFile: String? = null,

    @field:Element(name = "infoSupModifiable", required = false)
    var infoSupModifiable: String? = null,

    @field:Element(name = "link")
    var link: String? = null,

    @field:Element(name = "nqamoyen")
    var nqamoyen: Double? = null,

    @field:Element(name = "thumbnail", required = false)
    var thumbnail: String? = null,

    @field:Element(name = "typedoc")
    var typedoc: String? = null,

    @field:Element(name = "uri")
    var uri: String? = null
): Parcelable
