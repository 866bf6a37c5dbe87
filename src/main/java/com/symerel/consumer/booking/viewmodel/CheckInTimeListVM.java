/*
 * Holds a titled list of check-in time options plus a dismiss flag. The subtitle defaults to a
 * single space rather than null.
 */
package com.symerel.consumer.booking.viewmodel;

import com.symerel.consumer.base.ViewModel;

import java.util.ArrayList;

public class CheckInTimeListVM implements ViewModel {

    public String title;

    public String subtitle = " ";

    public ArrayList<CheckInTimeItemVM> timesList;

    public boolean dismiss;

}
