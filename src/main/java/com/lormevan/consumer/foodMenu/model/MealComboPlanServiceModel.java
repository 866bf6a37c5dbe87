/*
 * Pairs a ComboMealInfo with its list of ComboMealSubService entries, decoded from the JSON keys
 * meal_info and sub_service, and carries both through a Parcel. The nested object is written first
 * with writeParcelable and the list second with writeTypedList. The Parcel constructor must read
 * them back in that order.
 */
package com.lormevan.consumer.foodMenu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MealComboPlanServiceModel implements Parcelable {

    public static final Creator<MealComboPlanServiceModel> CREATOR =
            new Creator<MealComboPlanServiceModel>() {
                public MealComboPlanServiceModel createFromParcel(Parcel in) {
                    return new MealComboPlanServiceModel(in);
                }

                public MealComboPlanServiceModel[] newArray(int size) {
                    return new MealComboPlanServiceModel[size];
                }
            };
    @SerializedName(value = "meal_info")
    public ComboMealInfo comboMealInfo;
    @SerializedName(value = "sub_service")
    public List<ComboMealSubService> subServices;

    public MealComboPlanServiceModel(Parcel in) {
        comboMealInfo = in.readParcelable(ComboMealInfo.class.getClassLoader());
        // createTypedArrayList rebuilds each element through ComboMealSubService.CREATOR; a list
        // written as null reads back as null rather than empty.
        subServices = in.createTypedArrayList(ComboMealSubService.CREATOR);
    }

    public ComboMealInfo getComboMealInfo() {
        return comboMealInfo;
    }

    /**
     * gets subservices
     */
    public List<ComboMealSubService> getSubServices() {
        return subServices;
    }

    /**
     * sets subservices.
     */
    public void setSubServices(List<ComboMealSubService> subServices) {
        // Stores the reference as given, so a later writeToParcel parcels whatever list is set
        // here, null included.
        this.subServices = subServices;
    }

    @Override
    public String toString() {
        return "MealComboPlanServiceModel{" + "comboMealInfo=" + comboMealInfo +
                ", subServices=" + subServices + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(comboMealInfo, flags);
        dest.writeTypedList(subServices);
    }
}
