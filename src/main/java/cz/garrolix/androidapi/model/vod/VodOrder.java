/*
 * Holds one VOD order as a plain data object: its group, name and entry count, the catalog where
 * it is found, optional buy and rent prices, and the subscription that includes it. It moves
 * between Android components through a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. The nested price and subscription objects travel as their
 * own Parcelables, so each of those classes must also keep its write and read order matched.
 */
package cz.garrolix.androidapi.model.vod;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents one VOD order
 */
public class VodOrder implements Parcelable {

    /**
     * group id of order
     */
    private int orderGroup;

    /**
     * group name of order
     */
    private String orderName;

    /**
     * Count of entries in the order, stored and parcelled as a plain int with no range check.
     */
    private int orderEntries;

    /**
     * catalog id - where to search the order
     */
    private int catalog;

    /**
     * catalog name - where to search the order
     */
    private String catalogName;

    /**
     * buy price object
     */
    private VodPrice buyPrice;

    /**
     * rent price object
     */
    private VodPrice rentPrice;

    /**
     * subscription object - you have this order in this subscription
     */
    private VodOrderSubscription subscription;

    public int getOrderGroup() {
        return orderGroup;
    }

    public void setOrderGroup(int orderGroup) {
        this.orderGroup = orderGroup;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public int getOrderEntries() {
        return orderEntries;
    }

    public void setOrderEntries(int orderEntries) {
        this.orderEntries = orderEntries;
    }

    public int getCatalog() {
        return catalog;
    }

    public void setCatalog(int catalog) {
        this.catalog = catalog;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public VodPrice getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(VodPrice buyPrice) {
        this.buyPrice = buyPrice;
    }

    public VodPrice getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(VodPrice rentPrice) {
        this.rentPrice = rentPrice;
    }

    public VodOrderSubscription getSubscription() {
        return subscription;
    }

    public void setSubscription(VodOrderSubscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public String toString() {
        return "VodOrder{" +
                "orderGroup=" + orderGroup +
                ", orderName='" + orderName + '\'' +
                ", orderEntries=" + orderEntries +
                ", catalog=" + catalog +
                ", catalogName='" + catalogName + '\'' +
                ", buyPrice=" + buyPrice +
                ", rentPrice=" + rentPrice +
                ", subscription=" + subscription +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the parcel format: the Parcel constructor reads the same sequence,
        // so adding, removing or reordering a field must be done in both places or every later
        // field is read from the wrong position.
        dest.writeInt(this.orderGroup);
        dest.writeString(this.orderName);
        dest.writeInt(this.orderEntries);
        dest.writeInt(this.catalog);
        dest.writeString(this.catalogName);
        // writeParcelable records the object's class name before its data, so a null price or
        // subscription is allowed and is read back as null.
        dest.writeParcelable(this.buyPrice, flags);
        dest.writeParcelable(this.rentPrice, flags);
        dest.writeParcelable(this.subscription, flags);
    }

    /**
     * The no-argument constructor leaves the int fields at zero and the object fields null until
     * setters fill them.
     */
    public VodOrder() {
    }

    protected VodOrder(Parcel in) {
        this.orderGroup = in.readInt();
        this.orderName = in.readString();
        this.orderEntries = in.readInt();
        this.catalog = in.readInt();
        this.catalogName = in.readString();
        // The class loader lets the Parcel find VodPrice when reading it back; buy is read before
        // rent because that is the order they were written.
        this.buyPrice = in.readParcelable(VodPrice.class.getClassLoader());
        this.rentPrice = in.readParcelable(VodPrice.class.getClassLoader());
        this.subscription = in.readParcelable(VodOrderSubscription.class.getClassLoader());
    }

    public static final Parcelable.Creator<VodOrder> CREATOR = new Parcelable.Creator<VodOrder>() {
        @Override
        public VodOrder createFromParcel(Parcel source) {
            return new VodOrder(source);
        }

        @Override
        public VodOrder[] newArray(int size) {
            return new VodOrder[size];
        }
    };
}
