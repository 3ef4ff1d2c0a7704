package cz.garrolix.androidapi.util.timedData

/**
 * end is a constructor property, so equals and hashCode compare it too.
 */
data class TimedDataAd(
    override var start: Double,
    override var type: Type,
    override var end: Double? = null
) : TimedDataEntry()
