/*
 * Describes one car category by an id string and maps that id to a category name, an estimate id
 * and an icon string resource. The six id constants drive every mapping. isAllowedCategory
 * compares them ignoring case, while the switch-based methods match exactly. So "Prime" is
 * allowed, yet getCarCategory returns null for it.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.R;

import unnamed.ResourceUtils;

public class OlaCarInfo {

    public static final String ID_MINI = "mini";
    public static final String ID_DELHI_TO_NCR = "delhi to ncr";
    public static final String ID_PRIME = "prime";
    public static final String ID_SEDAN = "sedan";
    public static final String ID_MICRO = "micro";
    public static final String ID_WITHIN_DELHI = "within delhi";

    /**
     * For Ola
     * mini
     * delhi to ncr
     * sedan
     * prime
     **/
    public String id;
    public float distance;
    public String display_name;
    /**
     * Starts at -1 until a value is assigned.
     */
    public int eta = -1;
    public OlaRideEstimate rideEstimate;

    public OlaCarInfo() {
    }

    public OlaCarInfo(String id) {
        this.id = id;
    }

    /**
     * Several ids share one result: "mini", "within delhi" and "delhi to ncr" all give "compact".
     * An unknown id gives null, and a null id throws NullPointerException from the string switch.
     */
    public static String getCarCategory(String id) {
        switch (id) {
            case ID_DELHI_TO_NCR:
            case ID_WITHIN_DELHI:
            case ID_MINI:
                return "compact";
            case ID_PRIME:
                return "luxury_sedan";
            case ID_SEDAN:
                return "economy_sedan";
            case ID_MICRO:
                return "micro";
        }
        return null;
    }

    /**
     * Folds the three compact ids into "mini" and returns any other id unchanged, so "sedan" gives
     * "sedan". A null id throws NullPointerException.
     */
    public static String getCarEstimateId(String id) {
        switch (id) {
            case ID_MINI:
            case ID_DELHI_TO_NCR:
            case ID_WITHIN_DELHI:
                return "mini";
        }
        return id;
    }

    public static boolean isAllowedCategory(String id) {
        if (ID_MINI.equalsIgnoreCase(id) || ID_DELHI_TO_NCR.equalsIgnoreCase(id)
                || ID_PRIME.equalsIgnoreCase(id) || ID_SEDAN.equalsIgnoreCase(id)
                || ID_MICRO.equalsIgnoreCase(id) || ID_WITHIN_DELHI.equalsIgnoreCase(id)) {
            return true;
        }
        return false;
    }

    /**
     * The icon groups differ from getCarCategory: "delhi to ncr" gets the sedan icon here but is
     * "compact" there. A null id throws NullPointerException, and an id outside the six constants
     * gives null.
     */
    public String getCarIcon() {
        switch (id) {
            case ID_MICRO:
                return ResourceUtils.getString(R.string.icon_cab_micro);
            case ID_MINI:
            case ID_WITHIN_DELHI:
                return ResourceUtils.getString(R.string.icon_cab_mini);
            case ID_DELHI_TO_NCR:
            case ID_SEDAN:
                return ResourceUtils.getString(R.string.icon_cab_sedan);
            case ID_PRIME:
                return ResourceUtils.getString(R.string.icon_cab_prime);
        }
        return null;
    }
}
