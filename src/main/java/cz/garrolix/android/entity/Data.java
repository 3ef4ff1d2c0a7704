/*
 * Holds process-wide runtime state in one lazily created instance: the current user, partner, DRM
 * and services objects, plus the endless-playing and show-locked-channels flags. getInstance
 * builds the instance on first use, and the private constructor runs init. That same reset also
 * serves as clearData. Reads and writes go through plain getters and setters, except
 * isRecordingAvailable, which derives its answer from the services object.
 */
package cz.garrolix.android.entity;

import cz.garrolix.android.core.entity.User;
import cz.garrolix.androidapi.model.Drm;
import cz.garrolix.androidapi.model.Partner;
import cz.garrolix.androidapi.model.Services;

/**
 * This class represents runtime data of application.
 */
@Deprecated
public class Data {

    /**
     * Null until the first getInstance call; after that, every caller shares this one object.
     */
    private static Data sInstance;

    //get endless playing or not
    public boolean endlessPlaying;

    //show locked channels or not
    private boolean showLockedChannels;


    /********************
     * User
     ********************/

    //current user

    private User user;

    //current partner

    private Partner partner;


    /********************
     * Drm
     ********************/

    private Drm drm;


    /************************
     * Services
     ************************/

    private Services services;



    private Data() {
        init();
    }

    /**
     * Creates the instance only when none exists yet; later calls return the same object.
     */
    public static Data getInstance() {
        if (sInstance == null) {
            sInstance = new Data();
        }

        return sInstance;
    }

    /**
     * Sets both flags back to true and clears user and partner; drm and services keep whatever
     * values they already had.
     */
    public void init() {
        //by default actived
        endlessPlaying = true;

        //by default actived
        showLockedChannels = true;

        //by default must be empty
        user = null;

        //clear partner data
        partner = null;
    }


    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Partner getPartner() {
        return partner;
    }

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    public Drm getDrm() {
        return drm;
    }

    public void setDrm(Drm drm) {
        this.drm = drm;
    }

    public Services getServices() {
        return services;
    }

    public void setServices(Services services) {
        this.services = services;
    }

    //check if Recording is Available
    public boolean isRecordingAvailable() {
        // Without services, recording counts as unavailable. If a record entry exists,
        // isRecordEnabled decides the result. If services exist but have no record entry, the
        // method returns true. For example, services whose getRecord() is null yield true, while a
        // non-null record with recording disabled yields false.
        if (services == null) {
            return false;
        }
        if (services.getRecord() != null) {
            return services.isRecordEnabled();
        }

        return true;
    }

    public boolean isShowLockedChannels() {
        return showLockedChannels;
    }

    public void setShowLockedChannels(boolean showLockedChannels) {
        this.showLockedChannels = showLockedChannels;
    }

    /**
     * Runs the same reset as construction, so drm and services are not cleared.
     */
    public void clearData() {
        init();
    }

}
