package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.social_login.views.AuthOptionsViewV2;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoViewPager;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.ui.view.segmented_progress_bar.SegmentedProgressBar;

/**
 * Binding of the primary login options (plugin_primary_login_options_layout): pager, country and language pickers, skip, logo, auth options and progress; PluginPrimaryLoginOptionsBinding includes it.
 */
public abstract class PluginLoginOptionsBinding extends ViewDataBinding {
    public final OyoLinearLayout authOptionContainer;
    public final AuthOptionsViewV2 authOptionView;
    public final LinearLayout containerCountryLanguage;
    public final LinearLayout containerCountrySelection;
    public final UrlImageView countryCodeFlag;
    public final OyoTextView countrySelectionBtn;
    public final SimpleIconView iconLanguage;
    public final OyoTextView loginPageText;
    public final SegmentedProgressBar loginProgressBar;
    public final OyoViewPager loginViewPager;
    public final SimpleIconView oyoLogo;
    public final ConstraintLayout rootContainer;
    public final OyoLinearLayout segmentBarContainer;
    public final OyoTextView selectedCountryLanguage;
    public final OyoTextView skipBtn;

    public PluginLoginOptionsBinding(Object bindingComponent, View root, int localFieldCount, OyoLinearLayout authOptionContainer, AuthOptionsViewV2 authOptionView, LinearLayout containerCountryLanguage, LinearLayout containerCountrySelection, UrlImageView countryCodeFlag, OyoTextView countrySelectionBtn, SimpleIconView iconLanguage, OyoTextView loginPageText, SegmentedProgressBar loginProgressBar, OyoViewPager loginViewPager, SimpleIconView oyoLogo, ConstraintLayout rootContainer, OyoLinearLayout segmentBarContainer, OyoTextView selectedCountryLanguage, OyoTextView skipBtn) {
        super(bindingComponent, root, localFieldCount);
        this.authOptionContainer = authOptionContainer;
        this.authOptionView = authOptionView;
        this.containerCountryLanguage = containerCountryLanguage;
        this.containerCountrySelection = containerCountrySelection;
        this.countryCodeFlag = countryCodeFlag;
        this.countrySelectionBtn = countrySelectionBtn;
        this.iconLanguage = iconLanguage;
        this.loginPageText = loginPageText;
        this.loginProgressBar = loginProgressBar;
        this.loginViewPager = loginViewPager;
        this.oyoLogo = oyoLogo;
        this.rootContainer = rootContainer;
        this.segmentBarContainer = segmentBarContainer;
        this.selectedCountryLanguage = selectedCountryLanguage;
        this.skipBtn = skipBtn;
    }

    public static PluginLoginOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PluginLoginOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.plugin_primary_login_options_layout, parent, attachToParent);
    }
}
