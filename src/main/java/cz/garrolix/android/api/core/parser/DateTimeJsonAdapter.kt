/*
 * Converts joda DateTime values to and from minute-precision strings. It uses one shared
 * SimpleDateFormat in the device's default locale and time zone.
 */
package cz.garrolix.android.api.core.parser

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Moshi adapter for parsing joda DateTime objects in (assumed) LOCALE FORMAT("yyyy-MM-dd HH:mm")
 */
class DateTimeJsonAdapter {

    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    @ToJson
    fun toJson(value: DateTime): String {
        return dateFormat.format(value.toDate())
    }

    @FromJson
    fun fromJson(value: String): DateTime {
        // Seconds are not in the pattern, so a round trip keeps whole minutes only.
        return DateTime(dateFormat.parse(value))
    }
}
