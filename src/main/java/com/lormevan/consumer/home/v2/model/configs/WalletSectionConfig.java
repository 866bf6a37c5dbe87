/*
 * Holds the configuration and runtime state of a wallets home widget. Gson fills title, data
 * source, data URL, inline data and expiry from JSON keys, while the wallet data, state and
 * last-update timestamp are also set afterwards through the setters. Instances move between
 * Android components as Parcelables: the superclass part is written and read first, then this
 * class's fields in one fixed order. equals and hashCode cover all eight fields of this class plus
 * the inherited id, so a changed state, timestamp or payload makes two configs unequal.
 * getExpiryDurationInMillis supplies a two-minute default when no expiry was configured.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.WalletsData;

import com.google.gson.annotations.SerializedName;

public class WalletSectionConfig extends OyoWidgetConfig {

    private String title;
    @SerializedName("data_source") private String dataSource;
    @SerializedName("data_url") private String dataUrl;
    @SerializedName("inline_data") private InlineData inlineData;
    private WalletsData data;
    private int state;
    private long lastUpdateTs;
    /**
     * Zero means no expiry was configured; getExpiryDurationInMillis replaces it with 120000 ms.
     */
    @SerializedName("expiry_time") private long expiryDurationInMillis;

    /**
     * Shallow copy: strings and primitives are copied, but the inlineData and data objects are
     * shared with recipe, so mutating them affects both configs. Of the superclass state, only the
     * id is copied here.
     */
    public WalletSectionConfig(WalletSectionConfig recipe) {
        setId(recipe.getId());
        this.title = recipe.title;
        this.dataSource = recipe.dataSource;
        this.dataUrl = recipe.dataUrl;
        this.inlineData = recipe.inlineData;
        this.data = recipe.data;
        this.state = recipe.state;
        this.lastUpdateTs = recipe.lastUpdateTs;
        this.expiryDurationInMillis = recipe.expiryDurationInMillis;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final WalletSectionConfig that = (WalletSectionConfig) o;

        // Primitive and id comparisons come first; nullable references count as equal when both
        // are null or equals() holds.
        return state == that.state && getId() == that.getId() &&
                lastUpdateTs == that.lastUpdateTs &&
                expiryDurationInMillis == that.expiryDurationInMillis &&
                (title != null ? title.equals(that.title) : that.title == null) &&
                (dataSource != null ? dataSource.equals(that.dataSource) : that.dataSource == null) &&
                (dataUrl != null ? dataUrl.equals(that.dataUrl) : that.dataUrl == null) &&
                (inlineData != null ? inlineData.equals(that.inlineData) : that.inlineData == null) &&
                (data != null ? data.equals(that.data) : that.data == null);
    }

    public WalletsData getData() {
        return data;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public long getExpiryDurationInMillis() {
        // The default is stored back into the field, so after the first call equals, hashCode and
        // writeToParcel see 120000 rather than 0.
        if (expiryDurationInMillis == 0) {
            expiryDurationInMillis = 2 * 60 * 1000; //2mins
        }
        return expiryDurationInMillis;
    }

    public InlineData getInlineData() {
        return inlineData;
    }

    public long getLastUpdateTs() {
        return lastUpdateTs;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination over the same fields that equals compares, so
        // equal configs hash equally; each long folds its high 32 bits into the low ones with XOR.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (dataSource != null ? dataSource.hashCode() : 0);
        result = 31 * result + (dataUrl != null ? dataUrl.hashCode() : 0);
        result = 31 * result + (inlineData != null ? inlineData.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + state;

        result = 31 * result + getId();
        result = 31 * result + (int) (lastUpdateTs ^ (lastUpdateTs >>> 32));
        result = 31 * result + (int) (expiryDurationInMillis ^ (expiryDurationInMillis >>> 32));
        return result;
    }

    public void setData(WalletsData data) {
        this.data = data;
    }

    public void setLastUpdateTs(long lastUpdateTs) {
        this.lastUpdateTs = lastUpdateTs;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Prints the inherited type field directly, not the value returned by getType().
        return "WalletSectionConfig{" +
                "id='" + getId() + '\'' +
                ", title='" + title + '\'' +
                ", dataSource='" + dataSource + '\'' +
                ", dataUrl='" + dataUrl + '\'' +
                ", inlineData=" + inlineData +
                ", data=" + data +
                ", state=" + state +
                ", lastUpdateTs=" + lastUpdateTs +
                ", expiryDurationInMillis=" + expiryDurationInMillis +
                ", type='" + type + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order must match the Parcel constructor exactly: superclass first, then title
        // through expiry. Reordering or adding a field on only one side makes every later read
        // pick up the wrong value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.dataSource);
        dest.writeString(this.dataUrl);
        dest.writeParcelable(this.inlineData, flags);
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.state);
        dest.writeLong(this.lastUpdateTs);
        dest.writeLong(this.expiryDurationInMillis);
    }

    public WalletSectionConfig(final Parcel in) {
        super(in);
        this.title = in.readString();
        this.dataSource = in.readString();
        this.dataUrl = in.readString();
        // Each nested parcelable is rebuilt with its own class's loader.
        this.inlineData = in.readParcelable(InlineData.class.getClassLoader());
        this.data = in.readParcelable(WalletsData.class.getClassLoader());
        this.state = in.readInt();
        this.lastUpdateTs = in.readLong();
        this.expiryDurationInMillis = in.readLong();
    }

    public static final Parcelable.Creator<WalletSectionConfig> CREATOR = new Parcelable.Creator<WalletSectionConfig>() {
        @Override
        public WalletSectionConfig createFromParcel(final Parcel source) {
            return new WalletSectionConfig(source);
        }

        @Override
        public WalletSectionConfig[] newArray(final int size) {
            return new WalletSectionConfig[size];
        }
    };

    /**
     * Returns a fixed type key and numeric type for this widget, whatever the parsed JSON held.
     */
    @Override
    public String getType() {
        return "wallets";
    }

    @Override
    public int getTypeInt() {
        return 111;
    }
}
