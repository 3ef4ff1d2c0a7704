/*
 * Turns line-based text into a TimedData. parse reads the lines in order: an optional #START line
 * sets the start time and refresh interval. Each #DATA line stores the entry opened before it and
 * opens a new one. Every other non-empty line lists NAME="value" attributes for the open entry,
 * read one pair at a time through parseAttribute, and the entry still open at the end is stored
 * after the loop.
 */
package cz.garrolix.androidapi.util.timedData

class TimedDataParser {

    /**
     * It extends Throwable directly, so a catch of Exception does not catch it.
     */
    class ParseException(msg: String) : Throwable(msg)

    companion object {

        class EntryAttribute(val nextString: String?, val name: String, val value: String)

        @JvmStatic
        fun parse(input: String): TimedData {
            val timedData = TimedData()
            var entry: TimedDataEntry? = null
            /**
             * index counts blank lines too, so a #START line after a leading blank line fails the
             * first-line check.
             */
            input.lines().forEachIndexed { index, line ->
                if (line.isNotEmpty()) {
                    if (line.startsWith("#START")) {
                        if (index != 0) throw ParseException("#START line must be first")
                        val values = line.split(Regex(":"))
                        if (values.size != 3) throw ParseException("#START line does not have correct format")
                        timedData.startTime = values[1].toDoubleOrNull()
                        timedData.refreshInterval = values[2].toIntOrNull()
                    } else if (line.startsWith("#DATA")) {
                        if (index == 0) throw ParseException("#DATA line can't be first")
                        // Stores the previous entry under its start and type; a later entry with
                        // the same pair replaces it.
                        if (entry != null) {
                            val key = TimedDataKey(entry!!.start, entry!!.type)
                            timedData.entries[key] = entry!!
                            entry = null
                        }
                        val values = line.split(Regex(":"))
                        if (values.size != 4) throw ParseException("#DATA line does not have correct format")
                        val start = values[1].toDouble()
                        var end: Double? = values[2].toDoubleOrNull()
                        // An unknown type leaves no open entry, so attribute lines after it throw
                        // at the entry check.
                        entry = when(values[3]) {
                            "thumbnail" -> TimedDataThumbnail(start, TimedDataEntry.Type.THUMBNAIL)
                            "ad" -> TimedDataAd(start, TimedDataEntry.Type.AD)
                            else -> null
                        }
                        entry?.end = end
                    } else {
                        if (index == 0) throw ParseException("Attribute line can't be first")
                        if (entry == null) throw ParseException("There is no TimeDataEntry to set attributes to")
                        val attributes = mutableListOf<EntryAttribute>()
                        // Each parseAttribute call consumes one pair and returns the rest after
                        // its comma, or null once the closing quote ends the line.
                        var nextString: String? = line
                        while (nextString != null) {
                            val attribute = parseAttribute(nextString!!)
                            nextString = attribute.nextString
                            attributes.add(attribute)
                        }
                        // AD attributes are still parsed, so their syntax is checked, but nothing
                        // is stored; unknown thumbnail names are skipped.
                        attributes.forEach { attribute ->
                            when (entry?.type) {
                                TimedDataEntry.Type.THUMBNAIL -> {
                                    val thumbnailEntry = entry as TimedDataThumbnail
                                    when (attribute.name) {
                                        "FORMAT" -> thumbnailEntry.format = TimedDataThumbnail.parseFormat(attribute.value)
                                        "URL" -> thumbnailEntry.url = attribute.value
                                        "X" -> thumbnailEntry.x = attribute.value.toIntOrNull()
                                        "Y" -> thumbnailEntry.y = attribute.value.toIntOrNull()
                                        "WIDTH" -> thumbnailEntry.width = attribute.value.toIntOrNull()
                                        "HEIGHT" -> thumbnailEntry.height = attribute.value.toIntOrNull()
                                        // even if the attribute name is unknown we just ignore it
                                    }
                                }
                                TimedDataEntry.Type.AD -> {

                                }
                                null -> {}
                            }
                        }
                    }
                }
            }
            if (entry != null) {
                val key = TimedDataKey(entry!!.start, entry!!.type)
                timedData.entries[key] = entry!!
            }
            return timedData
        }

        // Parses one NAME="value" attribute; the returned nextString is the rest of the line, or null at its end
        @JvmStatic
        private fun parseAttribute(linePart: String): EntryAttribute {
            // The name is letters, digits 1 to 9 and underscores at the very start, directly
            // followed by =".
            val startRegex = Regex("^([a-zA-Z1-9_]+)=\"")
            var result = startRegex.find(linePart)
            if (result == null || result.groupValues.size != 2) throw ParseException("Attribute name is invalid or missing")
            val name = result.groupValues[1]
            // Skips = and the opening quote: for URL="a\"b",X="5" the value starts at a, and the
            // loop yields a"b with nextString X="5".
            val valueStart = name.length+2
            val value = linePart.substring(valueStart)
            var i = 0
            val valueBuilder = StringBuilder()
            while (i < value.length) {
                val c = value[i]
                if (c == '"') {
                    if (i == value.length-1) {
                        // -1 marks that the closing quote was the last character, so nextString
                        // becomes null.
                        i = -1
                    } else {
                        i++
                        if (value[i] == ',') {
                            i++
                            if (i == value.length-1) {
                                throw ParseException("Attributes - there is no attribute after comma")
                            }
                        } else {
                            throw ParseException("Attributes - attributes are not correctly separated by a comma (,)")
                        }
                    }
                    break
                } else if (c == '\\') {
                    // Only \" and \\ are valid escapes, and a backslash at the end of the value
                    // throws.
                    i++
                    if (i == value.length) {
                        throw ParseException("Attribute value not ended properly")
                    }
                    val c2 = value[i]
                    when (c2) {
                        '\"' -> valueBuilder.append('\"')
                        '\\' -> valueBuilder.append('\\')
                        else -> throw ParseException("Attribute value - only \\ and \" may be escaped")
                    }
                } else {
                    valueBuilder.append(value[i])
                }
                i++
            }
            // If no closing quote was found, i equals the length and nextString is empty, so the
            // caller's next call fails the name check.
            val nextString = if (i != -1) {
                value.substring(i)
            } else null

            return EntryAttribute(nextString, name, valueBuilder.toString())
        }
    }
}
