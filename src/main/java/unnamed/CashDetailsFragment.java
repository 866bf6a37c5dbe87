/*
 * Shows the wallet details screen: a wallet card, a tabbed pager of wallet pages, an invite
 * prompt, and info and back buttons. onCreateView creates the tracker, inflates the layout, wires
 * the views in initViews and then starts the presenter. setPresenter has to run before
 * onCreateView, because initViews hands the pager adapter to the presenter and onCreateView starts
 * it. Clicks and tab changes go through the two shared listeners, which report to the tracker and
 * forward to the presenter or the pager. showWalletInfo, showConfig and openReferral fill the card
 * and the reward text, or open the referral screen, when called, and onDetach stops the presenter.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoCashConfig;
import com.lormevan.consumer.oyocash.model.OyoCashWalletInfo;
import com.lormevan.consumer.oyocash.presenters.OyoCashDetailsPresenter;
import com.lormevan.consumer.oyocash.view.OyoWalletCardView;
import com.lormevan.consumer.referral.ui.ReferralActivity;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class CashDetailsFragment extends BaseFragment implements OyoCashDetailsView {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public OyoWalletCardView walletCard;
    public OyoTextView walletNameView;
    public OyoTextView rewardText;
    public OyoTextView inviteEarnCta;
    public View rootView;
    public View infoButton;
    public SimpleIconView backButton;

    public OyoCashDetailsPresenter presenter;
    public CashDetailsTracker tracker;

    /**
     * Moves the pager to the selected tab's index and reports that index to the tracker. For
     * example, selecting the second tab shows page 1.
     */
    public TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
            tracker.trackTabSelected(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // do nothing
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // do nothing
        }
    };

    /**
     * Dispatches by view id for the three buttons that share this listener. The invite button logs
     * the tap and then calls presenter.onTransactionsClicked.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_oyocash_back:
                    shouldHandleBack();
                    break;
                case R.id.iv_oyocash_infobtn:
                    loadInfo();
                    break;
                case R.id.invite_earn_cta:
                    tracker.trackInviteClicked();
                    presenter.onTransactionsClicked();
            }
        }
    };

    @Override
    public boolean shouldHandleBack() {

        if (isActive())
            baseActivity.onBackPressed();

        return false;
    }

    /**
     * Order matters here: the pager gets its adapter before setupWithViewPager builds the tabs
     * from it, and custom tab views can only be set once those tabs exist.
     */
    public final void initViews() {

        viewPager = rootView.findViewById(R.id.viewpager_oyocash);
        tabLayout = rootView.findViewById(R.id.tablayout_oyocash);
        walletCard = rootView.findViewById(R.id.oyowalletcardview);
        walletNameView = rootView.findViewById(R.id.tv_oyocash_wallet_name);
        walletNameView.setTypeface(FontManager.semiBoldTypeface);

        rewardText = rootView.findViewById(R.id.invite_earn_tv);
        inviteEarnCta = rootView.findViewById(R.id.invite_earn_cta);
        inviteEarnCta.setOnClickListener(clickListener);

        backButton = rootView.findViewById(R.id.iv_oyocash_back);
        backButton.setOnClickListener(clickListener);

        // The same adapter instance goes to the presenter and to the pager, so wallet data given
        // to it shows up in the pages.
        CashPagerAdapter pagerAdapter = new CashPagerAdapter(getChildFragmentManager());
        presenter.setWalletView(pagerAdapter);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on swipe.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.addOnTabSelectedListener(tabListener);
        tabLayout.setupWithViewPager(viewPager);
        // Replaces each tab's view with item_tablayout and styles its text1 label. The color state
        // list lets the label color follow the tab's selected state.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tablayout);
            OyoTextView tv = tab.getCustomView().findViewById(android.R.id.text1);
            tv.setTypeface(FontManager.semiBoldTypeface);

            tv.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.bg_selector_white_with_gray));

        }
        infoButton = rootView.findViewById(R.id.iv_oyocash_infobtn);
        infoButton.setOnClickListener(clickListener);

        OyoTextView tv2 = rootView.findViewById(R.id.tv_oyocash_transactiontitle);

        tv2.setTypeface(FontManager.boldTypeface);
    }

    /**
     * Called from the info button; logs the tap first, then calls the presenter.
     */
    public final void loadInfo() {
        tracker.trackInfoClicked();
        presenter.onActionClicked();
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "OYO_CASH";
    }


    public void setPresenter(OyoCashDetailsPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void openReferral() {
        // Uses the hosting activity both as the intent's context and to start it, so the fragment
        // must be attached.
        Intent i = new Intent(getActivity(), ReferralActivity.class);
        getActivity().startActivity(i);
    }

    @Override
    public void showConfig(OyoCashConfig config) {
        inviteEarnCta.setText(config.getLabel());
        // Builds the text, a space and the bold-wrapped amount with an asterisk; for amount 50 the
        // bold part holds 50*. Html.fromHtml parses the string so the markup renders rather than
        // showing as tags.
        String amountText = config.getText() + " " + AppUtils2.wrapBold(config.getAmount() + "*");
        rewardText.setText(Html.fromHtml(amountText));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tracker is made here, before initViews attaches the listeners that use it.
        // presenter.start runs only after every view exists.
        tracker = new CashDetailsTracker();
        rootView = inflater.inflate(R.layout.fragment_oyocash_details, container, false);
        initViews();
        presenter.start();

        return rootView;
    }

    @Override
    public void onDetach() {
        // The presenter is stopped before super.onDetach, while the fragment is still attached.
        presenter.stop();
        super.onDetach();
    }

    @Override
    public void showWalletInfo(OyoCashWalletInfo object) {
        // The balance is formatted together with its currency before it reaches the card. The same
        // wallet name fills both the card and the header text.
        walletCard.setBalance(AppUtils2.formatPrice(object.getBalance(), object.getCurrency()));
        walletCard.setIconUrl(object.getWalletIconUrl());
        walletCard.setWalletName(object.getWalletName());
        walletCard.setCurrencySymbol(object.getCurrencySymbol());
        walletCard.setShowFullUsage(true);

        walletNameView.setText(object.getWalletName());
        tracker.trackWalletInfoShown();
    }
}
