/*
 * Carries one buy or rent price as price text, a VAT percentage and a currency, and passes them
 * through a Parcel so that VodOrder can embed it in its own parcel.
 */
package cz.garrolix.androidapi.model.vod;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents price for buy/rent action
 */
public class VodPrice implements Parcelable {

    public VodPrice() {
    }

    public VodPrice(String price, int vatPercent, String currency) {
        this.price = price;
        this.vatPercent = vatPercent;
        this.currency = currency;
    }

    /**
     * The price is kept as a String, so no number parsing or rounding happens here; the text is
     * passed along exactly as it was set.
     */
    private String price;

    /**
     * VAT rate as a whole percent, for example 21 for twenty-one percent; this class does not
     * apply it to the price.
     */
    private int vatPercent;

    private String currency;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getVatPercent() {
        return vatPercent;
    }

    public void setVatPercent(int vatPercent) {
        this.vatPercent = vatPercent;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Static accessor that returns the same CREATOR instance as the public field.
     */
    public static Parcelable.Creator<VodPrice> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of price, VAT and currency must match the Parcel constructor below,
        // which reads the same three values in turn.
        dest.writeString(this.price);
        dest.writeInt(this.vatPercent);
        dest.writeString(this.currency);
    }

    protected VodPrice(Parcel in) {
        this.price = in.readString();
        this.vatPercent = in.readInt();
        this.currency = in.readString();
    }

    public static final Parcelable.Creator<VodPrice> CREATOR = new Parcelable.Creator<VodPrice>() {
        @Override
        public VodPrice createFromParcel(Parcel source) {
            return new VodPrice(source);
        }

        @Override
        public VodPrice[] newArray(int size) {
            return new VodPrice[size];
        }
    };

    @Override
    public String toString() {
        return "VodPrice{" +
                "price='" + price + '\'' +
                ", vatPercent=" + vatPercent +
                ", currency='" + currency + '\'' +
                '}';
    }
}
