/*
 * Renders a vertical list: the bound layout's title comes first, then one left-right text row per
 * content entry, each optionally followed by a dotted divider. bind hides the view when the config
 * or its data is missing. Otherwise bind takes the presenter from the plugin's weak reference,
 * hands it the config, styles the title, removes the rows of any earlier bind and builds the new
 * ones. The binding is inflated lazily on first use. Its root stays as child zero, and the
 * row-removal step relies on that.
 */
package com.lormevan.consumer.widgets.titlesubtitlemapwidget;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.DottedLine;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import unnamed.LeftRightComponentViewData;
import unnamed.LeftRightTextBinding;
import unnamed.BaseEventWidget;
import unnamed.OffersPlugin;
import unnamed.ResourceUtils;
import unnamed.TitleSubtitleMapWidgetBinding;
import unnamed.TitleSubtitleMapWidgetPresenter;
import unnamed.WidgetPresenter;

public final class TitleSubtitleMapWidgetView extends OyoLinearLayout implements BindableView<TitleSubtitleMapWidgetConfig> {
    /**
     * Yields the inflated binding. The first getValue runs BindingFactory, which adds the layout
     * root to this view.
     */
    public final Lazy binding$delegate;
    /**
     * Reassigned on every bind that has data. It is null when the plugin is not an OffersPlugin,
     * when its reference is missing or cleared, or when the referenced presenter is another type.
     */
    public TitleSubtitleMapWidgetPresenter presenter;

    private final TitleSubtitleMapWidgetBinding getBinding() {
        return (TitleSubtitleMapWidgetBinding) binding$delegate.getValue();
    }

    public TitleSubtitleMapWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The factory gets this view as its parent, so the layout is not inflated until getBinding
        // is first called.
        this.binding$delegate = LazyKt.lazy(new BindingFactory(context, this));
        // Rows and dividers stack top to bottom.
        setOrientation(VERTICAL);
    }

    // Default-argument bridge: bit 2 defaults the attribute set, bit 4 the style attribute
    public TitleSubtitleMapWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void bind(TitleSubtitleMapWidgetConfig titleSubtitleMapWidgetConfig, Object obj) {
        // The payload is ignored and rebinding goes through the single-argument bind.
        bind(titleSubtitleMapWidgetConfig);
    }

    private final View getDivider() {
        DottedLine dottedLine = new DottedLine(getContext());
        // -1 is MATCH_PARENT, so the divider spans the full width; its height comes from the
        // dotted_line_height dimension.
        dottedLine.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, (int) ResourceUtils.getDimension(R.dimen.dotted_line_height)));
        dottedLine.setDottedWith(2.0f);
        return dottedLine;
    }

    @Override
    public void bind(TitleSubtitleMapWidgetConfig titleSubtitleMapWidgetConfig) {
        WidgetPresenter widgetPresenter;
        // A null config, or a config without data, hides the view and leaves the children and
        // presenter as they were.
        if ((titleSubtitleMapWidgetConfig == null ? null : titleSubtitleMapWidgetConfig.getData()) == null) {
            setVisibility(View.GONE);
            return;
        }
        BaseEventWidget widgetPlugin = titleSubtitleMapWidgetConfig.getWidgetPlugin();
        WeakReference presenterRef;
        OffersPlugin offersPlugin = widgetPlugin instanceof OffersPlugin ? (OffersPlugin) widgetPlugin : null;
        if (offersPlugin == null) {
            widgetPresenter = null;
        } else {
            // The presenter is held weakly, so get() returns null once it has been collected, and
            // the bind then proceeds without a presenter.
            presenterRef = offersPlugin.getPresenterRef();
            widgetPresenter = presenterRef == null ? null : (WidgetPresenter) presenterRef.get();
        }
        presenter = widgetPresenter instanceof TitleSubtitleMapWidgetPresenter ? (TitleSubtitleMapWidgetPresenter) widgetPresenter : null;
        TitleSubtitleMapWidgetPresenter titleSubtitleMapWidgetPresenter = this.presenter;
        if (titleSubtitleMapWidgetPresenter != null) {
            // The presenter receives the config before any views are built.
            titleSubtitleMapWidgetPresenter.setConfig(titleSubtitleMapWidgetConfig);
        }
        // Visibility is set explicitly because an earlier bind without data may have set GONE.
        setVisibility(View.VISIBLE);
        // These getBinding calls run before removeViews, so on the first bind the layout root is
        // already inflated and getChildCount() - 1 is at least zero.
        getBinding().title.setText(titleSubtitleMapWidgetConfig.getTitle());
        // The title color string goes through parseColorOrDefault with -1 as the fallback, which
        // as an ARGB int is opaque white.
        getBinding().title.setTextColor(AppUtils2.parseColorOrDefault(titleSubtitleMapWidgetConfig.getTitleColor(), -1));
        // Rows and dividers of an earlier bind are removed first; the title stays as the first
        // child.
        removeViews(1, getChildCount() - 1);
        addContentViews(titleSubtitleMapWidgetConfig.getData().getContentList());
    }

    /**
     * Appends a row for each non-null entry, in list order, and adds a divider right after the row
     * when showDivider is true. A null list or a null entry adds nothing. For entries A (with
     * divider), null and B (no divider), the children after the title become rowA, divider, rowB.
     */
    public final void addContentViews(List<TitleSubtitleMapContent> list) {
        if (list != null) {
            for (TitleSubtitleMapContent titleSubtitleMapContent : list) {
                if (titleSubtitleMapContent != null) {
                    View createContentRow = createContentRow(titleSubtitleMapContent.getTitleObject(), titleSubtitleMapContent.getSubTitleObject());
                    addView(createContentRow);
                    if (BooleanUtils.isTrue(titleSubtitleMapContent.getShowDivider())) {
                        createContentRow = getDivider();
                        addView(createContentRow);
                    }
                }
            }
        }
    }

    /**
     * Inflates a fresh left-right text layout without a parent and returns its root for the caller
     * to add. The first and second configs go into LeftRightComponentViewData in that order.
     */
    public final View createContentRow(TextItemConfig textItemConfig, TextItemConfig textItemConfig2) {
        LeftRightTextBinding inflate = LeftRightTextBinding.inflateLeftRightText(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…r.from(context)\n        )");
        // A missing title or subtitle config is replaced by a newly built TextItemConfig, so the
        // view data never receives null.
        if (textItemConfig == null) {
            textItemConfig = new TextItemConfig(null, null, 0, 7, null);
        }
        if (textItemConfig2 == null) {
            textItemConfig2 = new TextItemConfig(null, null, 0, 7, null);
        }
        inflate.setViewModel(new LeftRightComponentViewData(textItemConfig, textItemConfig2));
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
