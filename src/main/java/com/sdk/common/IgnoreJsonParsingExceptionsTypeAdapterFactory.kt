/*
 * Wraps each Gson adapter this factory is asked for, so that reading first buffers the value as a
 * JSON tree, then hands it to the adapter next after this factory; writing passes straight
 * through.
 */
package com.sdk.common

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * A value whose JSON does not fit its declared type reads as null instead of failing the whole body.
 */
class IgnoreJsonParsingExceptionsTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T? {
                // Parsing the tree first consumes the whole value, so the reader stays in step
                // with the enclosing object even when the conversion below fails.
                val tree = JsonParser.parseReader(reader)
                return try {
                    delegate.fromJsonTree(tree)
                } catch (e: JsonParseException) {
                    null
                } catch (e: IllegalStateException) {
                    null
                } catch (e: NumberFormatException) {
                    null
                }
            }
        }
    }
}
