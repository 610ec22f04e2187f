/*
 * Converts an ItemSearchDocument to and from a JSON object with fourteen keys, where each key
 * holds a nullable list of strings. All fourteen are read and written through one shared list
 * adapter. fromJson records the keys it saw in a bit mask, with bit n for option n. It calls the
 * primary constructor only when every key appeared; otherwise it passes the mask to a synthetic
 * constructor, found by reflection and cached in constructorRef, so the missing properties take
 * their defaults. toJson writes all fourteen keys in option order and rejects a null document.
 */
package com.torlerex.data.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ItemSearchDocumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemSearchDocument>() {
    /**
     * The position of each name here is its index from selectName, and fromJson maps index n to
     * bit 1 shl n, so reordering this list changes which property and which bit a key sets.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contributor",
                "creator", "date", "description", "format", "identifier", "language",
                "publisher", "relation", "rights", "source", "subject", "title", "type")

    /**
     * Shared by all fourteen properties, since every one of them has the type List<String>?.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
                String::class.java), emptySet(), "contributor")

    @Volatile
    private var constructorRef: Constructor<ItemSearchDocument>? = null

    override fun fromJson(reader: JsonReader): ItemSearchDocument? {
        reader.beginObject()
        // Starts with all 32 bits set; each key read clears its own bit, so a bit still set among
        // the low fourteen marks a property absent from the JSON.
        var maskBit: Int = -1
        var contributor: List<String>? = null  ;
        var creator: List<String>? = null
        var date: List<String>? = null  ;
        var description: List<String>? = null
        var format: List<String>? = null  ;
        var identifier: List<String>? = null
        var language: List<String>? = null  ;
        var publisher: List<String>? = null
        var relation: List<String>? = null  ;
        var rights: List<String>? = null
        var source: List<String>? = null  ;
        var subject: List<String>? = null
        var title: List<String>? = null  ;
        var type: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                - 1 -> {
                    // selectName returned -1 for a name not in options: skipName consumes that
                    // name and skipValue its value, so unknown keys are ignored whatever their
                    // shape.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null reads as null and still clears the bit, so an explicit null
                    // gives the property null rather than its default; a duplicate key overwrites
                    // the earlier value.
                    contributor = this.nullableListOfStringAdapter.fromJson(reader)
                    maskBit = maskBit and 1.inv()
                }

                1 -> {
                    creator = this.nullableListOfStringAdapter.fromJson(reader)
                    maskBit = maskBit and 2.inv()
                }

                2 -> {
                    date = this.nullableListOfStringAdapter.fromJson(reader)
                    maskBit = maskBit and 4.inv()
                }

                3 -> {
                    description = this.nullableListOfStringAdapter.fromJson(reader)
                    maskBit = maskBit and 8.inv()
                }

                4 -> {
                    format = this.nullableListOfStringAdapter.fromJson(reader)
                    maskBit = maskBit and 0x10.inv()
                }

                5 -> {
                    identifier = this.nullableListOfStringAdapter.fromJson(reader)
                    maskBit = maskBit and 0x20.inv()
                }

                6 -> {
                    language = this.nullableListOfStringAdapter.fromJson(reader)
                    maskBit = maskBit and 0x40.inv()
                }

                7 -> {
                    publisher = this.nullableListOfStringAdapter.fromJson(reader)
                    maskBit = maskBit and 0x80.inv()
                }

                8 -> {
                    relation = this.nullableListOfStringAdapter.fromJson(reader)
                    maskBit = (0x100).inv() and maskBit
                }

                9 -> {
                    rights = this.nullableListOfStringAdapter.fromJson(reader)
                    maskBit = (0x200).inv() and maskBit
                }

                10 -> {
                    source = this.nullableListOfStringAdapter.fromJson(reader)
                    maskBit = (0x400).inv() and maskBit
                }

                11 -> {
                    subject = this.nullableListOfStringAdapter.fromJson(reader)
                    maskBit = (0x800).inv() and maskBit
                }

                12 -> {
                    title = this.nullableListOfStringAdapter.fromJson(reader)
                    maskBit = (0x1000).inv() and maskBit
                }

                13 -> {
                    type = this.nullableListOfStringAdapter.fromJson(reader)
                    maskBit = (0x2000).inv() and maskBit
                }
            }
        }
        reader.endObject()
        // The double inv cancels, so this compares with -16384, which is -1 with bits 0 to 13
        // cleared (0xFFFFC000). For example, with only "title" missing, bit 0x1000 stays set, the
        // mask is -12288, and the code falls through to the synthetic constructor.
        if (maskBit == (-16384).inv().inv()) {
            return ItemSearchDocument(
                contributor = contributor,
                creator = creator,
                date = date,
                description = description,
                format = format,
                identifier = identifier,
                language = language,
                publisher = publisher,
                relation = relation,
                rights = rights,
                source = source,
                subject = subject,
                title = title,
                type = type)
        }
        // Some properties were absent: use the synthetic constructor so their defaults apply
        var constructorRefRef = this.constructorRef
        if (constructorRefRef == null) {
            // Kotlin's synthetic default-argument constructor takes the fourteen values, then the
            // mask, then a DefaultConstructorMarker; MutableList::class.java is java.util.List,
            // the erased type of each property.
            constructorRefRef = ItemSearchDocument::class.java.getDeclaredConstructor(
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java)
            this.constructorRef = constructorRefRef
        }
        // Each bit still set in the mask makes that parameter take its declared default instead of
        // the passed null; the trailing null fills the marker slot.
        return constructorRefRef.newInstance(contributor,
                creator,
                date,
                description,
                format,
                identifier,
                language,
                publisher,
                relation,
                rights,
                source,
                subject,
                title,
                type,
                Integer.valueOf(maskBit), null)
    }

    override fun toJson(writer: JsonWriter, value: ItemSearchDocument?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("contributor")
            // Null properties are still passed to the list adapter; whether their key then appears
            // in the output depends on the writer's serializeNulls setting.
            this.nullableListOfStringAdapter.toJson(writer, value.contributor)
            writer.name("creator")
            this.nullableListOfStringAdapter.toJson(writer, value.creator)
            writer.name("date")
            this.nullableListOfStringAdapter.toJson(writer, value.date)
            writer.name("description")
            this.nullableListOfStringAdapter.toJson(writer, value.description)
            writer.name("format")
            this.nullableListOfStringAdapter.toJson(writer, value.format)
            writer.name("identifier")
            this.nullableListOfStringAdapter.toJson(writer, value.identifier)
            writer.name("language")
            this.nullableListOfStringAdapter.toJson(writer, value.language)
            writer.name("publisher")
            this.nullableListOfStringAdapter.toJson(writer, value.publisher)
            writer.name("relation")
            this.nullableListOfStringAdapter.toJson(writer, value.relation)
            writer.name("rights")
            this.nullableListOfStringAdapter.toJson(writer, value.rights)
            writer.name("source")
            this.nullableListOfStringAdapter.toJson(writer, value.source)
            writer.name("subject")
            this.nullableListOfStringAdapter.toJson(writer, value.subject)
            writer.name("title")
            this.nullableListOfStringAdapter.toJson(writer, value.title)
            writer.name("type")
            this.nullableListOfStringAdapter.toJson(writer, value.type)
            writer.endObject()
        }
    }

    /**
     * Yields "GeneratedJsonAdapter(ItemSearchDocument)"; the builder size is only an initial
     * capacity.
     */
    override fun toString(): String {
        val bool = StringBuilder(40).append("GeneratedJsonAdapter").append('(').append(
                "ItemSearchDocument").append(')').toString()
        return bool
    }
}
