/*
 * Converts PageInfo to and from JSON with Moshi, using one shared Int adapter for every number.
 * fromJson gathers fields into nullable locals, so keys can come in any order, and builds the
 * object only after the whole JSON object is read. toJson always writes all three keys.
 */
package com.torlerex.data.model.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

/**
 * JSON adapter for [PageInfo].
 */
public class PageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PageInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "levels")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "width")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PageInfo {
    var width: Int? = null
    var height: Int? = null
    var levels: Int? = null
    reader.beginObject()
    // selectName gives a key's index in options (0 width, 1 height, 2 levels), or -1 for any other
    // key, whose name and value are skipped. A repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> width = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
        1 -> height = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
        2 -> levels = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levels", "levels", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so missingProperty is thrown here, apart
    // from an explicit JSON null, which already failed through unexpectedNull.
    return PageInfo(
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        levels = levels ?: throw Util.missingProperty("levels", "levels", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PageInfo?) {
    // Callers that must write null need to wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("width")
    this.intAdapter.toJson(writer, value.width)
    writer.name("height")
    this.intAdapter.toJson(writer, value.height)
    writer.name("levels")
    this.intAdapter.toJson(writer, value.levels)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PageInfo").append(')')
  }
}
