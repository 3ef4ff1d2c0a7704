/*
 * Holds an OAuth user's identity, token and profile fields, and implements Parcelable so it can be
 * put into Android parcels.
 */
package cz.garrolix.android.auth

import android.os.Parcel
import android.os.Parcelable

data class OAuthCredentials(val service: OAuthService, val userID: String, val authToken: String, val name: String,
                            val email: String, val avatar: String?): Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The service travels as its
     * ordinal, so both sides need the same OAuthService constant order.
     */
    constructor(parcel: Parcel) : this(
            OAuthService.values()[parcel.readInt()],
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(service.ordinal)
        parcel.writeString(userID)
        parcel.writeString(authToken)
        parcel.writeString(name)
        parcel.writeString(email)
        // avatar is the only nullable field and may be written as null.
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OAuthCredentials> {
        override fun createFromParcel(parcel: Parcel): OAuthCredentials {
            return OAuthCredentials(parcel)
        }

        override fun newArray(size: Int): Array<OAuthCredentials?> {
            return arrayOfNulls(size)
        }
    }
}
