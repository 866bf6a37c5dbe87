/*
 * Groups a title, subtitle, images, description and amenities with booking buttons, a difference
 * amount and two benefit one-liners into one entity.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

import java.util.ArrayList;
import java.util.List;

import unnamed.Entity;

public class CategoryInfoDialogVm implements Entity {

    public String title;
    public String subtitle;
    public List<String> images;
    public String description;
    public ArrayList<AmenityVm> amenities;

    public BookingBtnContainerVm bookingBtnContainerVm;
    public double diffAmount;
    public BenefitOneLinerVm benefitsOneLiner;
    public BenefitOneLinerVm userExpInfo;


}
