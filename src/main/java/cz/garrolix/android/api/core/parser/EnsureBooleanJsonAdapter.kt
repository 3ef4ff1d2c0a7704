package cz.garrolix.android.api.core.parser

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import org.json.JSONException

/**
 * Moshi adapter for parsing JSON fields of [Boolean] Type.
 * Accepts json type Boolean, Number or String
 * Number with value 1 or 0, String "true" or "false" are converted to boolean
 * Else throws [JSONException]
 */
class EnsureBooleanJsonAdapter {

    @FromJson
    @AsBoolean
    fun fromJson(reader: JsonReader): Boolean {
        val nextToken = reader.peek() ?: throw JSONException("@AsBoolean can be made only from Boolean/String/Number")
        // NULL, arrays, objects and names fall through to the final branch and throw.
        return when(nextToken) {
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            // String matching is case-sensitive, so "True", "1" or "yes" throw.
            JsonReader.Token.STRING -> when(reader.nextString()) {
                "true" -> true
                "false" -> false
                else -> throw JSONException("@AsBoolean accepts only true and false")
            }
            // nextInt throws for fractional or out-of-range numbers such as 1.5; only 0 and 1 map
            // to a Boolean.
            JsonReader.Token.NUMBER -> when(reader.nextInt()) {
                0 -> false
                1 -> true
                else -> throw JSONException("@AsBoolean accepts only 0 and 1")
            }
            else -> throw JSONException("@AsBoolean can be made only from Boolean/String/Number")
        }

    }

    @ToJson
    fun toJson(@AsBoolean value: Boolean): Boolean {
        throw JSONException("Not implemented")
    }

}
