package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoSwitch;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding base of the relationship details dialog: background, top buttons, title, the mode
 * switch card, the descriptions list and the submit button.
 */
public abstract class BaseItemBinding2 extends ViewDataBinding {
    public final OyoTextView btnSubmit;
    public final View bgGradient;
    public final UrlImageView ivBackground;
    public final RecyclerView rvDescriptions;
    public final CardView descriptionsGroup;
    public final OyoTextView tvModePrimary;
    public final OyoTextView tvModeSecondary;
    public final CardView cvModeSelection;
    public final OyoConstraintLayout modeSelectionContainer;
    public final OyoSwitch switchMode;
    public final OyoConstraintLayout modeTextContainer;
    public final SimpleIconView ivTitleIcon;
    public final OyoTextView tvTitlePrimary;
    public final OyoTextView tvTitleSecondary;
    public final SimpleIconView ivTopLeft;
    public final SimpleIconView ivTopRight;

    public BaseItemBinding2(Object component, View root, int localFieldCount, OyoTextView btnSubmit, View bgGradient,
            UrlImageView ivBackground, RecyclerView rvDescriptions, CardView descriptionsGroup,
            OyoTextView tvModePrimary, OyoTextView tvModeSecondary, CardView cvModeSelection,
            OyoConstraintLayout modeSelectionContainer, OyoSwitch switchMode, OyoConstraintLayout modeTextContainer,
            SimpleIconView ivTitleIcon, OyoTextView tvTitlePrimary, OyoTextView tvTitleSecondary,
            SimpleIconView ivTopLeft, SimpleIconView ivTopRight) {
        super(component, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.bgGradient = bgGradient;
        this.ivBackground = ivBackground;
        this.rvDescriptions = rvDescriptions;
        this.descriptionsGroup = descriptionsGroup;
        this.tvModePrimary = tvModePrimary;
        this.tvModeSecondary = tvModeSecondary;
        this.cvModeSelection = cvModeSelection;
        this.modeSelectionContainer = modeSelectionContainer;
        this.switchMode = switchMode;
        this.modeTextContainer = modeTextContainer;
        this.ivTitleIcon = ivTitleIcon;
        this.tvTitlePrimary = tvTitlePrimary;
        this.tvTitleSecondary = tvTitleSecondary;
        this.ivTopLeft = ivTopLeft;
        this.ivTopRight = ivTopRight;
    }
}
