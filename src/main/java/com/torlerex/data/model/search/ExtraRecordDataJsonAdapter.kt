/*
 * Converts ExtraRecordData to and from JSON. fromJson matches each name against a fixed option
 * list, reads known values with a shared nullable String or Double adapter, and tracks in a bit
 * mask which of the seven properties appeared. toJson writes all seven, nulls included. The
 * reflective constructor that fills in defaults is looked up at most once per racing call and then
 * cached for later reads.
 */
package com.torlerex.data.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ExtraRecordDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExtraRecordData>() {
  /**
   * Option indices match the when branches in fromJson. JSON keys are the Kotlin property names,
   * so the XML element epubFile becomes ePubFile here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ePubFile", "infoSupModifiable",
      "link", "nqamoyen", "thumbnail", "typedoc", "uri")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "ePubFile")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "nqamoyen")

  /**
   * The field is volatile so a constructor cached by one thread is visible to readers on other
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<ExtraRecordData>? = null

  override fun fromJson(reader: JsonReader): ExtraRecordData {
    var ePubFile: String? = null
    var infoSupModifiable: String? = null
    var link: String? = null
    var nqamoyen: Double? = null
    var thumbnail: String? = null
    var typedoc: String? = null
    var uri: String? = null
    // Bit i stays set while property i is unseen. Starting from -1 sets every bit, and each read
    // clears its own bit; reading link, for example, clears 4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are skipped together with their values, so extra keys in the input do
          // not cause a failure.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          ePubFile = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          infoSupModifiable = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          nqamoyen = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          thumbnail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          typedoc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          uri = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 means the low seven bits are all cleared, so every property was present and the
    // plain constructor is enough.
    return if (mask0 == 0xffffff80.toInt()) {
        ExtraRecordData(ePubFile, infoSupModifiable, link, nqamoyen, thumbnail, typedoc, uri)
    } else {
        // Some fields were absent: use the synthetic constructor that applies the defaults
        val localConstructor: Constructor<ExtraRecordData> = constructorRef ?:
            ExtraRecordData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                 String::class.java, Double::class.javaObjectType, String::class.java,
                 String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Concurrent callers may each look up the constructor; every result is equivalent, so
        // whichever write lands last is kept.
        this.constructorRef = it
        }
        // Each bit still set in mask0 tells the constructor to use that parameter's default, and
        // the trailing null fills the marker parameter.
        localConstructor.newInstance(*arrayOf<Any?>(ePubFile, infoSupModifiable, link, nqamoyen, thumbnail, typedoc, uri,
            mask0, null))
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExtraRecordData?) {
    // Null cannot be written directly; callers that need null output must use the nullSafe()
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ePubFile")
    nullableStringAdapter.toJson(writer, value_.ePubFile)
    writer.name("infoSupModifiable")
    nullableStringAdapter.toJson(writer, value_.infoSupModifiable)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("nqamoyen")
    nullableDoubleAdapter.toJson(writer, value_.nqamoyen)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value_.thumbnail)
    writer.name("typedoc")
    nullableStringAdapter.toJson(writer, value_.typedoc)
    writer.name("uri")
    nullableStringAdapter.toJson(writer, value_.uri)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ExtraRecordData").append(')') }
}
