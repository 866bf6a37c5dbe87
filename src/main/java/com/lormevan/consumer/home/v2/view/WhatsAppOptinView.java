/*
 * Shows a consent row with a tinted logo, a title and a switch, and reports consent changes to a
 * StateChangeListener. The constructor requires a BaseActivity, inflates the layout and then runs
 * Dagger injection with a module built from this view and the activity. setData fills the title
 * and switch and only afterwards attaches the checked-change listener. Only user presses on the
 * switch are sent with the server-update flag true. setConsentStatus sends the flag as false and
 * then updates the switch without a second report.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.api.model.ConsentModel;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoSwitch;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.DaggerWhatsAppOptinComponent;
import unnamed.HomePageTracker;
import unnamed.ResourceUtils;
import unnamed.StateChangeListener;
import unnamed.WhatsAppOptinContract;
import unnamed.WhatsAppOptinModule;

public class WhatsAppOptinView extends ConstraintLayout implements
        WhatsAppOptinContract, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public AppCompatImageView logoView;
    public OyoTextView titleView;
    public OyoSwitch optinSwitch;
    public OyoProgressBar progressBar;
    public StateChangeListener stateChangeListener;
    public String consentText = "";

    public WhatsAppOptinView(Context context) {
        this(context, null);
    }

    public WhatsAppOptinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhatsAppOptinView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    public final void initView(Context context) {
        if (!(context instanceof BaseActivity)) {
            throw new IllegalArgumentException("context should be instance of Base Activity");
        }
        LayoutInflater from = LayoutInflater.from(context);
        from.inflate(R.layout.whatsapp_optin_view, this, true);
        logoView = findViewById(R.id.optin_logo);
        titleView = findViewById(R.id.optin_title);
        optinSwitch = findViewById(R.id.optin_switch);
        progressBar = findViewById(R.id.optin_progress_bar);
        // The logo is drawn with the black_with_opacity_40 color over its own pixels, in SRC_ATOP
        // mode.
        logoView.setColorFilter(
                ResourceUtils.getColor(context, R.color.black_with_opacity_40),
                PorterDuff.Mode.SRC_ATOP);

        setOnClickListener(this);
        setUpViewComponent((BaseActivity) context);
    }

    private void setUpViewComponent(BaseActivity activity) {
        DaggerWhatsAppOptinComponent.builder()
                .setModule(new WhatsAppOptinModule(this, activity))
                .build()
                .inject(this);
    }

    /**
     * The second flag is true only for a user toggle of the switch and false when the status is
     * set through setConsentStatus.
     */
    public final void sendConsent(boolean hasConsent, boolean shouldUpdateServer) {
        stateChangeListener.onStateChanged(hasConsent, shouldUpdateServer);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    public String getConsentText(ConsentModel data) {
        // A null or empty description falls back to the whatsapp_optin string resource.
        return !TextUtils.isEmpty(data.consentDescription) ?
                data.consentDescription :
                ResourceUtils.getString(R.string.whatsapp_optin);
    }

    @Override
    public void showConsentSwitch(boolean isChecked) {
        optinSwitch.setVisibility(View.VISIBLE);
        optinSwitch.setChecked(isChecked);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.isPressed()) {// Only react to changes made by the user, not to setChecked calls
            // Reuses onClick so a user toggle posts the same tracking event as tapping the row.
            onClick(compoundButton);
            sendConsent(optinSwitch.isChecked(), true);
        }
    }

    @Override
    public void onClick(View v) {
        // consentText stays empty until setData runs, so a tap before that posts an empty string.
        new HomePageTracker().postHamburgerToggleUsed(consentText);
    }

    public void setConsentStatus(boolean hasConsent) {
        sendConsent(hasConsent, false);
        // The listener is told first. The setChecked call that follows can fire onCheckedChanged,
        // but since no press is in progress it does not send a second update.
        optinSwitch.setChecked(hasConsent);
    }

    @Override
    public void setData(ConsentModel data) {
        titleView.setText(getConsentText(data));
        optinSwitch.setChecked(data.hasConsent());
        // consentText matches the shown title, so tracking events carry the same text the user
        // sees.
        consentText = getConsentText(data);
        // The listener is attached only after the initial setChecked, so loading the data never
        // reports consent. On later setData calls, the isPressed check keeps programmatic changes
        // silent.
        optinSwitch.setOnCheckedChangeListener(this);


    }
}
