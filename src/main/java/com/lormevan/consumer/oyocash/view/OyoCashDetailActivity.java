/*
 * Shows a cash details screen and an FAQ panel in two containers, switching between them through
 * the SimpleCallback methods onPrimaryAction and onSecondaryAction. onCreate finds or creates both fragments first,
 * then starts an OyoCashPresenter that uses this activity as its callback, and wires an
 * OyoCashDetailsPresenter to the details fragment. An intent extra can open the FAQ panel straight
 * away. onDestroy stops the cash presenter that onCreate started.
 */
package com.lormevan.consumer.oyocash.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.oyocash.model.OyoCashInteractor;
import com.lormevan.consumer.oyocash.presenters.OyoCashDetailsPresenter;
import com.lormevan.consumer.oyocash.presenters.OyoCashPresenter;

import unnamed.CashDetailsFragment;
import unnamed.OyoCashAnalytics;
import unnamed.OyoCashFaqFragment;
import unnamed.SimpleCallback;
import unnamed.TagLogger;
import unnamed.WalletsInfoProvider;

public class OyoCashDetailActivity extends BaseActivity implements SimpleCallback {

    public CashDetailsFragment detailsFragment;
    public OyoCashFaqFragment faqFragment;
    public OyoCashPresenter cashPresenter;
    public FrameLayout faqContainer;

    public OyoCashAnalytics cashHelper;

    @Override
    public void onPrimaryAction() {
        // Puts the FAQ fragment into its container with animation, then makes that container
        // visible, since onSecondaryAction hides it.
        replaceFragmentWithAnimation(faqFragment, R.id.container_oyocash_faq, true, false, null);
        faqContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cashHelper = new OyoCashAnalytics();
        setContentView(R.layout.activity_oyo_cash_detail);
        // Must run before the presenters are built, because detailsFragment is passed to
        // OyoCashDetailsPresenter below.
        initFragments();

        // Must be found before handleIntent runs, because onPrimaryAction changes this container's
        // visibility.
        faqContainer = (FrameLayout) findViewById(R.id.container_oyocash_faq);

        cashPresenter = new OyoCashPresenter(this);
        cashPresenter.start();

        OyoCashDetailsPresenter presenter = new OyoCashDetailsPresenter(detailsFragment ,
                new WalletsInfoProvider(), new OyoCashInteractor(), new TagLogger("oyolog"));

        // The cash presenter is the details presenter's cash view, so both presenters serve the
        // same screen.
        presenter.setCashView(cashPresenter);
        detailsFragment.setPresenter(presenter);

        handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cashPresenter.stop();
    }

    public final void handleIntent(Intent intent) {
        // A missing extra counts as false, so a plain launch opens only the details view.
        boolean openFaqFromDeeplink = intent.getBooleanExtra("open_faqs", false);
        if (openFaqFromDeeplink) {
            onPrimaryAction();
        }
    }

    @Override
    public void onSecondaryAction() {
        // Puts the details fragment back and hides the FAQ container, undoing onPrimaryAction.
        replaceFragment(detailsFragment, R.id.container_oyocash_details);
        faqContainer.setVisibility(View.GONE);
    }

    public final void initFragments() {
        // Fragments already found in the containers are kept, and new ones are created only when a
        // lookup returns null, so each container holds one instance.
        detailsFragment = (CashDetailsFragment) findFragmentById(R.id.container_oyocash_details);
        faqFragment = (OyoCashFaqFragment) findFragmentById(R.id.container_oyocash_faq);
        if (detailsFragment == null) {
            detailsFragment = new CashDetailsFragment();
        }

        if (faqFragment == null) {
            faqFragment = new OyoCashFaqFragment();
        }
    }

    @Override
    public String getSource() {
        return OyoCashDetailActivity.class.getSimpleName();
    }

}
