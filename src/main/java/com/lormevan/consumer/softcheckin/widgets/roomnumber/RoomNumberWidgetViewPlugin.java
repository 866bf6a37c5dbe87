package com.lormevan.consumer.softcheckin.widgets.roomnumber;

/**
 * Hears what happens in the soft check-in's room number widget: it was bound, its field was tapped, or
 * a room number was entered.
 */
public interface RoomNumberWidgetViewPlugin {

    void onWidgetBound();

    void onTextFieldTapped();

    void onRoomNumberEntered(String roomNumber);
}
