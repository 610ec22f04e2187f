/*
 * Reads and writes RecordData as a JSON object with a single "item" key, whose value goes through
 * Moshi's adapter for ItemSearchDocument. fromJson uses the same mask scheme as the document
 * adapter, with one bit for "item". When the key is absent, it calls a cached synthetic
 * constructor so the property's default of null applies.
 */
package com.torlerex.data.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RecordDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecordData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item")

    private val nullableItemSearchDocumentAdapter: JsonAdapter<ItemSearchDocument?> =
            moshi.adapter(ItemSearchDocument::class.java, emptySet(), "item")

    @Volatile
    private var constructorRef: Constructor<RecordData>? = null

    override fun fromJson(reader: JsonReader): RecordData? {
        reader.beginObject()
        // -1 means no key seen; reading "item" clears bit 0, leaving -2.
        var maskBit: Int = -1
        var item: ItemSearchDocument? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    item = nullableItemSearchDocumentAdapter.fromJson(reader)
                    maskBit = maskBit and (1.inv())
                }
            }
        }
        reader.endObject()
        // 1.inv() is -2, so this matches only when "item" appeared, even with a JSON null value;
        // an object with no "item" key keeps -1 and goes on to the synthetic constructor.
        if (maskBit == (1.inv())) return RecordData(item)

        // The property was absent: use the synthetic constructor so its default applies
        var constructorRefLocal: Constructor<RecordData>? = constructorRef
        if (constructorRefLocal == null) {
            constructorRefLocal = RecordData::class.java
                    .getDeclaredConstructor(ItemSearchDocument::class.java, Int::class.javaPrimitiveType,
                            DefaultConstructorMarker::class.java)
            constructorRef = constructorRefLocal
        }
        return constructorRefLocal.newInstance(item, maskBit, null)
    }

    override fun toJson(writer: JsonWriter, value: RecordData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("item")
            // The JSON key is "item" while the XML element is "dc"; the two formats name the same
            // property differently.
            nullableItemSearchDocumentAdapter.toJson(writer, value.item)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return (StringBuilder(32).append("GeneratedJsonAdapter").append('(').append("RecordData").append(')')
                .toString())
    }
}
