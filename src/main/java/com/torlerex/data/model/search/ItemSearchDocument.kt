/*
 * Holds one oai_dc:dc record from a search result. Each of its fourteen properties is a list of
 * the text of every element with that name, so a record with two creator elements yields a
 * two-item creator list. It can also be serialized by Moshi and is Parcelable.
 */
package com.torlerex.data.model.search

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Inline lists read repeated sibling elements directly under the root, with no wrapper element.
 * identifier is the only list marked required, so a record without any identifier fails to parse,
 * while any other missing name leaves its list null.
 */
@JsonClass(generateAdapter = true)
@Root(name="oai_dc:dc",strict = false)
@Parcelize
data class ItemSearchDocument (

    @field:ElementList(entry = "contributor", required=false,inline=true)
    var contributor: List<String>?=null,

    @field:ElementList(entry = "creator", required=false,inline=true)
    var creator: List<String>?=null,

    @field:ElementList(entry = "date", required=false,inline=true)
    var date: List<String>?=null,

    @field:ElementList(entry = "description", required=false,inline=true)
    var description: List<String>?=null,

    @field:ElementList(entry = "format", required=false,inline=true)
    var format: List<String>?=null,

    @field:ElementList(entry = "identifier",inline=true)
    var identifier: List<String>?=null,

    @field:ElementList(entry = "language", required=false,inline=true)
    var language: List<String>?=null,

    @field:ElementList(entry = "publisher", required=false,inline=true)
    var publisher: List<String>?=null,

    @field:ElementList(entry = "relation", required=false,inline=true)
    var relation: List<String>?=null,

    @field:ElementList(entry = "rights", required=false,inline=true)
    var rights: List<String>?=null,

    @field:ElementList(entry = "source", required=false,inline=true)
    var source: List<String>?=null,

    @field:ElementList(entry = "subject", required=false,inline=true)
    var subject: List<String>?=null,

    @field:ElementList(entry = "title", required=false,inline=true)
    var title: List<String>?=null,

    @field:ElementList(entry = "type", required=false,inline=true)
    var type: List<String>?=null
): Parcelable
