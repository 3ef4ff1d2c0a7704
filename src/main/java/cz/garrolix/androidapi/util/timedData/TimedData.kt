/*
 * Holds a start time, a refresh interval and a map of timed entries ordered by start and type, and
 * merges a newer snapshot into them. The start time and refresh interval are overwritten, and
 * entries are added or replaced by key. Entries missing from the snapshot stay.
 */
package cz.garrolix.androidapi.util.timedData

import java.util.TreeMap

class TimedData {

    var startTime: Double? = null
    var refreshInterval: Int? = null
    var prefixUrl: String? = null
    // assuming entries are sorted by start time in TreeMap
    val entries = TreeMap<TimedDataKey, TimedDataEntry>()

    fun updateWith(newTimedData: TimedData) {
        updateWith(newTimedData, {})
    }

    fun updateWith(newTimedData: TimedData, onUpdate: (newEntries: TreeMap<TimedDataKey, TimedDataEntry>) -> Unit) {
        startTime = newTimedData.startTime
        refreshInterval = newTimedData.refreshInterval
        val newEntries = TreeMap<TimedDataKey, TimedDataEntry>()
        for ((key, newEntry) in newTimedData.entries) {
            if (entries.containsKey(key)) {
                // Replacement is decided by equals, so an equal entry is neither written nor
                // passed to onUpdate.
                if (entries[key] != newEntry) {
                    // update entry
                    entries[key] = newEntry
                    newEntries[key] = newEntry
                }
            } else {
                // add new entry
                entries[key] = newEntry
            }
        }
        onUpdate(newEntries)
    }
}
