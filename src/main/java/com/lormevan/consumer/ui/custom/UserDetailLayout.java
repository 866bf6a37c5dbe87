/*
 * Collects a user's name and email and hosts a referral-code view. On construction it inflates the
 * form, shows or hides the referral view and its scan container from two CacheManager flags, and
 * attaches watchers so every edit of either field calls the DetailsChangeListener. Callers then
 * read and set the fields, check whether they are filled, mark them invalid, and drive the
 * referral view's loading and applied states through thin delegating methods.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.SignupReferralView;

import unnamed.CacheManager;
import unnamed.SimpleTextWatcher;

public class UserDetailLayout extends FrameLayout {

    public OyoEditText nameField;
    public OyoEditText emailField;
    public SignupReferralView referralView;
    /**
     * Stored before initViews runs, because initViews inflates the form with it.
     */
    public Context context;
    public DetailsChangeListener detailsChangeListener;

    public UserDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(context)
                .inflate(R.layout.user_details_plugin, this, true);
        nameField = (OyoEditText) findViewById(R.id.et_userdetails_name);
        emailField = (OyoEditText) findViewById(R.id.et_userdetails_email);
        referralView = (SignupReferralView) findViewById(R.id.referralview_userdetails);

        // Both cache flags are read once, at construction, so later changes to them do not affect
        // an existing layout.
        if (CacheManager.getInstance().isReferralHidden()) {
            referralView.setVisibility(GONE);
        } else {
            referralView.setVisibility(VISIBLE);
        }

        if (CacheManager.getInstance().isQrScanEnabled()) {
            referralView.showScanContainer();
        } else {
            referralView.hideScanContainer();
        }

        attachTextWatchers();
    }

    public final void attachTextWatchers() {
        nameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (detailsChangeListener != null) {
                    detailsChangeListener.onDetailsChanged();
                }
            }
        });
        emailField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (detailsChangeListener != null) {
                    detailsChangeListener.onDetailsChanged();
                }
            }
        });
    }

    public boolean isEmailFilled() {
        // A hidden layout counts as filled, so this check passes whenever the form is not visible.
        return (!TextUtils.isEmpty(emailField.getText().toString()) || getVisibility() != View.VISIBLE);
    }

    public boolean isNameFilled() {
        // Same rule as isEmailFilled: the field has text, or the layout is not visible.
        return (!TextUtils.isEmpty(nameField.getText().toString()) || getVisibility() != View.VISIBLE);
    }

    public void setReferralExpanded(boolean isReferralExpanded) {
        // showReferralApplied passes true, which puts the referral view in its removed state.
        // showReferralInvalid passes false, which puts it in its applied state.
        if (isReferralExpanded) {
            referralView.setRemovedState();
        } else {
            referralView.setAppliedState();
        }
    }

    public String getViewState() {
        String name = null, email = null;
        StringBuilder stringBuilder = new StringBuilder();

        // A null Editable leaves name as null, which StringBuilder appends as the text "null".
        if (nameField.getText() != null) {
            name = nameField.getText().toString();
        }
        // For a visible form with empty fields and a hidden referral view, the result reads:
        // Name:, Name Filled State:false, Email:, Email Filled State:false, Referral View
        // visibility:Not Visible.
        stringBuilder.append("Name:").append(name).append(", Name Filled State:")
                .append(isNameFilled());

        if (emailField.getText() != null) {
            email = emailField.getText().toString();
        }
        stringBuilder.append(", Email:").append(email).append(", Email Filled State:")
                .append(isEmailFilled());

        String visibility = "Not Visible";
        if (referralView.getVisibility() == VISIBLE) {
            visibility = "Visible";
        }
        stringBuilder.append(", Referral View visibility:").append(visibility);
        // The referral view's own state is appended, in braces, only while that view is visible.
        if (referralView.getVisibility() == VISIBLE) {
            stringBuilder.append(", Qr scan visibility :{")
                    .append(referralView.getViewState())
                    .append("}");
        }
        return stringBuilder.toString();
    }

    public String getName() {
        return nameField.getText().toString();
    }

    public void refreshReferral() {
        referralView.startLoading();
    }

    public String getReferralCode() {
        return referralView.getReferralCode();
    }

    public void markEmailInvalid() {
        // Marks the field invalid, then moves focus to it.
        emailField.setInvalid(true);
        emailField.requestFocus();
    }

    public void focusEmail() {
        emailField.requestFocus();
    }

    public void markNameInvalid() {
        nameField.setInvalid(true);
        nameField.requestFocus();
    }

    public void resetReferralInput() {
        referralView.resetState();
    }

    public String getEmail() {
        return emailField.getText().toString();
    }

    public void setEmail(String email) {
        // Setting text from code also triggers the text watchers, so the DetailsChangeListener is
        // notified. The same applies to setName.
        emailField.setText(email);
    }

    public void setEmailAndNameListener(DetailsChangeListener listener) {
        this.detailsChangeListener = listener;
    }

    public void setName(String name) {
        nameField.setText(name);
    }

    public void setReferralCode(String code) {
        referralView.setReferralCode(code);
    }

    public void clearReferralState() {
        // Delegates to requestApply on the referral view; showReferralPrefilled reaches it as
        // well.
        referralView.requestApply();
    }

    public void resetReferral() {
        referralView.stopLoading();
    }

    public void setScreenName(String source) {
        referralView.setScreenName(source);
    }

    public void setSignupReferralViewListener(SignupReferralView.ReferralViewListener listener) {
        referralView.setReferralViewListener(listener);
    }

    public void hideReferralView() {
        referralView.setVisibility(GONE);
    }

    public void showReferralApplied() {
        // An applied code stops the loader and offers to remove it.
        resetReferral();
        setReferralExpanded(true);
    }

    public void showReferralInvalid() {
        // An invalid code stops the loader and is marked for editing again.
        resetReferral();
        setReferralExpanded(false);
    }

    // Names the callers use for the methods above.
    public void showReferralProgress() { refreshReferral(); }

    /**
     * Goes through resetReferralInput to resetState on the referral view.
     */
    public void hideReferralInput() { resetReferralInput(); }

    /**
     * Hides the referral view with GONE, so it takes no space in the layout.
     */
    public void hideReferralSection() { hideReferralView(); }

    /**
     * Goes through clearReferralState to requestApply on the referral view.
     */
    public void showReferralPrefilled() { clearReferralState(); }

    public interface DetailsChangeListener {
        void onDetailsChanged();
    }
}
