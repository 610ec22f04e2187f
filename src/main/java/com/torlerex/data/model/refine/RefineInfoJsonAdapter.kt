/*
 * Converts RefineInfo to and from JSON with Moshi using the keys howMany, value, cleanValue and
 * libelleValue. fromJson accepts keys in any order and skips unknown ones. It records in a bitmask
 * which defaulted fields appeared; if both did, it calls the constructor directly, and otherwise
 * it calls Kotlin's default-argument constructor through reflection, caching that constructor in
 * constructorRef. toJson writes the four keys in fixed order, delegating each value to its
 * adapter.
 */
package com.torlerex.data.model.refine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefineInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefineInfo>() {
  /**
   * Each name's position here is the index selectName returns and the when branches in fromJson
   * match on. Reordering the list changes which field a value lands in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("howMany", "value", "cleanValue",
      "libelleValue")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "howMany")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cleanValue")

  @Volatile
  private var constructorRef: Constructor<RefineInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RefineInfo").append(')') }

  override fun fromJson(reader: JsonReader): RefineInfo {
    var howMany: Int? = null
    var value_: String? = null
    var cleanValue: String? = null
    var libelleValue: String? = null
    // All bits start set. Bit 2 is cleared when cleanValue is seen, and bit 3 when libelleValue is
    // seen. A bit still set tells the default-argument constructor to use that parameter's
    // default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // howMany was declared non-null but is null in the JSON.
          howMany = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("howMany",
              "howMany", reader)
        }
        1 -> {
          // value was declared non-null but is null in the JSON.
          value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
              "value", reader)
        }
        2 -> {
          cleanValue = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffbu.toInt()
        }
        3 -> {
          libelleValue = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7u.toInt()
        }
        -1 -> {
          // Unknown keys and their values are consumed so extra JSON fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var localConstructor = constructorRef
    // Example: with both optional keys present, -1 with bits 2 and 3 cleared is 0xfffffff3, so the
    // direct call is used. With only cleanValue present, the mask stays 0xfffffffb, and the
    // reflective path gives libelleValue its default. A missing howMany or value throws
    // missingProperty on either path.
    if (mask == 0xfffffff3u.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RefineInfo(
        howMany = howMany ?: throw Util.missingProperty("howMany", "howMany", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        cleanValue = cleanValue,
        libelleValue = libelleValue
      )
    } else {
      if (localConstructor == null) {
        // The constructor is looked up by the four field types plus the int mask and the marker
        // type, and stored so later reads skip the reflective lookup.
        localConstructor = this.constructorRef ?: RefineInfo::class.java.getDeclaredConstructor(
            Int::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
      }
      
      // Call the constructor using a mask and the DefaultConstructorMarker
      return localConstructor.newInstance(
        howMany ?: throw Util.missingProperty("howMany", "howMany", reader),
        value_ ?: throw Util.missingProperty("value__", "value", reader),
        cleanValue,
        libelleValue,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RefineInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("howMany")
    intAdapter.toJson(writer, value_.howMany)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("cleanValue")
    nullableStringAdapter.toJson(writer, value_.cleanValue)
    writer.name("libelleValue")
    nullableStringAdapter.toJson(writer, value_.libelleValue)
    writer.endObject()
  }
}
