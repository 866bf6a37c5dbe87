/*
 * Carries the configuration of a home header widget: a data source string and a HomeHeaderData
 * payload, plus a fixed type string and number for the OyoWidgetConfig contract. The base-class
 * fields are parceled first and then this class's own. The Parcel constructor reads them back in
 * the same sequence.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.HomeHeaderData;

public class HomeHeaderWidgetConfig extends OyoWidgetConfig implements Parcelable {

	public String dataSource;
	public HomeHeaderData data;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (other == null || HomeHeaderWidgetConfig.class != other.getClass()) {
			return false;
		}

		HomeHeaderWidgetConfig deal = (HomeHeaderWidgetConfig) other;
		// Only dataSource and data take part, each compared null-aware. Base-class fields such as
		// the id are not compared, which keeps equals consistent with hashCode.
		if (dataSource != null ? !dataSource.equals(deal.dataSource)
				: deal.dataSource != null) {
			return false;
		}
		return data != null ? data.equals(deal.data) : deal.data == null;
	}

	public HomeHeaderData getData() {
		return data;
	}

	public String getDataSource() {
		return dataSource;
	}

	@Override
	public int hashCode() {
		// Combines the two field hashes with the factor 31. For example, a null dataSource and a
		// data hash of 7 give 31 * 0 + 7 = 7.
		int result = (dataSource != null ? dataSource.hashCode() : 0);
		result = 31 * result + (data != null ? data.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "HomeHeaderWidgetConfig{" + "dataSource='" + dataSource + '\''
				+ ", data=" + data + '}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.dataSource);
		dest.writeParcelable(this.data, flags);
	}

	public HomeHeaderWidgetConfig(Parcel in) {
		super(in);
		this.dataSource = in.readString();
		// Uses HomeHeaderData's class loader so that readParcelable can resolve that class and its
		// CREATOR.
		this.data = in
				.readParcelable(HomeHeaderData.class.getClassLoader());
	}

	@Override
	public String getType() {
		return "home_header";
	}

	@Override
	public int getTypeInt() {
		return 138;
	}

	public static final Creator<HomeHeaderWidgetConfig> CREATOR = new Creator<HomeHeaderWidgetConfig>() {
		@Override
		public HomeHeaderWidgetConfig createFromParcel(Parcel source) {
			return new HomeHeaderWidgetConfig(source);
		}

		@Override
		public HomeHeaderWidgetConfig[] newArray(int size) {
			return new HomeHeaderWidgetConfig[size];
		}
	};
}
