/*
 * Checks PageInfo's Moshi adapter: reading skips unknown keys, writing emits width, height and
 * levels in that order, and a missing levels key or a null width fails with JsonDataException.
 */
package com.torlerex.data.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.torlerex.data.model.player.PageInfo
import com.torlerex.data.model.player.PageInfoJsonAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ModelJsonTest {
    private val adapter = PageInfoJsonAdapter(Moshi.Builder().build())

    @Test
    fun pageSizeInfoReadsAndWrites() {
        // The unknown "other" key is skipped, so the written JSON lacks it.
        val info = adapter.fromJson("""{"width":1200,"height":1800,"levels":4,"other":true}""")
        assertEquals(PageInfo(1200, 1800, 4), info)
        assertEquals("""{"width":1200,"height":1800,"levels":4}""", adapter.toJson(info))
    }

    @Test
    fun pageSizeInfoRejectsMissingOrNullKeys() {
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"width":1,"height":2}""") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"width":null,"height":2,"levels":1}""") }
    }
}
