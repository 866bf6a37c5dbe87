/*
 * Shows the wizard referral screen. onCreateView inflates the layout; onActivityCreated finds and
 * styles the views with the data sections hidden, shows a loading dialog and starts a
 * WizardReferralPresenter; onResult fills the texts and benefit cells, reveals the sections and
 * closes the dialog. Taps on the code, terms and share buttons go through onClick to the
 * presenter. whatsAppInstalled, set in onResult, decides what the primary share button does.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.lormevan.consumer.R;
import com.lormevan.consumer.oyowizard.presenter.WizardReferralPresenter;
import com.lormevan.consumer.oyowizard.ui.MembershipBenefitCell;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoToolbar;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

public class WizardReferralFragment extends BaseFragment implements
        View.OnClickListener, ResultListener {

    /**
     * View fields stay null until bindViews runs in onActivityCreated.
     */
    public OyoTextView titleView;
    public OyoTextView subtitleView;
    public OyoTextView descriptionView;
    public OyoTextView tncView;
    public OyoTextView membershipTypeView;
    public OyoTextView benefitsView;
    public LinearLayout membershipBenefitContainer;
    public OyoTextView inviteCodeView;
    public OyoLinearLayout sharePrimaryLayout;
    public OyoTextView sharePrimaryView;
    public OyoLinearLayout shareMoreLayout;
    public OyoTextView shareMoreView;
    public ConstraintLayout benefitTable;
    public Group copyGroup;
    public Group shareMoreGroup;
    public Group sharePrimaryGroup;
    public SimpleIconView sharePrimaryIcon;

    public WizardReferralContract presenter;
    /**
     * False until onResult runs; onClick passes it to the presenter for the primary share button.
     */
    public boolean whatsAppInstalled;

    public final void applyStatusBarPadding() {
        // With no view yet, the padding is skipped.
        if (getView() == null) return;

        int statusBarHeight = AppUtils2.getStatusBarHeight(getResources());
        // Top padding becomes the status bar height, and the other sides are set to 0.
        getView().setPadding(0, statusBarHeight, 0, 0);
    }

    public final void bindViews() {
        // Needs the inflated view, so it runs from onActivityCreated after onCreateView.
        applyStatusBarPadding();
        titleView = (OyoTextView) findViewSafe(R.id.wrf_title);
        subtitleView = (OyoTextView) findViewSafe(R.id.wrf_subtitle);
        descriptionView = (OyoTextView) findViewSafe(R.id.wrf_benefit_description);
        tncView = (OyoTextView) findViewSafe(R.id.wrf_tnc);
        inviteCodeView = (OyoTextView) findViewSafe(R.id.invite_code);
        membershipTypeView = (OyoTextView) findViewSafe(R.id.membership_type_tv);
        benefitsView = (OyoTextView) findViewSafe(R.id.benefits_tv);
        membershipBenefitContainer = (LinearLayout) findViewSafe(R.id.membership_benefit_container);
        shareMoreLayout = (OyoLinearLayout) findViewSafe(R.id.share_more_layout);
        shareMoreView = (OyoTextView) findViewSafe(R.id.share_more);
        sharePrimaryLayout = (OyoLinearLayout) findViewSafe(R.id.share_primary_layout);
        sharePrimaryView = (OyoTextView) findViewSafe(R.id.share_primary);
        benefitTable = (ConstraintLayout) findViewSafe(R.id.wizard_benefit_table);
        copyGroup = (Group) findViewSafe(R.id.group_copy);
        sharePrimaryGroup = (Group) findViewSafe(R.id.share_primary_group);
        shareMoreGroup = (Group) findViewSafe(R.id.share_more_group);
        sharePrimaryIcon = (SimpleIconView) findViewSafe(R.id.share_primary_icon);
        UrlImageView wizardImage = (UrlImageView) findViewSafe(R.id.wrf_wizard_image);

        View inviteCodeLayout = findViewSafe(R.id.invite_code_layout);
        OyoLinearLayout membershipTypeBorderLayout =
                (OyoLinearLayout) findViewSafe(R.id.membership_type_border_layout);
        TextView withdrawView = (OyoTextView) findViewSafe(R.id.copy);
        OyoToolbar toolbar = (OyoToolbar) findViewSafe(R.id.oyo_toolbar);

        // Must follow the four lookups it uses; the sections stay hidden until onResult has data.
        setSectionsVisibility(View.GONE);

        toolbar.setNavigationIconColor(ResourceUtils.getColor(R.color.white));
        // Back navigation is passed to the activity only if it implements RefreshListener;
        // otherwise the tap does nothing.
        toolbar.setNavigationClickListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                if (getActivity() instanceof RefreshListener) {
                    ((RefreshListener) getActivity()).onRefresh();
                }
            }
        });

        // Only a fallback resource and a target view are set on this request.
        ImageRequestBuilder.with(getContext()).fallbackRes(R.drawable.wizard_illustration).imageView(wizardImage).into();


        // Backgrounds for the border layout, the invite code box and the copy button are built in
        // code.
        AppUtils2.setViewBackground(membershipTypeBorderLayout,
                DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.wizard_membership_type_bg),
                        AppUtils2.dpToPx(1), ResourceUtils.getColor(R.color.wizard_membership_type_border),
                        AppUtils2.dpToPx(6), 0, 0, AppUtils2.dpToPx(6)));
        AppUtils2.setViewBackground(inviteCodeLayout,
                DrawableUtils.createDashedBackground(ResourceUtils.getColor(R.color.white),
                        AppUtils2.dpToPx(1), ResourceUtils.getColor(R.color.dashed_border_color),
                        0, AppUtils2.dpToPx(5), AppUtils2.dpToPx(2)));
        AppUtils2.setViewBackground(withdrawView,
                DrawableUtils.createDashedBackground(ResourceUtils.getColor(R.color.invitenearn_referral_code_fill),
                        AppUtils2.dpToPx(1), ResourceUtils.getColor(R.color.text_gold), 0,
                        AppUtils2.dpToPx(2), AppUtils2.dpToPx(1)));
        ((AppCompatImageView) findViewSafe(R.id.wizard_bg_icon)).setImageResource(R.drawable.wizard_watermark);

        // All five go to onClick, which sorts them by view id.
        inviteCodeLayout.setOnClickListener(this);
        withdrawView.setOnClickListener(this);
        tncView.setOnClickListener(this);
        shareMoreLayout.setOnClickListener(this);
        sharePrimaryLayout.setOnClickListener(this);
    }

    public final void setSectionsVisibility(int visibility) {
        // The four data sections always switch together.
        benefitTable.setVisibility(visibility);
        sharePrimaryGroup.setVisibility(visibility);
        shareMoreGroup.setVisibility(visibility);
        copyGroup.setVisibility(visibility);
    }

    public final void addBenefitCells(List<OfferTextModel> offerList) {
        // Null or empty offers add nothing.
        if (AppUtils2.isNullOrEmptyCollection(offerList)) return;
        int size = offerList.size();

        for (int i = 0; i < size; i++) {
            OfferTextModel offer = offerList.get(i);
            MembershipBenefitCell benefitCell = new MembershipBenefitCell(baseActivity);
            // The last offer is marked not visible before binding; with 3 offers only index 2 is
            // marked, which changes the passed model.
            if (i == size - 1) offer.setVisible(false);
            benefitCell.setData(offer);
            // Cells are appended to whatever the container already holds.
            membershipBenefitContainer.addView(benefitCell);
        }
    }

    @Override
    public void onResult(ReferralShareParams referralPageData) {
        titleView.setText(referralPageData.title);
        subtitleView.setText(referralPageData.subtitle);
        descriptionView.setText(referralPageData.otherBenefits);
        tncView.setText(referralPageData.tncText);
        membershipTypeView.setText(referralPageData.membershipTitle);
        benefitsView.setText(referralPageData.membershipBenefitTitle);
        inviteCodeView.setText(referralPageData.referralCode);
        shareMoreView.setText(referralPageData.secondaryShareText);
        addBenefitCells(referralPageData.benefits);

        setSectionsVisibility(View.VISIBLE);

        // Checked on every result, so the share buttons follow the current install state.
        whatsAppInstalled = AppUtils2.isPackageInstalled("com.whatsapp");

        // The primary share button goes to WhatsApp when it is installed
        if (!whatsAppInstalled) {
            // Without WhatsApp only the primary button shows, with no icon and the page data's
            // primary share text.
            shareMoreGroup.setVisibility(View.GONE);

            sharePrimaryIcon.setIcon("");
            sharePrimaryView.setText(referralPageData.primaryShareText);
        } else {
            // With WhatsApp installed, the primary button becomes a WhatsApp share and the extra
            // share button is shown.
            sharePrimaryIcon.setIcon(ResourceUtils.getString(R.string.ic_whatsapp_inward));
            sharePrimaryView.setText(ResourceUtils.getString(R.string.share_via_whatsapp));
            shareMoreGroup.setVisibility(View.VISIBLE);
        }

        // Closes the dialog opened in onActivityCreated.
        baseActivity.dismissLoadingDialog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found before the presenter starts, so they exist if the presenter reports a
        // result from start.
        bindViews();

        baseActivity.showDefaultLoadingDialog();

        // The presenter gets this fragment and a navigator built on the hosting activity.
        this.presenter = new WizardReferralPresenter(this, new WizardPageNavigator(baseActivity));
        this.presenter.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The copy button and the invite code box share one action.
            case R.id.copy:
            case R.id.invite_code_layout:
                this.presenter.onShareClicked();
                break;

            case R.id.wrf_tnc:
                this.presenter.onTncClicked();
                break;

            case R.id.share_more_layout:
                this.presenter.showShareOptions();
                break;

            case R.id.share_primary_layout:
                // Passes the install state captured by the last onResult.
                this.presenter.handleShareResult(whatsAppInstalled);
                break;
        }
    }

    @Override
    public boolean requiresLogin() {
        // This screen needs a logged-in user.
        return true;
    }

    @Override
    public String getScreenName() {
        return "Wizard Referral Page";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the inherited layoutInflater rather than the inflater argument, without
        // attaching, since the fragment host adds the view.
        return layoutInflater.inflate(R.layout.wizard_referral_fragment, container, false);
    }
}
