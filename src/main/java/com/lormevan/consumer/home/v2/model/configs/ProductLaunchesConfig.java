/*
 * The home page's new products widget: a title, where its data comes from, and the products.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

public class ProductLaunchesConfig extends OyoWidgetConfig {

    @SerializedName("title")
    private String title;
    @SerializedName("data_source")
    private String dataSource;
    @SerializedName("data")
    private Data data;

    public ProductLaunchesConfig() {
    }

    protected ProductLaunchesConfig(Parcel in) {
        super(in);
        title = in.readString();
        dataSource = in.readString();
        data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public String getType() {
        return "product_launch";
    }

    @Override
    public int getTypeInt() {
        return 121;
    }

    public String getTitle() {
        return title;
    }

    public String getDataSource() {
        return dataSource;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Parcelable {

        @SerializedName("content_list")
        private List<ProductLaunchesItem> contentList;

        public Data() {
        }

        protected Data(Parcel in) {
            contentList = in.createTypedArrayList(ProductLaunchesItem.CREATOR);
        }

        public List<ProductLaunchesItem> getContentList() {
            return contentList;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(contentList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(dataSource);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductLaunchesConfig> CREATOR = new Creator<ProductLaunchesConfig>() {
        @Override
        public ProductLaunchesConfig createFromParcel(Parcel source) {
            return new ProductLaunchesConfig(source);
        }

        @Override
        public ProductLaunchesConfig[] newArray(int size) {
            return new ProductLaunchesConfig[size];
        }
    };
}
