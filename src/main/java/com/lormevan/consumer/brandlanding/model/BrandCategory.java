/*
 * Parcelable value object naming a brand category by id and name, plus the page number to request
 * next. Presenters fill it in and hand it to the loader as the request for one page.
 */
package com.lormevan.consumer.brandlanding.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandCategory implements Parcelable {

    public String id;

    public String name;

    public int nextPage;

    public BrandCategory() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    /**
     * Writes id, name, nextPage in this order; the Parcel constructor must read them in exactly
     * the same order or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.nextPage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Restores fields in the order writeToParcel wrote them (id, name, nextPage).
     */
    public BrandCategory(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.nextPage = in.readInt();
    }

    public static final Parcelable.Creator<BrandCategory> CREATOR = new Parcelable.Creator<BrandCategory>() {

        @Override
        public BrandCategory createFromParcel(Parcel source) {
            return new BrandCategory(source);
        }

        @Override
        public BrandCategory[] newArray(int size) {
            return new BrandCategory[size];
        }
    };
}
