/*
 * Builds a profile-editor section where the user picks a gender, then a marital status, and, when
 * single, can turn on a relationship mode that reveals fields for their own and a partner's city.
 * Taps on the male/female containers, the single/married buttons and icons, and the couple switch
 * change the `gender`, `maritalStatus` and `relationshipMode` fields. The matching views are then
 * re-styled, and each step is reported to the attached `GenderStatusListener`. That listener must
 * be set through `setListener` before any click and before `setMaritalStatus` or
 * `setRelationshipMode` are called, since those paths call it directly. A "done" tap only moves on
 * once a gender is chosen.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.ErrorDialog;
import unnamed.GaEventTracker;
import unnamed.BackgroundExecutor;
import unnamed.UserSession;
import unnamed.SheetDrawable;
import unnamed.UserPrefs;

public class GenderStatusLayout extends ExpandView implements View.OnClickListener {

    public GenderStatusListener listener;

    public FrameLayout maleContainer;
    public FrameLayout femaleContainer;
    public OyoTextView maleText;
    public OyoTextView femaleText;
    public SimpleIconView maleIconView;
    public SimpleIconView femaleIconView;

    public ImageView singleIcon;
    public ImageView marriedIcon;
    public OyoTextView singleButton;
    public OyoTextView marriedButton;

    public ExpandView relationshipModeLayout;

    public OyoSwitch coupleSwitch;
    /**
     * Holds one of the `Gender` codes (0 none, 3 male, 4 female), so the checks against 0
     * elsewhere mean no gender has been picked.
     */
    public int gender = 0;

    public CompoundButton.OnCheckedChangeListener coupleCheckListener;

    public ExpandView citiesLayout;

    public View cityInfoButton;

    public IconTextView userCityView;
    public IconTextView partnerCityView;
    public View userCityTag;
    public View partnerCityTag;

    public OyoLinearLayout doneButton;

    public OyoLinearLayout genderStatusBackground;

    /**
     * Holds one of the `MaritalStatus` codes (0 none, 1 single, 2 married).
     */
    public int maritalStatus = 0;

    public boolean relationshipMode = false;

    /**
     * Set only by `refreshRelationshipBlocked`; while true, the switch is disabled and
     * checked-state changes are ignored.
     */
    public boolean relationshipBlockedFlag = false;

    public boolean citiesHidden;

    public String userIdCity;
    public String partnerIdCity;

    public ViewGroup genderLayout;

    public View idCityField;
    public View partnerCityField;

    public GenderStatusLayout(Context context, AttributeSet attr) {
        super(context, attr);
        initViews();
    }

    /**
     * Runs from the constructor, before any listener can be attached, so nothing here may call
     * `listener`.
     */
    public final void initViews() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.gender_status_layout, this, true);

        genderLayout = (ViewGroup) findViewById(R.id.gender_layout);

        //Male and female containers
        maleContainer = (FrameLayout) v.findViewById(R.id.male_container);
        maleText = (OyoTextView) maleContainer.findViewById(R.id.tv_male);
        maleIconView = (SimpleIconView) maleContainer.findViewById(R.id.male_bg);
        femaleContainer = (FrameLayout) v.findViewById(R.id.female_container);
        femaleText = (OyoTextView) femaleContainer.findViewById(R.id.tv_female);
        femaleIconView = (SimpleIconView) femaleContainer.findViewById(R.id.female_bg);
        maleContainer.setOnClickListener(this);
        femaleContainer.setOnClickListener(this);

        singleIcon = (ImageView) v.findViewById(R.id.iv_single);
        marriedIcon = (ImageView) v.findViewById(R.id.iv_married);
        singleButton = (OyoTextView) v.findViewById(R.id.btn_single);
        marriedButton = (OyoTextView) v.findViewById(R.id.btn_married);
        singleIcon.setOnClickListener(this);
        marriedIcon.setOnClickListener(this);
        singleButton.setOnClickListener(this);
        marriedButton.setOnClickListener(this);

        // Keeps the text buttons from copying their parent's pressed or activated state, so each
        // is styled only by its own `setActivated` call.
        singleButton.setDuplicateParentStateEnabled(false);
        marriedButton.setDuplicateParentStateEnabled(false);

        relationshipModeLayout = (ExpandView) v.findViewById(R.id.relationship_mode_layout);

        coupleSwitch = (OyoSwitch) v.findViewById(R.id.couple_switch);
        // The switch's checked state is not restored with the parent's saved state; it comes only
        // from `setRelationshipMode` and user taps.
        coupleSwitch.setSaveFromParentEnabled(false);
        coupleSwitch.setOnClickListener(this);

        // Tapping the switch while it is custom-disabled (relationship mode blocked) explains why
        // instead of toggling.
        coupleSwitch.setDisableClickListener(new OyoSwitch.DisableClickListener() {
            @Override
            public void onDisableClick() {
                listener.showMessage(R.string.msg_cannot_switch_on_relationship_mode);
            }
        });


        // Mirrors `setRelationshipMode` for user toggles: checking shows the city fields unless
        // they are hidden, and unchecking collapses them. The listener receives false when
        // expanding and true when collapsing.
        coupleCheckListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!relationshipBlockedFlag) {
                    relationshipMode = isChecked;
                    if (relationshipMode && !citiesHidden) {
                        citiesLayout.expand();
                        listener.onRelationshipModeChanged(false);
                    } else {
                        citiesLayout.collapse();
                        listener.onRelationshipModeChanged(true);
                    }
                }
            }
        };

        coupleSwitch.setOnCheckedChangeListener(coupleCheckListener);

        citiesLayout = (ExpandView) v.findViewById(R.id.cities_layout);

        cityInfoButton = v.findViewById(R.id.city_info_button);
        cityInfoButton.setOnClickListener(this);

        userCityView = (IconTextView) v.findViewById(R.id.user_city);

        // The city text views take no focus or clicks, so taps fall through to the surrounding
        // field views, which open the city pickers.
        userCityView.setFocusable(false);
        userCityView.setClickable(false);

        userCityTag = findViewById(R.id.user_city_tag);

        idCityField = findViewById(R.id.id_city_field);
        idCityField.setOnClickListener(this);
        partnerCityView = (IconTextView) v.findViewById(R.id.partner_city);

        partnerCityView.setFocusable(false);
        partnerCityView.setClickable(false);

        partnerCityTag = findViewById(R.id.partner_city_tag);
        partnerCityField = findViewById(R.id.partner_city_field);
        partnerCityField.setOnClickListener(this);
        doneButton = (OyoLinearLayout) v.findViewById(R.id.done_button);

        doneButton.setOnClickListener(this);

        genderStatusBackground = (OyoLinearLayout) v.findViewById(R.id.gender_status_background);

        updateGenderIcons();

        marriedIcon.setImageDrawable(DrawableUtils.getStateListDrawable(getContext(), R.drawable.ic_married, 0, 255));
        updateSingleIcon();

    }

    /**
     * Picks the girl or boy single icon from the current gender, so it is re-run whenever the
     * gender changes.
     */
    public final void updateSingleIcon() {
        singleIcon.setImageDrawable(DrawableUtils.getStateListDrawable(getContext(), gender == Gender.FEMALE ? R.drawable.ic_single_girl : R.drawable.ic_single_boy, 0, 255));
    }

    public final void updateGenderIcons() {
        int size = AppUtils2.dpToPx(64f);
        StateListDrawable maleDrawable = DrawableUtils.getStateListDrawable(getContext(), R.drawable.ic_boy, size, 180);
        StateListDrawable femaleDrawable = DrawableUtils.getStateListDrawable(getContext(), R.drawable.ic_girl, size, 180);
        maleText.setCompoundDrawables(null, maleDrawable, null, null);
        femaleText.setCompoundDrawables(null, femaleDrawable, null, null);
    }

    /**
     * Turning relationship mode on is ignored unless the marital status is "Single"; turning it
     * off always goes through. When the mode is blocked, the switch stays unchecked and disabled,
     * and the cities collapse even though the field keeps the requested value. For example, single
     * with the mode blocked: `relationshipMode` becomes true, the switch is unchecked, and
     * `onRelationshipModeChanged(true)` fires.
     */
    public void setRelationshipMode(boolean relationshipMode) {
        if (relationshipMode && !"Single".equals(getMaritalStatus())) {
            return;
        }
        this.relationshipMode = relationshipMode;
        coupleSwitch.setChecked(relationshipMode && !relationshipBlockedFlag);
        coupleSwitch.setCustomEnabled(!relationshipBlockedFlag);
        if (relationshipMode && !citiesHidden && !relationshipBlockedFlag) {
            citiesLayout.expand();
            listener.onRelationshipModeChanged(false);
        } else {
            citiesLayout.collapse();
            listener.onRelationshipModeChanged(true);
        }
    }

    /**
     * Returns "" when no gender is set, which `setGender(String)` maps back to `Gender.NONE`.
     */
    public String getSelectedGender() {
        if (gender == Gender.MALE) return "Male";
        else if (gender == Gender.FEMALE) return "Female";
        else return "";
    }

    /**
     * Matches case-insensitively; null or any other text clears the selection, so "MALE" selects
     * male and "other" selects none.
     */
    public void setGender(String g) {
        if ("Female".equalsIgnoreCase(g)) {
            setGender(Gender.FEMALE);
        } else if ("Male".equalsIgnoreCase(g)) {
            setGender(Gender.MALE);
        } else {
            setGender(Gender.NONE);
        }
    }

    /**
     * Activates at most one container, then refreshes the single icon and the done-button colour,
     * both of which depend on the gender.
     */
    private void setGender(int g) {
        this.gender = g;
        maleContainer.setActivated(gender == Gender.MALE);
        femaleContainer.setActivated(gender == Gender.FEMALE);
        updateSingleIcon();
        updateDoneButtonColor();
    }

    /**
     * Married or no status hides the relationship section and forces the mode off. Single only
     * expands the section and leaves the current mode as it was. Both off paths reach
     * `setRelationshipMode`, which calls the listener.
     */
    private void setMaritalStatus(int status) {
        this.maritalStatus = status;
        boolean singleActivated = maritalStatus == MaritalStatus.SINGLE;
        boolean marriedActivated = maritalStatus == MaritalStatus.MARRIED;
        singleButton.setActivated(singleActivated);
        singleIcon.setActivated(singleActivated);
        marriedButton.setActivated(marriedActivated);
        marriedIcon.setActivated(marriedActivated);
        if (marriedActivated) {
            relationshipModeLayout.collapse();
            setRelationshipMode(false);
        } else if (singleActivated) {
            relationshipModeLayout.expand();
        } else {
            relationshipModeLayout.collapse();
            setRelationshipMode(false);
        }
    }

    /**
     * Same case-insensitive mapping as `setGender(String)`: null or unknown text clears the
     * status.
     */
    public void setMaritalStatus(String status) {
        if ("Married".equalsIgnoreCase(status)) {
            setMaritalStatus(MaritalStatus.MARRIED);
        } else if ("Single".equalsIgnoreCase(status)) {
            setMaritalStatus(MaritalStatus.SINGLE);
        } else {
            setMaritalStatus(MaritalStatus.NONE);
        }
    }

    public String getMaritalStatus() {
        if (maritalStatus == MaritalStatus.MARRIED) return "Married";
        else if (maritalStatus == MaritalStatus.SINGLE) return "Single";
        else return "";
    }

    /**
     * Every click first hides the keyboard and asks the listener to collapse the section, so the
     * context must be a `BaseActivity` and the listener must be set.
     */
    @Override
    public void onClick(View v) {
        AppUtils2.hideSoftKeyboard((BaseActivity) getContext());
        listener.collapseSection();
        switch (v.getId()) {
            case R.id.male_container:
                setGender(Gender.MALE);
                break;

            case R.id.female_container:
                setGender(Gender.FEMALE);
                break;

            case R.id.btn_single:
            case R.id.iv_single:
                setMaritalStatus(MaritalStatus.SINGLE);
                break;

            case R.id.btn_married:
            case R.id.iv_married:
                setMaritalStatus(MaritalStatus.MARRIED);
                break;

            case R.id.couple_switch:
                // The "discovered" preference is written at most once, off the main thread; the
                // switch's own check change is handled separately by `coupleCheckListener`.
                if (!relationshipBlockedFlag && !UserPrefs.hasDiscoveredCoupleToggle()) {
                    BackgroundExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            enableCoupleMode();
                        }
                    });
                }
                break;

            case R.id.id_city_field:
                // 1 asks for the user's own city and 2 for the partner's city, matching the two
                // fields.
                listener.openCityPicker(1);
                break;

            case R.id.partner_city_field:
                listener.openCityPicker(2);
                break;

            case R.id.city_info_button:
                showRelationshipInfoDialog();
                break;

            case R.id.done_button: {
                // With no gender chosen, the form shakes and pulses instead of advancing. If the
                // page is scrolled past this view's top, it scrolls back so the shake is visible.
                if (gender == 0) {
                    playHighlightAnimation();
                    if (listener.getScrollPosition() > getTop()) {
                        listener.scrollToPosition(getTop(), true);
                    }
                } else {
                    listener.expandSection();
                }
            }
            break;
        }
    }

    /**
     * Relationship mode is blocked only for a corporate user who is also in corporate mode. This
     * only updates the flag; the switch reflects it on the next `setRelationshipMode` call.
     */
    public void refreshRelationshipBlocked() {
        relationshipBlockedFlag = UserSession.getInstance().isCorporateUser() && UserSession.getInstance().isCorporateMode();
    }

    /**
     * A null or empty city shows the hint and hides the tag; any other value is shown as entered.
     */
    public void setUserIdCity(String idCity) {
        this.userIdCity = idCity;
        updateHint(userCityView, getContext().getString(R.string.hint_id_city), userIdCity, userCityTag, TextUtils.isEmpty(userIdCity));
    }

    public void setPartnerIdCity(String partnerIdCity) {
        this.partnerIdCity = partnerIdCity;
        updateHint(partnerCityView, getContext().getString(R.string.hint_partner_id_city), partnerIdCity, partnerCityTag, TextUtils.isEmpty(partnerIdCity));
    }

    /**
     * With `showHint` true the view shows the hint in light text and hides `visibleView`;
     * otherwise it shows the value in dark text and reveals `visibleView`.
     */
    public final void updateHint(OyoTextView textView, String hint, String value, View visibleView, boolean showHint) {
        textView.setText(showHint ? hint : value);
        textView.setTextColor(ContextCompat.getColor(getContext(), showHint ? R.color.text_light : R.color.black_with_opacity_87));
        visibleView.setVisibility(showHint ? View.GONE : View.VISIBLE);
    }

    public void setListener(GenderStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Grey while no gender is chosen and green once one is, matching whether a done tap advances.
     */
    public final void updateDoneButtonColor() {
        if (gender == 0) {
            doneButton.getViewDecoration().getRippleDrawable().setFillColorInt(ContextCompat.getColor(getContext(), R.color.grey_text));
        } else {
            doneButton.getViewDecoration().getRippleDrawable().setFillColorInt(ContextCompat.getColor(getContext(), R.color.button_green));
        }
    }

    /** Back to the plain look before the user's values are set again: no highlight, icons redrawn. */
    public void resetViews() {
        setBackgroundHighlighted(false);
        updateGenderIcons();
    }

    /**
     * Highlighted means a white sheet raised by 6dp; otherwise a pale grey sheet with no
     * elevation.
     */
    public void setBackgroundHighlighted(boolean highlighted) {
        genderStatusBackground.setSheetColor(ContextCompat.getColor(getContext(), highlighted ? R.color.white : R.color.pale_grey));
        AppUtils2.setElevation(genderStatusBackground, AppUtils2.dpToPx(highlighted ? 6f : 0f));
    }

    /**
     * Shakes the gender row by ±8dp through nine keyframes (two full swings) over 800ms. At the
     * same time, the male icon's stroke colour fades from `primary_5` to `primary_54`, holds, and
     * fades back.
     */
    public final void playHighlightAnimation() {
        int dx = AppUtils2.dpToPx(8f);
        ObjectAnimator translate = ObjectAnimator.ofFloat(genderLayout, TRANSLATION_X, 0, dx, 0, -dx, 0, dx, 0, -dx, 0);
        translate.setDuration(800);
        translate.start();

        int startColor = ContextCompat.getColor(getContext(), R.color.primary_5);
        int endColor = ContextCompat.getColor(getContext(), R.color.primary_54);

        ObjectAnimator colorAnimator = ObjectAnimator.ofInt(
                maleIconView.getViewDecoration().getRippleDrawable(),
                SheetDrawable.STROKE_COLOR, startColor, endColor, endColor, startColor);

        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.setDuration(800);
        // Only the male drawable is animated by the property; each frame's colour is copied to the
        // female icon so both pulse together.
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ColorStateList stateList = ColorStateList.valueOf((int) animation.getAnimatedValue());
                femaleIconView.getViewDecoration().getRippleDrawable().setStrokeColorList(stateList);
            }
        });

        // After the pulse, both icons get the normal stroke selector back, since the animation
        // left them with a single fixed colour.
        colorAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ColorStateList stateList = ContextCompat.getColorStateList(getContext(), R.color.black_5_red_30_selector);
                maleIconView.getViewDecoration().getRippleDrawable().setStrokeColorList(stateList);
                femaleIconView.getViewDecoration().getRippleDrawable().setStrokeColorList(stateList);
            }
        });

        colorAnimator.start();
    }

    /**
     * Shows the relationship-info dialog, which closes from its close button, back, or an outside
     * tap. The dialog is shown before the analytics event is sent.
     */
    public final void showRelationshipInfoDialog() {
        final ErrorDialog dialog = new ErrorDialog(getContext());
        View v = LayoutInflater.from(getContext()).inflate(R.layout.city_info_dialog, null);
        v.findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(v);
        dialog.setCancelable(true);
        dialog.setDismissOnTouchOutside(true);
        dialog.show();

        GaEventTracker.sendEventWithDimensions("profile editor page",
                "Relationship info clicked", null, new GaDimensionMap()
                        .putNonNullValue(130, "Profile Editor"));
    }

    public boolean getRelationshipMode() {
        return relationshipMode;
    }

    /**
     * Sets visibility directly, without the expand or collapse animation: the cities stay visible
     * only while relationship mode is on and they are not hidden.
     */
    public void setCitiesHidden(boolean citiesHidden) {
        this.citiesHidden = citiesHidden;
        citiesLayout.setVisibility(relationshipMode &&
                !citiesHidden ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks the couple toggle as discovered, so later switch taps no longer schedule this write.
     */
    public static void enableCoupleMode() {
        UserPrefs.setHasDiscoveredCoupleToggle(true);
    }

    /**
     * Callbacks the host must supply; this class calls them from click handling and from mode and
     * status changes.
     */
    public interface GenderStatusListener {
        void openCityPicker(int sourceMyCity);

        void collapseSection();

        void showMessage(int msgId);

        int getScrollPosition();

        void scrollToPosition(int top, boolean smooth);

        /**
         * This class passes false when the cities expand and true when they collapse.
         */
        void onRelationshipModeChanged(boolean animate);

        void expandSection();
    }

    /**
     * Integer codes stored in `gender`; 0 doubles as the "nothing picked" value tested in
     * `onClick` and `updateDoneButtonColor`.
     */
    private static class Gender {
        static final int MALE = 3;
        static final int FEMALE = 4;
        static final int NONE = 0;
    }

    /**
     * Integer codes stored in `maritalStatus`; only `SINGLE` allows relationship mode to turn on.
     */
    private static class MaritalStatus {
        static final int SINGLE = 1;
        static final int MARRIED = 2;
        static final int NONE = 0;
    }
}
