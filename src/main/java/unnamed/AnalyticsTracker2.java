/*
 * Sends analytics events about the contacts permission pop-up, invite sheets and referral
 * milestones. Each event carries a GaDimensionMap built by the inherited createEventData from a
 * screen name and segment id. Most methods use the stored screenName and segmentId fields plus
 * dimension 62 through buildDimens. sendCategoryEvent overwrites those fields first, so it changes
 * the dimensions of every later buildDimens call. The milestone and referral-details methods
 * instead take the screen name and segment id as arguments, leave the fields untouched and put
 * their string value under dimension 107.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public final class AnalyticsTracker2 extends ReferralTracker {

    /**
     * Read by buildDimens and, in this class, written only by sendCategoryEvent; it stays null
     * until set and is passed to createEventData as it is.
     */
    public String screenName;
    public String segmentId;

    // Adds the given value as dimension 62 to the stored screen and segment dimensions
    public final GaDimensionMap buildDimens(int dimensionValue) {
        // Uses the current field values, so the result depends on the latest sendCategoryEvent
        // call or direct field assignment.
        GaDimensionMap gaDimensionMap = createEventData(this.screenName, this.segmentId);
        // Throws if createEventData returns null, so callers never receive a null map.
        Intrinsics.checkNotNullExpressionValue(gaDimensionMap, "getDimenWithScreenNameSe\u2026Id(screenName, segmentId)");
        gaDimensionMap.putNonNullValue(62, dimensionValue);
        return gaDimensionMap;
    }

    public final void sendContactPermissionClick(String category, boolean settingsClicked, int dimensionValue) {
        // For example, settingsClicked true with value 5 sends action Contact Permission Pop up,
        // label Setting Clicked and dimension 62 set to 5. False gives the label Cancel instead.
        String label = settingsClicked ? "Setting Clicked" : "Cancel";
        GaEventTracker.sendEventWithDimensions(category, "Contact Permission Pop up", label, this.buildDimens(dimensionValue));
    }

    public final void sendContactPermissionViewed(String gaCategories, int dimensionValue) {
        Intrinsics.checkNotNullParameter(gaCategories, "gaCategories");
        GaEventTracker.sendEventWithDimensions(gaCategories, "Contact Permission Pop up", "Viewed", this.buildDimens(dimensionValue));
    }

    public final void sendContactbookPageOpen(int dimensionValue) {
        // The label is null, so only the category, action and dimensions identify this event.
        GaEventTracker.sendEventWithDimensions("Contactbook Page", "Page Open", null, this.buildDimens(dimensionValue));
    }

    public final void sendCustomEvent(String gaCategories, String gaActions, String label, int dimensionValue) {
        Intrinsics.checkNotNullParameter(gaCategories, "gaCategories");
        Intrinsics.checkNotNullParameter(gaActions, "gaActions");
        GaEventTracker.sendEventWithDimensions(gaCategories, gaActions, label, this.buildDimens(dimensionValue));
    }

    public final void sendGaCategoryEvent(String gaCategory, String action, int dimensionValue) {
        Intrinsics.checkNotNullParameter(gaCategory, "gaCategory");
        GaEventTracker.sendEventWithDimensions(gaCategory, action, null, this.buildDimens(dimensionValue));
    }

    public final void sendGaEvent(String gaCategory, String gaAction, int dimensionValue) {
        Intrinsics.checkNotNullParameter(gaCategory, "gaCategory");
        Intrinsics.checkNotNullParameter(gaAction, "gaAction");
        GaEventTracker.sendEventWithDimensions(gaCategory, gaAction, null, this.buildDimens(dimensionValue));
    }

    public final void sendInviteSheetCopy(boolean synced, int dimensionValue) {
        // Both branches send the label Copy under Home Page; only the action text tells synced
        // sheets from unsynced ones.
        if (synced) {
            GaEventTracker.sendEventWithDimensions("Home Page", "Synced invite sheet", "Copy", this.buildDimens(dimensionValue));
        } else {
            GaEventTracker.sendEventWithDimensions("Home Page", "Unsynced invite sheet", "Copy", this.buildDimens(dimensionValue));
        }
    }

    public final void sendInviteSheetExpanded(int dimensionValue) {
        GaEventTracker.sendEventWithDimensions("Home Page", "Synced invite sheet", "Expanded", this.buildDimens(dimensionValue));
    }

    public final void sendMilestoneReferClick(String screenName, String segmentId, String dimensionValue) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        GaDimensionMap gaDimensionMap = this.createEventData(screenName, segmentId);
        Intrinsics.checkNotNullExpressionValue(gaDimensionMap, "getDimenWithScreenNameSe\u2026Id(screenName, segmentId)");
        // Dimension 107 carries the string argument here instead of dimension 62. The stored
        // screenName and segmentId fields are neither read nor changed.
        gaDimensionMap.putNonNullValue(107, dimensionValue);
        GaEventTracker.sendEventWithDimensions("Referral Activity", "Click to Refer from Milestone widget", "Refer via milestone", gaDimensionMap);
    }

    public final void sendMilestoneWidgetClick(String screenName, String segmentId, String dimensionValue) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        GaDimensionMap gaDimensionMap = this.createEventData(screenName, segmentId);
        Intrinsics.checkNotNullExpressionValue(gaDimensionMap, "getDimenWithScreenNameSe\u2026Id(screenName, segmentId)");
        gaDimensionMap.putNonNullValue(107, dimensionValue);
        GaEventTracker.sendEventWithDimensions("Referral Activity", "Click on Milestone widget", "View milestone program details", gaDimensionMap);
    }

    public final void sendReferralDetailsClick(String screenName, String segmentId, String dimensionValue) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        // Unlike the two milestone methods, this one also requires a non-null segmentId.
        Intrinsics.checkNotNullParameter(segmentId, "segmentId");
        GaDimensionMap gaDimensionMap = this.createEventData(screenName, segmentId);
        Intrinsics.checkNotNullExpressionValue(gaDimensionMap, "getDimenWithScreenNameSe\u2026Id(screenName, segmentId)");
        gaDimensionMap.putNonNullValue(107, dimensionValue);
        GaEventTracker.sendEventWithDimensions("Referral Activity", "Click to know campaign details", "View referral scheme details", gaDimensionMap);
    }

    public final void sendUnsyncedInviteSheet(String label, int dimensionValue) {
        GaEventTracker.sendEventWithDimensions("Home Page", "Unsynced invite sheet", label, this.buildDimens(dimensionValue));
    }

    public final void sendCategoryEvent(String gaCategories, String gaActions, String label, String screenName, String segmentId, int dimensionValue) {
        Intrinsics.checkNotNullParameter(gaCategories, "gaCategories");
        Intrinsics.checkNotNullParameter(gaActions, "gaActions");
        // These assignments persist after the call, so later calls such as sendGaEvent reuse this
        // screen and segment.
        this.screenName = screenName;
        this.segmentId = segmentId;
        GaEventTracker.sendEventWithDimensions(gaCategories, gaActions, label, this.buildDimens(dimensionValue));
    }
}
