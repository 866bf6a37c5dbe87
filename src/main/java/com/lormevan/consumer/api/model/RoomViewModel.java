package com.lormevan.consumer.api.model;

import com.lormevan.consumer.hotel_v2.model.vm.AmenityVm;
import com.lormevan.consumer.ui.custom.OyoRoomView;

/**
 * A room category's view (garden, sea, pool...): its code picks the picture, its description is the text.
 */
public class RoomViewModel {
    public String code;
    public String description;

    public AmenityVm getRoomViewAmienityVm() {
        AmenityVm amenityVm = new AmenityVm();
        amenityVm.text = description;
        amenityVm.isIcon = false;
        amenityVm.icon = OyoRoomView.getImageResForCode(code);
        return amenityVm;
    }
}
