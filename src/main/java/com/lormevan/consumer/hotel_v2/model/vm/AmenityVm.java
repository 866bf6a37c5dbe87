/*
 * Plain holder for one amenity's text, an icon id, and flags for icon display and strike-off.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

import unnamed.Entity;

public class AmenityVm implements Entity {
    public String text;
    public boolean isIcon;
    public int icon;
    public boolean isStrikeOffIcon;
}
