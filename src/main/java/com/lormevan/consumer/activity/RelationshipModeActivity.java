/*
 * Shows the relationship mode intro popup, with a mode switch for the signed-in user, a continue
 * button that closes with RESULT_OK, a share button and a close button. Share text comes from the
 * share_info extra or, when that is absent, from a fetch through the ShareInfoInteractor, which is
 * stopped in onDestroy. Flipping the switch sends the new mode to the server. The session user
 * changes only on success, and on failure the switch is flipped back. The hide_toggle extra hides
 * the switch and continue button and skips wiring their listeners.
 */
package com.lormevan.consumer.activity;

import androidx.core.content.ContextCompat;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.RMShareInfo;
import com.lormevan.consumer.api.model.ReferralMessages;
import com.lormevan.consumer.core.api.model.BaseUser;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.ui.view.OyoSwitch;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.lib.util.json.model.OyoJSONObject;

import unnamed.DrawableUtils;
import unnamed.ErrorLogger;
import unnamed.GaEventTracker;
import com.google.gson.JsonObject;
import unnamed.ResponseListener;
import unnamed.ShareHelper;
import unnamed.ShareInfoInteractor;
import unnamed.UserPrefs;
import unnamed.UserSession;
import unnamed.BackgroundExecutor;

public class RelationshipModeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate and stopped in onDestroy; it serves both the share info fetch and the
     * mode update.
     */
    public ShareInfoInteractor relationshipRequester;
    /**
     * Stays null until showShareInfo gets non-null messages; the share click passes whatever it
     * holds.
     */
    public ReferralMessages referralMessages;
    public boolean hideToggle;
    public ViewGroup switchContainer;
    public View shareButton;
    public OyoTextView continueButton;
    public OyoSwitch relationshipSwitch;

    @Override
    public boolean isTransitionEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarStyleLegacy(ContextCompat.getColor(this, R.color.transparent), true);
        setContentView(R.layout.activity_relationship_mode_intro);
        relationshipRequester = new ShareInfoInteractor();
        hideToggle = getIntent().getBooleanExtra("hide_toggle", false);
        boolean shareable = getIntent().getBooleanExtra("shareable", true);
        boolean deal = getIntent().getBooleanExtra("deal", false);
        // Held in a local here; the field is set only through showShareInfo.
        ReferralMessages referralMessages =
                getIntent().getParcelableExtra("share_info");
        relationshipSwitch = (OyoSwitch) findViewById(R.id.rel_switch);
        continueButton = (OyoTextView) findViewById(R.id.btn_continue);
        switchContainer = (ViewGroup) findViewById(R.id.switch_container);
        shareButton = findViewById(R.id.share);
        if (deal) {
            TextView title = (TextView) findViewById(R.id.title);
            title.setText(getString(R.string.looking_for_room_for_two));
        }
        // When shareable is false nothing is fetched, and the share button keeps the visibility
        // the layout gives it.
        if (shareable) {
            if (referralMessages != null) {
                showShareInfo(referralMessages);
            } else {
                relationshipRequester.fetchShareInfo(new ResponseListener<RMShareInfo>() {
                    @Override
                    public void onResponse(RMShareInfo data) {
                        // The fetch can finish after the screen is closing, so views are left
                        // alone then.
                        if (isFinishingOrDestroyed()) {
                            return;
                        }
                        if (data != null) {
                            showShareInfo(data.shareInfo);
                        }
                    }

                    // A failed fetch leaves the share button as the layout set it.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
            }
        }
        // Also set in showShareInfo, so the click works whichever path shows the share info.
        shareButton.setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        if (hideToggle) {
            switchContainer.setVisibility(View.GONE);
            continueButton.setVisibility(View.GONE);
        } else {
            // The switch is set before its listener is attached, so this initial setChecked sends
            // no update.
            if (UserSession.getInstance().isRelationshipMode()) {
                continueButton.setVisibility(View.VISIBLE);
                relationshipSwitch.setChecked(true);
            }
            relationshipSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Skips the request when the switch already matches the session, which also
                    // absorbs the revert done on failure.
                    if (UserSession.getInstance().isRelationshipMode() == isChecked) {
                        return;
                    }
                    updateRelationshipMode(isChecked);
                }
            });
            continueButton.setOnClickListener(this);
            GaEventTracker.sendEvent("RM Popup", "Page Open");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        relationshipRequester.stop();
    }

    /**
     * A user id of 0 returns at once, leaving the switch in its new position with no server call
     * and no session change.
     */
    public void updateRelationshipMode(final boolean enabled) {
        long userId = UserSession.getInstance().getUserId();
        if (userId == 0) {
            return;
        }
        selfActivity.showSimpleLoadingDialog("");
        final OyoJSONObject payload = new OyoJSONObject();
        payload.put("is_relationship_mode_on", enabled);
        final BaseUser user = UserSession.getInstance().getUser();
        final String maritalStatus;
        // Turning the mode on for a user whose status isn't Single also sends Single, e.g.
        // enabled=true with "Married" adds marital_status Single. Turning it off keeps the stored
        // status.
        if (!enabled || "Single".equalsIgnoreCase(user.maritalStatus)) {
            maritalStatus = user.maritalStatus;
        } else {
            maritalStatus = "Single";
            payload.put("marital_status", "Single");
        }

        relationshipRequester.fetchSharePayload(userId, payload, new ResponseListener<JsonObject>() {

            @Override
            public void onResponse(JsonObject response) {
                if (isFinishingOrDestroyed()) {
                    return;
                }
                // The session user changes only after the server accepts, using the mode and
                // status captured when the request was built.
                User user = UserSession.getInstance().getUser();
                user.setRelationshipMode(enabled);
                user.maritalStatus = maritalStatus;
                UserSession.getInstance().setUser(user, "relationship_mode");
                // The discovered flag is written once, on a background thread.
                if (!UserPrefs.hasDiscoveredCoupleToggle()) {
                    BackgroundExecutor.getInstance().execute(() -> UserPrefs.setHasDiscoveredCoupleToggle(true));
                }
                animateContinueButton(enabled);
                selfActivity.dismissLoadingDialog();
                GaEventTracker.sendEventWithLabel("RM Popup", "switch_clicked", "RM Turned " + GaEventTracker.onOff(enabled) + " Success");
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (isFinishingOrDestroyed()) {
                    return;
                }
                selfActivity.dismissLoadingDialog();
                ErrorLogger.reportError(error, true);
                // Reverting the switch re-enters onCheckedChanged, where the session check stops a
                // second request.
                getRelationshipSwitch(RelationshipModeActivity.this).setChecked(!enabled);
                GaEventTracker.sendEventWithLabel("RM Popup", "switch_clicked", "RM Turned " + GaEventTracker.onOff(enabled) + " Failure");
            }
        });
    }

    /**
     * Null messages hide the share button; otherwise the messages are kept for the share click.
     */
    public void showShareInfo(ReferralMessages messages) {
        if (messages == null) {
            shareButton.setVisibility(View.GONE);
            return;
        }
        referralMessages = messages;
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(this);
    }

    public void animateContinueButton(boolean show) {
        if (show) {
            // An already opaque button is made transparent first so the fade-in shows. Clearing
            // the listener keeps a pending fade-out from hiding it afterwards.
            if (continueButton.getAlpha() == 1f) {
                continueButton.setAlpha(0f);
            }
            continueButton.animate().alpha(1f).setListener(null);
            continueButton.setVisibility(View.VISIBLE);
        } else {
            // After fading out it becomes INVISIBLE rather than GONE, so it keeps its place in the
            // layout.
            continueButton.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    getContinueButton(RelationshipModeActivity.this).setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Static accessors used by the anonymous listeners to reach this activity's views.
     */
    public static OyoSwitch getRelationshipSwitch(RelationshipModeActivity activity) {
        return activity.relationshipSwitch;
    }

    public static OyoTextView getContinueButton(RelationshipModeActivity activity) {
        return activity.continueButton;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                GaEventTracker.sendEvent("RM Popup", "Popup Closed");
                onBackPressed();
                break;

            case R.id.btn_continue:
                // Only continue returns RESULT_OK; close just goes back.
                setResult(Activity.RESULT_OK);
                finish();
                GaEventTracker.sendEvent("RM Popup", "continue_book_clicked");
                break;

            case R.id.share:
                ShareHelper.shareReferral(this, referralMessages);
                GaEventTracker.sendEvent("RM Popup", "Share Click");
                break;
        }
    }

    @Override
    public String getSource() {
        return "Relationship mode intro";
    }

}
