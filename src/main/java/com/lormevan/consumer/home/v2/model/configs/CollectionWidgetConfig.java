/*
 * The home page's collections widget: a title, a subtitle and the collections as image calls to action.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.ArrayList;

public class CollectionWidgetConfig extends OyoWidgetConfig {

    @SerializedName("title")
    private String title;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("data")
    private Data data;

    public CollectionWidgetConfig() {
    }

    protected CollectionWidgetConfig(Parcel in) {
        super(in);
        title = in.readString();
        subTitle = in.readString();
        data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public String getType() {
        return "collection";
    }

    @Override
    public int getTypeInt() {
        return 131;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Parcelable {

        @SerializedName("content_list")
        private ArrayList<ImageClickToActionModel> contentList;

        public Data() {
        }

        protected Data(Parcel in) {
            contentList = in.createTypedArrayList(ImageClickToActionModel.CREATOR);
        }

        public ArrayList<ImageClickToActionModel> getContentList() {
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
        dest.writeString(subTitle);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CollectionWidgetConfig> CREATOR = new Creator<CollectionWidgetConfig>() {
        @Override
        public CollectionWidgetConfig createFromParcel(Parcel source) {
            return new CollectionWidgetConfig(source);
        }

        @Override
        public CollectionWidgetConfig[] newArray(int size) {
            return new CollectionWidgetConfig[size];
        }
    };
}
