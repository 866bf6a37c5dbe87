/*
 * Builds a reward grid widget with a heading, a two-column RecyclerView of rewards and a see-more
 * control, and fills them from a ShakeWinRewardWidgetConfig passed to bind. bind stores the
 * config, attaches this view to the config's RewardsCollectionPresenter, and pushes the heading,
 * the reward list and the see-more data to their views. Reward taps and see-more clicks are
 * forwarded to that presenter, so a bind with a non-null config must run before they are handled.
 * onShow and onHide switch the see-more progress indicator off and on.
 */
package com.lormevan.consumer.shakeandwin.widgets.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.shakeandwin.model.ShakeWinRewardModel;
import com.lormevan.consumer.shakeandwin.view.ShakeAndWinHeadingView;
import com.lormevan.consumer.shakeandwin.view.custom.ShakeWinSeeMoreView;
import com.lormevan.consumer.shakeandwin.widgets.model.ShakeWinRewardWidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.BindableView;
import unnamed.CorrectionListener;
import unnamed.GridSpacingItemDecoration;
import unnamed.ResourceUtils;
import unnamed.ShakeWinRewardAdapter;
import unnamed.RewardsCollectionPresenter;

public class ShakeWinRewardWidgetView extends OyoLinearLayout implements BindableView<ShakeWinRewardWidgetConfig>, CorrectionListener {
    public ShakeAndWinHeadingView headingView;
    public GridLayoutManager layoutManager;
    public ShakeWinRewardAdapter adapter;
    public ShakeWinSeeMoreView seeMoreView;

    /**
     * Last config applied by bind; each new config is compared with it so that an equal one is not
     * bound again.
     */
    public ShakeWinRewardWidgetConfig config;
    /**
     * Set only in bind; the reward and see-more handlers call it, so it is null until the first
     * bind that reaches the cast.
     */
    public RewardsCollectionPresenter plugin;

    public ShakeWinRewardWidgetView(Context context) {
        this(context, null);
    }

    public ShakeWinRewardWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShakeWinRewardWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflating with attachToRoot true adds the layout's children to this view, which is why
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.shake_n_win_reward_view, this, true);
        setOrientation(VERTICAL);

        headingView = findViewById(R.id.heading_view);

        RecyclerView rvShakeNWinPrizes = findViewById(R.id.rv_shake_win_rewards);
        seeMoreView = findViewById(R.id.see_more_view);

        // The grid keeps two columns until bind supplies a positive grid column count.
        layoutManager = new GridLayoutManager(getContext(), 2);
        rvShakeNWinPrizes.setLayoutManager(layoutManager);

        adapter = new ShakeWinRewardAdapter();
        rvShakeNWinPrizes.setAdapter(adapter);
        adapter.setListener(data -> onRewardSelected(data));

        // The decoration gets the span count at this moment, which is 2, and the 8dp margin cut to
        // whole pixels by the int cast.
        rvShakeNWinPrizes.addItemDecoration(new GridSpacingItemDecoration(layoutManager.getSpanCount(), (int) ResourceUtils.getDimension(R.dimen.margin_dp_8)));

        if (Build.VERSION.SDK_INT < 19) {
            rvShakeNWinPrizes.setNestedScrollingEnabled(false);
        }

        seeMoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSeeMoreClicked(v);
            }
        });
    }

    @Override
    public void onShow() {
        // Hides the see-more progress indicator; onHide shows it again.
        seeMoreView.hideProgress();
    }

    @Override
    public void onHide() {
        seeMoreView.showProgress();
    }

    @Override
    public void bind(ShakeWinRewardWidgetConfig data) {
        if (data == null) return;
        // Skips all rebinding when an equal config (by equals) arrives again, for example when the
        // same item is bound twice.
        if (this.config == null || !this.config.equals(data)) {
            if (data.getGridColumnCount() > 0) {
                layoutManager.setSpanCount(data.getGridColumnCount());
            }
            // The cast assumes the config carries a RewardsCollectionPresenter; any other plugin
            // type throws ClassCastException here.
            plugin = (RewardsCollectionPresenter) data.getWidgetPlugin();
            plugin.setWidgetInfo(data.getId(), data.getType());
            plugin.attachView(this);
            // Stored only after the presenter is attached, so if setWidgetInfo or attachView
            // throws, the next bind with this config tries again.
            this.config = data;
            headingView.bindData(data.getIconLink(), data.getTitle());
            adapter.updateRewards(data.getData());
            seeMoreView.setViewData(data.getSeeMoreModel());
        }
    }

    @Override
    public void bindWithPayload(ShakeWinRewardWidgetConfig data, Object payload) {
        // The payload is ignored; this is a full bind and is still skipped when the config is
        // unchanged.
        bind(data);
    }

    private void onRewardSelected(ShakeWinRewardModel data) {
        plugin.onRewardClick(data);
    }

    private void onSeeMoreClicked(View v) {
        loadMoreRewards();
    }

    public final void loadMoreRewards() {
        plugin.onSeeMoreClick();
    }
}
