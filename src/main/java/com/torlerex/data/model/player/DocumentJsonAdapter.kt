/*
 * Converts Document to and from JSON for Moshi, reading the six keys in any order and writing them
 * all in a fixed order. fromJson marks each key it sees by clearing a mask bit. It calls the
 * primary constructor when all six keys appeared, or otherwise a defaults constructor found by
 * reflection and cached in constructorRef. Only docType may be null, and a null for any other key
 * throws.
 */
package com.torlerex.data.model.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes [Document] as JSON.
 */
class DocumentJsonAdapter(moshi: Moshi) : JsonAdapter<Document>() {
  /**
   * A name's position in this list is its branch number in fromJson and its mask bit, from id at
   * bit 0 to isChecked at bit 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "docType",
      "title",
      "thumbnail",
      "creator",
      "isChecked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "docType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isChecked")

  @Volatile
  private var constructorRef: Constructor<Document>? = null

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Document").append(')')
  }

  override fun fromJson(reader: JsonReader): Document {
    var id: String? = null
    var docType: String? = null
    var title: String? = null
    var thumbnail: String? = null
    var creator: String? = null
    // This starts as false, not null, because the reflective call passes it into a primitive
    // boolean parameter even when the key is absent, and a null there would make newInstance fail.
    var isChecked: Boolean? = false
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          docType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
              "thumbnail", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          creator = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creator",
              "creator", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChecked",
              "isChecked", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when bits 0–5 are all cleared, meaning every key was read.
    // Example: a payload without isChecked ends at 0xffffffe0, goes to the else branch, and
    // isChecked takes its declared default of false.
    return if (mask0 == 0xffffffc0.toInt()) {
      Document(
          id = id!!,
          docType = docType,
          title = title!!,
          thumbnail = thumbnail!!,
          creator = creator!!,
          isChecked = isChecked!!
      )
    } else {
      // Boolean::class.java and Int::class.java resolve to the primitive types, matching the
      // defaults constructor's signature. The result is stored so that later payloads with missing
      // keys skip the lookup.
      val localConstructor: Constructor<Document> = this.constructorRef ?:
          Document::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.java,
              Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
            this@DocumentJsonAdapter.constructorRef = this
          }
      localConstructor.newInstance(
          /* id = */ id,
          /* docType = */ docType,
          /* title = */ title,
          /* thumbnail = */ thumbnail,
          /* creator = */ creator,
          /* isChecked = */ isChecked,
          /* mask0 = */ mask0,
          /* constructorMarker = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Document?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("docType")
    // docType is the only value here that can be null; the writer's serializeNulls setting decides
    // whether a null keeps its key.
    nullableStringAdapter.toJson(writer, value.docType)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value.thumbnail)
    writer.name("creator")
    stringAdapter.toJson(writer, value.creator)
    writer.name("isChecked")
    booleanAdapter.toJson(writer, value.isChecked)
    writer.endObject()
  }
}
