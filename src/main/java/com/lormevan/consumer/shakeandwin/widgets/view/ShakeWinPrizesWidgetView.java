/*
 * A vertical widget made of a heading and a grid of prize images in a RecyclerView. initViews
 * builds the grid once with three columns, 8 dp spacing and a PrizesAdapter. The adapter's
 * selection callback leads to onPrizeSelected. Each bind sets the heading, optionally changes the
 * image ratio and column count, hands the list to the adapter and reports to the plugin. A
 * selection reports the adapter's selected position and then forwards the deeplink to the
 * interaction listener, if one has been set.
 */
package com.lormevan.consumer.shakeandwin.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.shakeandwin.view.ShakeAndWinHeadingView;
import com.lormevan.consumer.shakeandwin.widgets.model.ShakeWinPrizesWidgetConfig;

import unnamed.BindableView;
import unnamed.GridSpacingItemDecoration;
import unnamed.PrizesAdapter;
import unnamed.PrizesWidgetPresenter;
import unnamed.SizeStyleUtils;
import unnamed.AppUtils2;
import unnamed.WidgetInteractionListener;

public class ShakeWinPrizesWidgetView extends LinearLayout implements BindableView<ShakeWinPrizesWidgetConfig> {

    public ShakeAndWinHeadingView headingView;
    public RecyclerView recyclerView;
    /**
     * Kept as a field so bind can change its span count without replacing the layout manager.
     */
    public GridLayoutManager gridLayoutManager;
    public PrizesAdapter prizeAdapter;
    public PrizesWidgetPresenter widgetPlugin;
    public WidgetInteractionListener interactionListener;

    public ShakeWinPrizesWidgetView(Context context) {
        this(context, null);
    }

    public ShakeWinPrizesWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShakeWinPrizesWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        int horizontalPadding = AppUtils2.dpToPx(8);
        setPadding(horizontalPadding, 0, horizontalPadding, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.shake_win_prizes_widget_view, this, true);
        headingView = findViewById(R.id.heading_collectiongridwidget_view);
        recyclerView = findViewById(R.id.rv_collectiongridwidget_list);
        // Three columns until a bind supplies a positive column count.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The spacing decoration is built with the span count in effect here, which is 3.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(
                gridLayoutManager.getSpanCount(),
                AppUtils2.dpToPx(8));
        recyclerView.addItemDecoration(itemDecoration);
        prizeAdapter = new PrizesAdapter(getContext());
        // Selection events from any cell come back through onPrizeSelected with that cell's
        // deeplink.
        prizeAdapter.setListener(this::onPrizeSelected);
        recyclerView.setAdapter(prizeAdapter);
    }

    @Override
    public void bind(ShakeWinPrizesWidgetConfig config) {
        headingView.bindData(config.getIconLink(), config.getTitle());
        // This view uses getScaleForSize, not the ratio lookup the full image widget uses. A
        // result of zero or less keeps the adapter's current ratio.
        float sizeRatio = SizeStyleUtils.getScaleForSize(config.getImageSize());
        if (sizeRatio > 0) prizeAdapter.setImageRatio(sizeRatio);
        // Zero or negative counts keep the current span count.
        if (config.getGridColumnCount() > 0) {
            gridLayoutManager.setSpanCount(config.getGridColumnCount());
        }
        // Assigned before updateItems, so a selection callback made while or after the items
        // refresh finds the current plugin.
        widgetPlugin = (PrizesWidgetPresenter) config.getWidgetPlugin();
        // The list may be null when the parcel marked it absent; how the adapter handles that is
        // up to it.
        prizeAdapter.updateItems(config.getData());
        // Reports the numeric type and the string type of the config after the items are handed
        // over, on every bind.
        widgetPlugin.reportClick(config.getTypeInt(), config.getType());
    }

    @Override
    public void bindWithPayload(ShakeWinPrizesWidgetConfig data, Object payload) {
        // The payload is ignored and a full bind is done.
        bind(data);
    }

    public void setWidgetViewInteractionListener(WidgetInteractionListener widgetInteractionListener) {
        this.interactionListener = widgetInteractionListener;
    }

    private void onPrizeSelected(String deeplinkUrl) {
        // Tracking happens before the listener check, so a selection is counted even when no
        // listener is set. It reads the adapter's selectedPosition at the moment of the callback.
        widgetPlugin.trackPrizeShown(prizeAdapter.selectedPosition);
        if (interactionListener == null) return;
        // Forwards the cell's deeplink unchanged, null included.
        interactionListener.onItemSelected(deeplinkUrl);
    }
}
