/*
 * Base for timed entries: a type, a start and an optional end.
 */
package cz.garrolix.androidapi.util.timedData

abstract class TimedDataEntry {

    abstract var type: Type
    abstract var start: Double
    abstract var end: Double?
    enum class Type {
        THUMBNAIL, AD
    }
}
