/*
 * The chosen room category's name, label, id and position.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

public class SelectedRoomCategoryVm {
    public String name;
    public String label;
    public int id;
    public int position;

    /**
     * Returns a new instance with all four fields copied, so changing the copy leaves the original
     * unchanged.
     */
    public SelectedRoomCategoryVm copy() {
        SelectedRoomCategoryVm selectedRoomCategoryVm = new SelectedRoomCategoryVm();
        selectedRoomCategoryVm.name = name;
        selectedRoomCategoryVm.label = label;
        selectedRoomCategoryVm.id = id;
        selectedRoomCategoryVm.position = position;
        return selectedRoomCategoryVm;
    }
}
