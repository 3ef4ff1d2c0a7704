/*
 * Holds the parts of one user-info result (a user, DRM data, a partner, services and a
 * DRM-registered flag) as a mutable bean that Android can pass in a Parcel. writeToParcel and the
 * protected Parcel constructor work as a pair: the constructor reads the five values back in the
 * order they were written, so a field that is added or moved must change in both places together.
 * Android uses CREATOR to rebuild instances from a Parcel.
 */
package cz.garrolix.androidapi.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import cz.garrolix.androidapi.model.Drm;
import cz.garrolix.androidapi.model.Partner;
import cz.garrolix.androidapi.model.Services;
import cz.garrolix.androidapi.model.User;

public class UserInfoResponse implements Parcelable {
    private User user;
    private Drm drm;
    private Partner partner;
    private Services services;
    private boolean isDrmRegistered;

    public UserInfoResponse() {
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Drm getDrm() {
        return drm;
    }

    public void setDrm(Drm drm) {
        this.drm = drm;
    }

    public Partner getPartner() {
        return partner;
    }

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    public Services getServices() {
        return services;
    }

    public void setServices(Services services) {
        this.services = services;
    }

    public boolean isDrmRegistered() {
        return isDrmRegistered;
    }

    public void setDrmRegistered(boolean drmRegistered) {
        isDrmRegistered = drmRegistered;
    }

    @Override
    public String toString() {
        return "UserInfoResponse{" +
            "user=" + user +
            ", drm=" + drm +
            ", partner=" + partner +
            ", services=" + services +
            ", isDrmRegistered=" + isDrmRegistered +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.drm, flags);
        dest.writeParcelable(this.partner, flags);
        dest.writeParcelable(this.services, flags);
        // The flag travels as an int, 1 for true and 0 for false, and the constructor treats only
        // 1 as true.
        dest.writeInt(this.isDrmRegistered ? 1 : 0);
    }

    /**
     * Reads the four nested objects with each type's own class loader, in the order writeToParcel
     * wrote them; swapping two lines would hand one type's bytes to another type's reader.
     */
    protected UserInfoResponse(Parcel in) {
        this.user = in.readParcelable(User.class.getClassLoader());
        this.drm = in.readParcelable(Drm.class.getClassLoader());
        this.partner = in.readParcelable(Partner.class.getClassLoader());
        this.services = in.readParcelable(Services.class.getClassLoader());
        this.isDrmRegistered = in.readInt() == 1;
    }

    public static final Parcelable.Creator<UserInfoResponse> CREATOR = new Parcelable.Creator<UserInfoResponse>() {
        @Override
        public UserInfoResponse createFromParcel(Parcel source) {
            return new UserInfoResponse(source);
        }

        @Override
        public UserInfoResponse[] newArray(int size) {
            return new UserInfoResponse[size];
        }
    };
}
