package unnamed;

import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;

/**
 * Actions of the referral and rewards widgets (share apps, milestones, their descriptions, text
 * widgets, image-text CTAs and the referral code field), handed to the screen that hosts them. A host answers the
 * actions its widgets raise; the others do nothing.
 */
public interface SearchPresenter {

    default void onShareAppClick(ShareAppsWidgetsConfig config) {
    }

    default void onMilestoneClicked(String milestoneId) {
    }

    default void onDescriptionClicked(String title, String description, String url) {
    }

    default void onDescriptionLinkClicked(String title, String url) {
    }

    default void onTextWidgetClick(String text, String buttonText) {
    }

    default void handleReferralCode(String referralCode) {
    }

    default void onCtaClick(String propertyType, String bookingExecutionId, String bookingHashCode) {
    }
}
