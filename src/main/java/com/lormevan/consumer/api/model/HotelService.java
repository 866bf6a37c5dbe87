/*
 * Groups a hotel's meal-related services: meals, online food ordering, a combo meal plan and
 * already-added combo meals, the last three bound to the names in their SerializedName annotations.
 * Each nested model is itself Parcelable and is read with its own class's loader so its Creator
 * can be found. The Parcel constructor and writeToParcel handle the four in one fixed order, and a
 * null field is written as a null marker and read back as null.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.foodMenu.model.MealComboPlanServiceModel;
import com.lormevan.consumer.foodMenu.model.OptedMealInfo;

import com.google.gson.annotations.SerializedName;

public class HotelService extends BaseModel implements Parcelable {

    public static final Creator<HotelService> CREATOR = new Creator<HotelService>() {
        @Override
        public HotelService createFromParcel(Parcel in) {
            return new HotelService(in);
        }

        @Override
        public HotelService[] newArray(int size) {
            return new HotelService[size];
        }
    };
    public HotelMeals meals;
    @SerializedName("online_food_order")
    public OnlineFoodOrder onlineFoodOrder;
    @SerializedName("combo_meal_plan")
    public MealComboPlanServiceModel mealComboPlanServiceModel;
    @SerializedName("added_combo_meals")
    public OptedMealInfo optedMealInfo;

    /**
     * The order meals, onlineFoodOrder, mealComboPlanServiceModel, optedMealInfo must match
     * writeToParcel, or the nested objects would be read with the wrong creators.
     */
    public HotelService(Parcel in) {
        meals = in.readParcelable(HotelMeals.class.getClassLoader());
        onlineFoodOrder = in.readParcelable(OnlineFoodOrder.class.getClassLoader());
        mealComboPlanServiceModel = in.readParcelable(MealComboPlanServiceModel.class.getClassLoader());
        optedMealInfo = in.readParcelable(OptedMealInfo.class.getClassLoader());
    }

    public MealComboPlanServiceModel getMealComboPlanServiceModel() {
        return mealComboPlanServiceModel;
    }

    public HotelMeals getMeals() {
        return meals;
    }

    public OnlineFoodOrder getOnlineFoodOrder() {
        return onlineFoodOrder;
    }

    public OptedMealInfo getOptedMealInfo() {
        return optedMealInfo;
    }

    /**
     * Only meals and onlineFoodOrder have setters; the two combo fields have only getters here,
     * though all four fields are public.
     */
    public void setMeals(HotelMeals meals) {
        this.meals = meals;
    }

    public void setOnlineFoodOrder(OnlineFoodOrder onlineFoodOrder) {
        this.onlineFoodOrder = onlineFoodOrder;
    }

    /**
     * Builds a debug string that includes each nested model through its own toString, so how deep
     * the output goes depends on those classes.
     */
    @Override
    public String toString() {
        return "HotelService{" +
                "meals=" + meals +
                ", onlineFoodOrder=" + onlineFoodOrder +
                ", mealComboPlanServiceModel=" + mealComboPlanServiceModel +
                ", optedMealInfo=" + optedMealInfo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(meals, flags);
        dest.writeParcelable(onlineFoodOrder, flags);
        dest.writeParcelable(mealComboPlanServiceModel, flags);
        dest.writeParcelable(optedMealInfo, flags);
    }
}
