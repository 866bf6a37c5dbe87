package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.hotel_v2.model.vm.AmenityVm;
import com.lormevan.consumer.ui.custom.OyoRoomView;

/**
 * A room category's view (garden, sea, pool...): its code picks the picture, its description is the text.
 */
public class RoomViewModel implements Parcelable {
    public static final Creator<RoomViewModel> CREATOR = new Creator<RoomViewModel>() {
        @Override
        public RoomViewModel createFromParcel(Parcel in) {
            RoomViewModel view = new RoomViewModel();
            view.code = in.readString();
            view.description = in.readString();
            return view;
        }

        @Override
        public RoomViewModel[] newArray(int size) {
            return new RoomViewModel[size];
        }
    };

    public String code;
    public String description;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AmenityVm getRoomViewAmienityVm() {
        AmenityVm amenityVm = new AmenityVm();
        amenityVm.text = description;
        amenityVm.isIcon = false;
        amenityVm.icon = OyoRoomView.getImageResForCode(code);
        return amenityVm;
    }
}
