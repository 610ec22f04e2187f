/*
 * Converts CachedDocument to and from a six-key JSON object for Moshi. Reading accepts the keys in
 * any order and clears one mask bit for each key it sees. It then builds the result with the plain
 * constructor when all six keys were present, or with a defaults constructor found by reflection
 * when some were missing. Writing emits every key in a fixed order. The only state shared between
 * calls is the cached constructor.
 */
package com.torlerex.data.model.player

import com.torlerex.global.enumeration.TypeOfDocument
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes [CachedDocument] as JSON.
 */
class CachedDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<CachedDocument>() {
  /**
   * selectName returns a name's position in this list, so this order fixes the branch numbers in
   * fromJson and each key's mask bit: id is bit 0 and thumbnailUrl is bit 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "docType",
      "title",
      "sound",
      "book",
      "thumbnailUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val typeOfDocumentAdapter: JsonAdapter<TypeOfDocument> =
      moshi.adapter(TypeOfDocument::class.java, emptySet(), "docType")

  private val nullableSoundAdapter: JsonAdapter<Sound?> = moshi.adapter(Sound::class.java,
      emptySet(), "sound")

  private val nullableBookAdapter: JsonAdapter<Book?> = moshi.adapter(Book::class.java,
      emptySet(), "book")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "thumbnailUrl")

  /**
   * The constructor is looked up once and then reused, and volatile makes the stored value visible
   * to other threads; a race on first use only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CachedDocument>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("CachedDocument").append(')')
  }

  override fun fromJson(reader: JsonReader): CachedDocument {
    var id: String? = null
    var docType: TypeOfDocument? = null
    var title: String? = null
    var sound: Sound? = null
    var book: Book? = null
    var thumbnailUrl: String? = null
    // All bits start set and each key clears its own bit, so a repeated key keeps only the last
    // value read and leaves the mask unchanged.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for id, docType or title throws a JsonDataException, while the
          // nullable keys below just store null.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          docType = typeOfDocumentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docType",
              "docType", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          sound = nullableSoundAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          book = nullableBookAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          thumbnailUrl = nullableStringAdapter.fromJson(reader)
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
    // 0xffffffc0 is the starting mask with its six low bits cleared, so every key was seen and the
    // non-null assertions hold. Example: JSON with only id, docType and title leaves 0xfffffff8
    // and takes the else branch.
    return if (mask0 == 0xffffffc0.toInt()) {
      CachedDocument(
          id = id!!,
          docType = docType!!,
          title = title!!,
          sound = sound,
          book = book,
          thumbnailUrl = thumbnailUrl
      )
    } else {
      // In this Kotlin defaults constructor, each bit still set in the mask makes that parameter
      // take its declared default instead of the null passed in.
      val localConstructor: Constructor<CachedDocument> = this.constructorRef ?:
          CachedDocument::class.java.getDeclaredConstructor(String::class.java,
          TypeOfDocument::class.java, String::class.java, Sound::class.java, Book::class.java,
              String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
            this@CachedDocumentJsonAdapter.constructorRef = this
          }
      localConstructor.newInstance(
          /* id = */id,
          /* docType = */docType,
          /* title = */title,
          /* sound = */sound,
          /* book = */book,
          /* thumbnailUrl = */thumbnailUrl,
          /* mask0 = */mask0,
          /* constructorMarker = */null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CachedDocument?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("docType")
    typeOfDocumentAdapter.toJson(writer, value.docType)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("sound")
    // A null sound, book or thumbnailUrl is written as JSON null; the writer's serializeNulls
    // setting decides whether the key is kept.
    nullableSoundAdapter.toJson(writer, value.sound)
    writer.name("book")
    nullableBookAdapter.toJson(writer, value.book)
    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, value.thumbnailUrl)
    writer.endObject()
  }
}
