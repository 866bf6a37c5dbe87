package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.social_login.views.AuthOptionsViewV2;
import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoToolbar;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding base of the sign-up screen with a message: country picker, message card and auth options.
 */
public abstract class AuthMessageV2Binding extends ViewDataBinding {

    public final AuthOptionsViewV2 authOptionView;

    public final CardView bottomLayout;

    public final UrlImageView countryCodeFlag;

    public final ConstraintLayout countryPickerCointainer;

    public final OyoTextView countrySelectionBtn;

    public final OyoTextView descriptionView;

    public final UrlImageView imageView;

    public final LinearLayout messageContainerLayout;

    public final OyoSmartIconImageView onelinerSignupImage;

    public final OyoTextView onelinerSignupText;

    public final RelativeLayout relativeLayout;

    public final OyoTextView selectedCountryLanguage;

    public final OyoTextView titleView;

    public final OyoToolbar toolBar;

    public final ScrollView scrollView;

    public AuthMessageV2Binding(Object bindingComponent, View root, int localFieldCount, AuthOptionsViewV2 authOptionView, CardView bottomLayout, UrlImageView countryCodeFlag, ConstraintLayout countryPickerCointainer, OyoTextView countrySelectionBtn, OyoTextView descriptionView, UrlImageView imageView, LinearLayout messageContainerLayout, OyoSmartIconImageView onelinerSignupImage, OyoTextView onelinerSignupText, RelativeLayout relativeLayout, OyoTextView selectedCountryLanguage, OyoTextView titleView, OyoToolbar toolBar, ScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.authOptionView = authOptionView;
        this.bottomLayout = bottomLayout;
        this.countryCodeFlag = countryCodeFlag;
        this.countryPickerCointainer = countryPickerCointainer;
        this.countrySelectionBtn = countrySelectionBtn;
        this.descriptionView = descriptionView;
        this.imageView = imageView;
        this.messageContainerLayout = messageContainerLayout;
        this.onelinerSignupImage = onelinerSignupImage;
        this.onelinerSignupText = onelinerSignupText;
        this.relativeLayout = relativeLayout;
        this.selectedCountryLanguage = selectedCountryLanguage;
        this.titleView = titleView;
        this.toolBar = toolBar;
        this.scrollView = scrollView;
    }
}
