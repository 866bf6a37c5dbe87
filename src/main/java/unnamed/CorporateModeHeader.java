/*
 * Inflates a header row holding a corporate-mode switch, sets the switch from CorporateModeItem
 * and forwards user toggles to its LimitsListener. A showcase coachmark is shown over the header
 * 750 ms after construction if the user has a corporate account, is not in corporate mode and has
 * not yet seen the help. Showing it stores the shown flag in UserPrefs so later headers skip it.
 * isCancelled dismisses a visible coachmark.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.coachmark.ShowcaseView;
import com.lormevan.consumer.ui.view.OyoSwitch;

public class CorporateModeHeader implements ViewProvider, Cancellable {
    public OyoSwitch corporateSwitch;
    public ShowcaseView showcaseView;
    public View view;

    public CorporateModeHeader(Context context, ViewGroup viewGroup, CorporateModeItem config) {
        this.view = LayoutInflater.from(context).inflate(R.layout.corporate_mode_header_v1, viewGroup, false);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        this.view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.corporateSwitch = (OyoSwitch) this.view.findViewById(R.id.corporate_switch);
        // The initial state is set before any listener is attached, so it does not trigger
        // onHotelFilterToggled.
        setSwitchChecked(config.isChecked);
        LimitsListener limitsListener = config.listener;
        if (limitsListener != null) {
            this.corporateSwitch.setOnCheckedChangeListener((button, isChecked) -> onSwitchChecked(limitsListener, button, isChecked));
        }
        // The context must be a BaseActivity; otherwise this cast throws ClassCastException during
        // construction.
        scheduleHelpCoachmark((BaseActivity) context);
        // Tagging the view with this header lets code that holds only the view recover the header
        // object.
        this.view.setTag(this);
    }

    private void showHelpCoachmark(BaseActivity baseActivity) {
        this.showcaseView = new ShowcaseView.Builder(baseActivity).setTargetView(this.view).setDismissOnTouch2(true).setDismissOnTargetTouch2(true).setMaskColour2(ResourceUtils.getColor(R.color.black_with_opacity_80)).setContentText(ResourceUtils.getString(R.string.corporate_help_title)).build();
        this.showcaseView.show(baseActivity);
        UserPrefs.setCorporateHelpShown(true);
    }

    public static void onSwitchChecked(LimitsListener limitsListener, CompoundButton compoundButton, boolean isChecked) {
        limitsListener.onHotelFilterToggled(isChecked);
    }

    @Override
    public boolean isCancelled() {
        // Returns true only when a coachmark was open: it dismisses it and drops the reference, so
        // a second call returns false.
        ShowcaseView currentShowcase = this.showcaseView;
        if (currentShowcase == null) {
            return false;
        }
        currentShowcase.dismiss();
        this.showcaseView = null;
        return true;
    }

    public final void scheduleHelpCoachmark(BaseActivity baseActivity) {
        if (UserSession.getInstance().isCorporateAccount() && !UserPrefs.isCorporateHelpShown() && !UserSession.getInstance().isInCorporateMode()) {
            this.view.postDelayed(() -> showHelpCoachmark(baseActivity), 750);
        }
    }

    public void setSwitchChecked(boolean checked) {
        this.corporateSwitch.setChecked(checked);
    }

    @Override
    public View getView() {
        return this.view;
    }
}
