/*
 * Shows the user's referral code with a label and two headings inside a tappable, bordered box.
 * The constructor inflates the layout, caches the children and attaches clickListener to the code
 * box. bind fills the texts, keeps the code and sets up the border through the shared helper. A
 * tap on the box passes the code kept by the last bind to the CodeClickListener, if one has been
 * set.
 */
package com.lormevan.consumer.referral.milestone.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.inviteandearn.ReferralCodeWidgetConfig;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralRefCodeConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.BindableView;
import unnamed.FontManager;
import unnamed.ReferralMilestoneHelper;
import unnamed.StringUtils4;

public class ReferralRefCodeWidgetView extends OyoLinearLayout implements
        BindableView<ReferralRefCodeConfig> {

    public OyoTextView labelView;
    public OyoTextView codeView;
    public ReferralHeadingView headingView;
    public ReferralHeadingView innerHeadingView;

    public CodeClickListener listener;
    public ReferralMilestoneHelper headingBinder;
    public Space topSpace;
    public Space bottomSpace;

    public View codeContainer;
    /**
     * Copied from the data on each bind so that a tap reports the code on screen; null before the
     * first bind.
     */
    public String referralCode;

    public ReferralRefCodeWidgetView(Context context) {
        this(context, null);
    }

    public ReferralRefCodeWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ReferralRefCodeWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {

        headingBinder = new ReferralMilestoneHelper();
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.referral_ref_code_widget_view, this, true);
        headingView = findViewById(R.id.hv_heading);
        innerHeadingView = findViewById(R.id.hv_title_inner);
        codeView = findViewById(R.id.tv_referral_code);
        labelView = findViewById(R.id.tv_label);
        topSpace = findViewById(R.id.space_top);
        bottomSpace = findViewById(R.id.space_bottom);
        codeContainer = findViewById(R.id.container_referral_code);
        // clickListener is a field initializer, which runs before the constructor body calls
        // initViews, so it is already non-null here.
        codeContainer.setOnClickListener(clickListener);
        codeView.setTypeface(FontManager.boldTypeface);
    }

    @Override
    public void bind(ReferralRefCodeConfig item) {
        // A null config or null data hides the whole widget.
        if (item == null || item.getData() == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        ReferralCodeWidgetConfig data = item.getData();
        referralCode = data.getCode();
        labelView.setText(data.getLabel());
        codeView.setText(data.getCode());
        headingBinder.bindHeading(item.getHeadingData(), headingView);
        headingBinder.bindHeading(data.getReferralHeadingData(), innerHeadingView);


        // An empty boundary setting falls back to drawing both edges.
        String boundaryString = data.getBoundaryVisibility();
        boundaryString = StringUtils4.isEmpty(boundaryString) ? "both" : boundaryString;
        // Both spacers are hidden before the helper runs so that each bind starts from the same
        // state; a spacer shown by an earlier bind could otherwise stay visible.
        topSpace.setVisibility(GONE);
        bottomSpace.setVisibility(GONE);
        headingBinder.applyBackgroundStroke(codeContainer, boundaryString, topSpace,
                bottomSpace);
    }

    @Override
    public void bind(ReferralRefCodeConfig item,
                       Object payload) {
        // The payload is ignored, so a partial update does a full rebind.
        bind(item);
    }

    public void setListener(CodeClickListener listener) {
        this.listener = listener;
    }

    public View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The switch on the view id lets one listener serve several views; only the code box
            // is handled here, and any other id does nothing.
            switch (v.getId()) {
                case R.id.container_referral_code : {
                    // A tap before a listener is set is dropped.
                    if (listener == null) {
                        return;
                    }
                    listener.onCodeClick(referralCode);
                    break;
                }
            }
        }
    };

    public interface CodeClickListener {
        void onCodeClick(String referralCode);
    }

}
