/*
 * Holds one timed-data thumbnail entry: a start time and type, plus an optional end, image format,
 * URL, size and x/y position, with a helper that turns format text into a Format.
 */
package cz.garrolix.androidapi.util.timedData

data class TimedDataThumbnail @JvmOverloads constructor (
        override var start: Double,
        override var type: TimedDataEntry.Type,
        override var end: Double? = null,
        var format: Format? = null,
        var url: String? = null,
        var width: Int? = null,
        var height: Int? = null,
        var x: Int? = null,
        var y: Int? = null
): TimedDataEntry() {

    enum class Format {
        JPEG
    }

    companion object {

        @JvmStatic
        @Throws(TimedDataParser.ParseException::class)
        fun parseFormat(string: String): Format {
            // Only the four listed spellings match exactly, so "Jpg", "png" or an empty string
            // throws ParseException.
            return when (string) {
                "JPG", "jpg", "JPEG", "jpeg" -> Format.JPEG
                else -> throw TimedDataParser.ParseException("Invalid format")
            }
        }
    }
}
