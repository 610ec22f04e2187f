/*
 * Holds the query and version echoed back in a search response; both XML elements are required,
 * and unknown elements are ignored.
 */
package com.torlerex.data.model.search

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name="srw:echoedSearchRetrieveRequest", strict = false)
@Parcelize
data class EchoedSearchRetrieveRequest(
    @field:Element(name="query")
    var query: String? = null,

    @field:Element(name="version")
    var version: String? = null
): Parcelable
