/*
 * Hosts the shake-and-win screen. onCreate builds a ShakeAndWinPresenter from a widget builder and
 * an interactor, reads two intent extras, then wires the close and FAQ icons and a vertical
 * RecyclerView fed by a WidgetAdapter before calling presenter.start(). Through the
 * ShakeAndWinWidgetsView callbacks the presenter pushes whole widget lists or single-item updates
 * into the adapter, toggles the footer, and swaps in a single- or multi-line footer pinned to the
 * bottom of the FrameLayout container. The shake detector is started by showEmptyState, paused in
 * onPause, and stopped and dropped in onDestroy. Most callbacks return early once the activity is
 * finishing or destroyed, so late calls never touch its views.
 */
package com.lormevan.consumer.shakeandwin.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.SpaceWidgetConfig;
import com.lormevan.consumer.shakeandwin.presenter.ShakeAndWinPresenter;
import com.lormevan.consumer.shakeandwin.widgets.model.FooterMultiLineWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.FooterSingleLineWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.view.FooterMultiLineWidgetView;
import com.lormevan.consumer.shakeandwin.widgets.view.FooterSingleLineWidgetView;
import com.lormevan.consumer.ui.view.ContentLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.BaseWidget;
import unnamed.DividerItemDecoration;
import unnamed.DrawableUtils;
import unnamed.FooterMultiLineWidgetPresenter;
import unnamed.FooterSingleLineWidgetPresenter;
import unnamed.LifecycleWidgetView;
import unnamed.ShakeAndWinInteractor;
import unnamed.ShakeAndWinWidgetBuilder;
import unnamed.ShakeAndWinWidgetsView;
import unnamed.ShakeDetector;
import unnamed.StringUtils4;
import unnamed.WidgetAdapter;
import unnamed.WidgetCallback;
import unnamed.WidgetInteractionListener;

public class ShakeAndWinActivity extends BaseActivity implements ShakeAndWinWidgetsView,
        View.OnClickListener, ShakeDetector.ShakeListener, WidgetCallback, WidgetInteractionListener {

    /**
     * Declared as LifecycleWidgetView but always assigned a ShakeAndWinPresenter in initPresenter,
     * which must run before anything else calls it.
     */
    public LifecycleWidgetView presenter;
    /**
     * Null until showEmptyState finds a SensorManager. setButtonEnabled(true) stops it and resets
     * it to null, so later pause calls do nothing until it is started again.
     */
    public ShakeDetector shakeDetector;
    public WidgetAdapter adapter;
    public ContentLayout contentLayout;
    public FrameLayout container;
    public RecyclerView recyclerView;
    /**
     * Presenter of the footer currently attached to container. hideLoader uses it to detach the
     * old footer view before a new one is added, so only one footer is shown at a time.
     */
    public BaseWidget footerPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_n_win);
        applyStatusBarStyleLegacy(ContextCompat.getColor(this, R.color.status_bar_grey), false);
        // The presenter is needed by the calls just below, while initViews runs last so the
        // adapter exists before presenter.start() is called.
        initPresenter();

        String contestName = getIntent().getStringExtra("contest_name");
        String title = getIntent().getStringExtra("parent_screen");
        // A null or empty contest_name extra leads to hideLoader, otherwise the name goes to
        // showMessage. The parent_screen title is passed on as is in both cases, even when null.
        if (StringUtils4.isEmpty(contestName)) {
            presenter.hideLoader();
        } else {
            presenter.showMessage(contestName);
        }
        presenter.showTitle(title);

        initViews();
    }

    @Override
    public void onDestroy() {
        // Passing true stops the shake detector and releases it before the presenter is stopped.
        setButtonEnabled(true);
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only pauses the detector and keeps the instance. onResume resumes the presenter but does
        // not touch the detector.
        setButtonEnabled(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public String getSource() {
        return "Shake & Win";
    }

    @Override
    public void onItemSelected(String deeplinkUrl) {
        presenter.onDeeplinkClick(deeplinkUrl);
    }

    @Override
    public void updateWidget(OyoWidgetConfig config, int pos) {
        adapter.updateItem(config, pos);
    }

    @Override
    public void showWidgetList(List<OyoWidgetConfig> widgetList) {
        if (isFinishingOrDestroyed()) {
            return;
        }
        adapter.updateItems(widgetList);
    }

    @Override
    public void setLoading(boolean loading) {
        if (isFinishingOrDestroyed()) {
            return;
        }

        if (loading) {
            contentLayout.showProgress();
        } else {
            contentLayout.showContent();
        }
    }

    /** An enabled footer lets the page listen for shakes; otherwise the detector is paused. */
    @Override
    public void setFooterVisible(boolean visible) {
        if (visible) {
            showEmptyState();
        } else {
            setButtonEnabled(false);
        }
    }

    @Override
    public void onShake() {
        presenter.showProgress();
    }

    @Override
    public void hideLoader() {
        if (isFinishingOrDestroyed()) {
            return;
        }
        // Removes the previous footer view, if one was built. footerPresenter itself stays set and
        // is overwritten by the next footer.
        if (footerPresenter != null && footerPresenter.getView() != null) {
            container.removeView(footerPresenter.getView());
        }
    }

    @Override
    public void showMultiLineFooter(FooterMultiLineWidgetConfig config) {
        if (isFinishingOrDestroyed()) {
            return;
        }
        // Clearing any earlier footer first keeps single- and multi-line footers from stacking in
        // the container.
        hideLoader();
        FooterMultiLineWidgetView multiLineWidget = new FooterMultiLineWidgetView(this);
        footerPresenter = new FooterMultiLineWidgetPresenter(multiLineWidget);
        footerPresenter.bind(config);
        footerPresenter.getView().setVisibility(View.VISIBLE);

        addFooterView(multiLineWidget);
    }

    /**
     * Pins the footer full width at the bottom of the container, with a 16dp margin on the left,
     * right and bottom and none on top.
     */
    public final void addFooterView(View footerView) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        int margin = AppUtils2.dpToPx(16.0f);
        layoutParams.setMargins(margin, 0, margin, margin);
        container.addView(footerView, layoutParams);
        // The footer's height is only known after layout; reserve matching space at the end of the list
        footerView.post(() -> addSpaceForView(footerView, margin));
    }

    @Override
    public void showSingleLineFooter(FooterSingleLineWidgetConfig config) {
        if (isFinishingOrDestroyed()) {
            return;
        }
        hideLoader();
        FooterSingleLineWidgetView singleLineWidget = new FooterSingleLineWidgetView(this);
        footerPresenter = new FooterSingleLineWidgetPresenter(singleLineWidget);
        footerPresenter.bind(config);
        footerPresenter.getView().setVisibility(View.VISIBLE);

        addFooterView(singleLineWidget);
        // The click listener is attached after the view is added. Clicks reach presenter.onTryAgain
        // only while config.isEnabled() is true.
        singleLineWidget.setOnClickListener(view -> onFooterClicked(config, view));
    }

    private void onFooterClicked(FooterSingleLineWidgetConfig config, View view) {
        if (config.isEnabled()) {
            presenter.onTryAgain();
        }
    }

    @Override
    public void showEmptyState() {
        // Uses the context inherited from BaseActivity. With no sensor service the detector is
        // cleared and nothing listens for shakes. Otherwise an existing detector is reused and
        // started again with the manager.
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager == null) {
            shakeDetector = null;
            return;
        }
        if (shakeDetector == null) {
            shakeDetector = new ShakeDetector(this);
        }
        shakeDetector.start(manager);
    }

    @Override
    public void showPageIndex(int pageIndex) {
        if (isFinishingOrDestroyed()) {
            return;
        }
        // -1 means there is no page to move to. Any other index is passed to recyclerView.n1.
        if (pageIndex != -1) {
            recyclerView.scrollToPosition(pageIndex);
        }
    }

    @Override
    public void setButtonEnabled(boolean isClickable) {
        // With no detector this does nothing. true stops and releases the detector, false only
        // pauses it.
        if (shakeDetector == null) {
            return;
        }
        if (isClickable) {
            shakeDetector.stop();
            shakeDetector = null;
        } else {
            shakeDetector.pause();
        }
    }

    public final void initPresenter() {
        ShakeAndWinWidgetBuilder widgetBuilder = new ShakeAndWinWidgetBuilder(this);
        ShakeAndWinInteractor shakeAndWinInteractor = new ShakeAndWinInteractor();
        presenter = new ShakeAndWinPresenter(this, widgetBuilder, shakeAndWinInteractor);
    }

    public final void initViews() {
        ((SimpleIconView) findViewById(R.id.siv_shakenwin_close)).setOnClickListener(this);
        ((SimpleIconView) findViewById(R.id.siv_shakenwin_faq)).setOnClickListener(this);

        contentLayout = findViewById(R.id.layout_shakewinpage_content);
        container = findViewById(R.id.fl_shakewinpage_container);

        recyclerView = findViewById(R.id.rv_shakenwin);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decor = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        decor.setDivider(DrawableUtils.createDividerDrawable(this, 16, R.color.transparent));
        recyclerView.addItemDecoration(decor);
        adapter = new WidgetAdapter(this);
        adapter.setCallback(this);
        recyclerView.setAdapter(adapter);

        presenter.start();
    }

    @Override
    public void onClick(View view) {
        // The close icon calls presenter.showEmpty and the FAQ icon calls presenter.navigateBack.
        // Other ids are ignored.
        switch (view.getId()) {
            case R.id.siv_shakenwin_close:
                presenter.showEmpty();
                break;
            case R.id.siv_shakenwin_faq:
                presenter.navigateBack();
                break;
        }
    }

    /**
     * Runs after layout through post. A height of 0 means the footer has no measured size yet, so
     * no space is reserved. For example, a 120px footer with a 48px margin reserves 168px.
     */
    private void addSpaceForView(final View view, final int bottomMargin) {
        int height = view.getHeight();
        if (height == 0) {
            return;
        }
        addSpace(height + bottomMargin);
    }

    public final void addSpace(int heightInPix) {
        SpaceWidgetConfig spaceWidgetConfig = new SpaceWidgetConfig();
        spaceWidgetConfig.setSpaceOrientation(0);
        spaceWidgetConfig.setSpaceInPix(heightInPix);
        // The space widget overwrites the adapter item at the last index instead of being
        // appended. With 5 items it goes to position 4.
        updateWidget(spaceWidgetConfig, adapter.getItems().size() - 1);
    }
}
