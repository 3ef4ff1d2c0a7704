package cz.garrolix.androidapi.util.timedData

data class TimedDataKey(val start: Double, val type: TimedDataEntry.Type) : Comparable<TimedDataKey> {
    /**
     * Compares start first, then type, so in a TreeMap equal starts of different types stay apart.
     */
    override fun compareTo(other: TimedDataKey): Int {
        val byStart = start.compareTo(other.start)
        return if (byStart != 0) byStart else type.compareTo(other.type)
    }
}
