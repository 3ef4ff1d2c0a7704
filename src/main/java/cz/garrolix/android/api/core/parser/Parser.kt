/*
 * Turns a JSON string into an instance of the given class with Moshi, optionally parsing only one
 * nested object, and rethrows any failure as JsonDataException naming the class.
 */
package cz.garrolix.android.api.core.parser

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import org.json.JSONException
import org.json.JSONObject

/**
 * Moshi parser specialized for general reflection and interface based
 */
class Parser {

    companion object {

        @JvmStatic
        @JvmOverloads
        @Throws(JsonDataException::class)
        fun <T>parse(responseBody: String, modelClass: Class<T>, key: String? = null): T {
            try {
                var stringToParse = responseBody

                if (key != null) {
                    // For example, key "user" on {"user":{...}} parses only the inner object; a
                    // missing key throws, and that error is rewrapped below.
                    stringToParse = JSONObject(responseBody).getJSONObject(key).toString()
                }

                // A new Moshi instance is built on every call. The custom adapters are added
                // before the reflective Kotlin factory.
                val moshi = Moshi.Builder()
                        .add(EnsureBooleanJsonAdapter())
                        .add(EnsureNullableBooleanJsonAdapter())
                        .add(DateTimeJsonAdapter())
                        .add(KotlinJsonAdapterFactory())
                        .build()

                val jsonAdapter = moshi.adapter(modelClass)

                // A literal JSON null makes Moshi return null, which is turned into an error.
                return jsonAdapter.fromJson(stringToParse) ?: throw JSONException("Parsing result is null")
            } catch (t: Throwable) {
                throw JsonDataException("Could not parse ${modelClass.simpleName} object", t)
            }
        }
    }
}
