/*
 * Shows a referral milestone widget: a heading, a subheading, a clickable description and a
 * milestones strip, all in a binding inflated into this vertical layout. The host calls setWidth
 * with the available width and setCallback with an event sink, then calls bind with a config. bind
 * fills the text parts at once but posts the milestone step, so the width stored by setWidth is
 * read only when that posted task runs. Taps on milestones and on the description go to the
 * callback with separate integer codes.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lormevan.consumer.referral.milestone.widgets.model.ReferralMilestoneWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralMilestoneWidgetView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.BindableView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventBus3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PhoneBookReferralMilestoneWidgetBinding;
import unnamed.ReferralMilestoneHelper;
import unnamed.AppUtils2;

public final class PhoneBookReferralMilestoneWidgetView extends OyoLinearLayout implements BindableView<ReferralMilestoneWidgetConfig> {

    public final PhoneBookReferralMilestoneWidgetBinding binding;

    /**
     * Created in initViews; bind skips the heading and stroke steps, and hides the milestones,
     * when it is null.
     */
    public ReferralMilestoneHelper binder;
    /**
     * Pixel width handed to the milestones view; it stays 0 until setWidth is called.
     */
    public int maxWidth;
    /**
     * Gets every tap event from this widget; each sending site checks it for null, so with no
     * callback set the events are dropped.
     */
    public EventBus3 callback;

    public final EventBus3 getCallback() {
        return callback;
    }

    public final void setCallback(EventBus3 bus) {
        callback = bus;
    }

    // Default-argument constructor: mask bit 2 drops attrs, mask bit 4 drops defStyleAttr.
    public PhoneBookReferralMilestoneWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
                                                DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PhoneBookReferralMilestoneWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = PhoneBookReferralMilestoneWidgetBinding.inflate(
                LayoutInflater.from(context), this, true);
        initViews();
    }

    public void initViews() {
        setOrientation(VERTICAL);

        binder = new ReferralMilestoneHelper();
    }

    public final void setWidth(int maxContextWidth) {
        // Reserves a 16dp margin on each side: if dpToPx(16) returns 32, a width of 1080 becomes
        // 1080 - 64 = 1016.
        maxWidth = maxContextWidth
                - AppUtils2.dpToPx(16.0F) * 2;
    }

    @Override
    public void bind(final ReferralMilestoneWidgetConfig viewConfig) {
        // A null config, or one without data, hides only the milestones strip; the heading and
        // description keep what an earlier bind put there.
        if (viewConfig == null || viewConfig.getData() == null) {
            binding.milestonesView.setVisibility(GONE);
            return;
        }
        binding.milestonesView.setVisibility(VISIBLE);

        ReferralMilestoneHelper binder1 = binder;
        if (binder1 != null) {
            binder1.bindHeading(viewConfig.getHeadingData(), binding.headingView);
        }

        if (binder1 != null) {
            binder1.bindHeading(viewConfig.getData().getReferralHeadingData(),
                    binding.subHeadingView);
        }

        // The listener is set again on every bind and sends the clicked string with code 11.
        binding.milestonesView.setMilestoneClickedListener(s -> onMilestoneClicked(PhoneBookReferralMilestoneWidgetView.this, s));
        binding.descriptionView.bind(viewConfig.getData().getDescription(), viewConfig.getGaExtraData());
        binding.descriptionView.setDesciptionClickListener(new ReferralMilestoneWidgetView.DescriptionClickListener() {
            @Override
            public void onDescriptionTap(String action, String text, String actionToSend) {
                if (callback != null) {
                    // Both description callbacks ignore their arguments and send the whole config,
                    // with code 14 for a plain tap and 13 for a link tap.
                    callback.accept(14, viewConfig);
                }
            }

            @Override
            public void onDescriptionLinkTap(String action, String bannerId) {
                if (callback != null) {
                    callback.accept(13, viewConfig);
                }
            }
        });
        // Posted, so width and milestones are applied after bind returns, when the view's queue
        // reaches this task; setWidth must be called before then or the width passed is 0.
        binding.milestonesView.post(() -> applyMilestones(PhoneBookReferralMilestoneWidgetView.this, viewConfig));

        if (binder1 != null) {
            String boundaryRoundVisibility = viewConfig.getData().getBoundaryRoundVisibility();
            binder1.applyBackgroundStroke(binding.containerLayout, boundaryRoundVisibility,
                    binding.bottomSpacer, binding.topSpacer);
        } else {
            binding.milestonesView.setVisibility(GONE);
        }
    }

    public static final void onMilestoneClicked(PhoneBookReferralMilestoneWidgetView this$0, String text) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.callback != null) {
            this$0.callback.accept(11, text);
        }
    }

    public static final void applyMilestones(PhoneBookReferralMilestoneWidgetView this$0,
                                             ReferralMilestoneWidgetConfig viewConfig) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The width is applied before the milestone list is handed over.
        this$0.binding.milestonesView.setWidth(this$0.maxWidth);
        this$0.binding.milestonesView.setMilestones(viewConfig.getData().getData());
    }

    @Override
    public void bindWithPayload(ReferralMilestoneWidgetConfig data, Object payload) {
        // The payload is ignored, so a partial update rebinds everything.
        bind(data);
    }
}
