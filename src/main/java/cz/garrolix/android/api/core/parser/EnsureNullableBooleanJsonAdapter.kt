/*
 * Wraps the non-null boolean adapter so @AsBoolean fields may also hold JSON null. Null is
 * consumed and returned as-is, and any other token goes to the wrapped adapter.
 */
package cz.garrolix.android.api.core.parser

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Adapter associated with [EnsureBooleanJsonAdapter] to support nullable fields as well
 */
class EnsureNullableBooleanJsonAdapter {

    private val ensureBooleanJsonAdapter = EnsureBooleanJsonAdapter()

    @FromJson
    @AsBoolean
    fun fromJson(reader: JsonReader): Boolean? {
        // Null has to be consumed here because the wrapped adapter throws on a NULL token.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<Boolean>()
        }
        return ensureBooleanJsonAdapter.fromJson(reader)
    }

    @ToJson
    fun toJson(@AsBoolean value: Boolean?): Boolean? {
        return value?.let { ensureBooleanJsonAdapter.toJson(value) }
    }

}
