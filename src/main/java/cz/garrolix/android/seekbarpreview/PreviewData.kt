package cz.garrolix.android.seekbarpreview

/**
 * Preview inputs for one event; the time-shift data URL can be replaced later.
 */
class PreviewData(val eventId : String?,
                  val hasTimeShift: Boolean,
                  var timeShiftTimeDataUrl : String?)
