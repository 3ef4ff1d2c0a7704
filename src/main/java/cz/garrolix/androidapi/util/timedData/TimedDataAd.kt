package cz.garrolix.androidapi.util.timedData

data class TimedDataAd(
    override var start: Double,
    override var type: Type
) : TimedDataEntry() {
    /**
     * Declared in the body, so equals and hashCode ignore end.
     */
    override var end: Double? = null
}
