package cz.garrolix.android.core.event

import android.os.Parcel
import android.os.Parcelable

open class PlaybackEvent() : Parcelable {

    // The base event carries no state, so nothing is read from the parcel
    constructor(parcel: Parcel) : this()

    open fun isProtected(): Boolean {
        return false
    }

    /**
     * Writes nothing, matching the parcel constructor; subclasses adding state must override both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        //do nothing
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaybackEvent> {
        /**
         * Always rebuilds a base PlaybackEvent, never a subclass.
         */
        override fun createFromParcel(parcel: Parcel): PlaybackEvent {
            return PlaybackEvent(parcel)
        }

        override fun newArray(size: Int): Array<PlaybackEvent?> {
            return arrayOfNulls(size)
        }
    }

}
