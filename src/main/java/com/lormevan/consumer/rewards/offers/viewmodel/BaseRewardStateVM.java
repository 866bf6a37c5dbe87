/*
 * Abstract parcelable base for the state items that the referral summary widget turns into views.
 * Each subclass reports an int from getType, and RewardsRefSummaryView compares it against the two
 * constants in ViewTypes to choose a view class. A mutable divider flag is also kept here.
 */
package com.lormevan.consumer.rewards.offers.viewmodel;

import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseRewardStateVM extends BaseModel implements Parcelable {
    private boolean shouldShowDivider;

    public BaseRewardStateVM(boolean shouldShowDivider) {
        this.shouldShowDivider = shouldShowDivider;
    }

    // Default-argument constructor: bit 0 of the mask selects the default (false).
    public BaseRewardStateVM(boolean shouldShowDivider, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of the mask selects the default, so mask 1 yields false and mask 0 keeps the
        // argument.
        this((mask & 1) != 0 ? false : shouldShowDivider);
    }

    public final boolean getShouldShowDivider() {
        return shouldShowDivider;
    }

    public final void setShouldShowDivider(boolean bool) {
        shouldShowDivider = bool;
    }

    public BaseRewardStateVM() {
        // Mask 1 forces the default, so the passed false is never read and the flag starts false.
        this(false, 1, null);
    }

    public abstract int getType();

    /**
     * Callers compare getType with these in an if/else chain, so the two values must stay distinct
     * or the second type would never be matched.
     */
    public static final class ViewTypes {
        public static final ViewTypes instance = new ViewTypes();
        public static final int MILESTONE_TYPE;
        public static final int INFO_TYPE;

        static {
            MILESTONE_TYPE = 186;
            INFO_TYPE = 187;
        }

        public final int getMilestoneType() {
            return MILESTONE_TYPE;
        }

        public final int getInfoType() {
            return INFO_TYPE;
        }
    }
}
