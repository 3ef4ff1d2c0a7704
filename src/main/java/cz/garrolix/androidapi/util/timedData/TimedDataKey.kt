package cz.garrolix.androidapi.util.timedData

data class TimedDataKey(val start: Double, val type: TimedDataEntry.Type) : Comparable<TimedDataKey> {
    /**
     * Compares start only, so in a TreeMap equal starts collide whatever the type.
     */
    override fun compareTo(other: TimedDataKey): Int {
        return start.compareTo(other.start)
    }
}
