package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomRestrictionVm;

/**
 * The rooms and guests picker of the room selection sheet (rooms_config_layout_v2): a RoomsLayoutV2
 * whose rooms report changes and the done tap.
 */
public class RoomCategoryConfigViewV2 extends LinearLayout {
    public final RoomsLayoutV2 roomsLayout;

    public RoomCategoryConfigViewV2(Context context) {
        this(context, null);
    }

    public RoomCategoryConfigViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        roomsLayout = new RoomsLayoutV2(context);
        addView(roomsLayout);
    }

    public void setDataChangeListener(RoomsLayoutV2.DataChangeListener listener) {
        roomsLayout.setDataChangeListener(listener);
    }

    public void setDoneClickListener(RoomWidgetV2.DoneClickListener listener) {
        roomsLayout.setDoneClickListener(listener);
    }

    public void bind(RoomsConfig roomsConfig, RoomDateVm roomDate, RoomRestrictionVm restriction,
                     boolean isVilla, int position) {
        roomsLayout.setVilla(isVilla);
        int childrenLimit = restriction == null || restriction.canSelectChildren
                ? RoomCategoryConfigView.MAX_GUESTS_PER_ROOM - 1 : 0;
        roomsLayout.configure(roomsConfig, RoomCategoryConfigView.MAX_ADULTS_PER_ROOM, childrenLimit, 0,
                Math.max(1, roomDate.maxRooms), 0, restriction);
    }
}
