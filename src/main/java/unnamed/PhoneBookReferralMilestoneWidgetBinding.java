/*
 * Abstract data-binding base for the referral milestone widget layout. It exposes the heading,
 * subheading, description and milestones views, a container layout and two spacers as public
 * fields. The static inflate methods inflate that layout through ViewDataBinding.inflateInternal.
 * The concrete subclass that is returned passes its views through the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralDescriptionView;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralMilestonesView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

public abstract class PhoneBookReferralMilestoneWidgetBinding extends ViewDataBinding {
    public final ReferralDescriptionView descriptionView;
    public final ReferralHeadingView headingView;
    public final OyoLinearLayout containerLayout;
    public final ReferralMilestonesView milestonesView;
    public final Space bottomSpacer;
    public final Space topSpacer;
    public final ReferralHeadingView subHeadingView;

    /**
     * Arguments come in a different order from the field declarations: description, heading,
     * subheading, container, milestones, then top and bottom spacer. Heading and subheading share
     * a type, so swapping them would still compile but would bind the wrong views.
     */
    public PhoneBookReferralMilestoneWidgetBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ReferralDescriptionView descriptionView,
            ReferralHeadingView headingView,
            ReferralHeadingView subHeadingView,
            OyoLinearLayout containerLayout,
            ReferralMilestonesView milestonesView,
            Space topSpacer,
            Space bottomSpacer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.headingView = headingView;
        this.subHeadingView = subHeadingView;
        this.containerLayout = containerLayout;
        this.milestonesView = milestonesView;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    public static PhoneBookReferralMilestoneWidgetBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneBookReferralMilestoneWidgetBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component
    ) {
        // The result is cast to this abstract type. When attachToRoot is true, the inflated view
        // is also added to root.
        return (PhoneBookReferralMilestoneWidgetBinding)
                ViewDataBinding.inflateInternal(
                        inflater,
                        R.layout.phone_book_referral_milestone_widget_view,
                        root,
                        attachToRoot,
                        component
                );
    }
}
