/*
 * Renders a column widget. bind takes a config, forwards it to a column plugin reached through a
 * weak reference, paints a rounded card in the configured background color, and rebuilds the row
 * container with one inflated view per content entry. Entries of type "text" and "icon_text" go
 * through inflateTextColumn and inflateIconTextColumn, and each of those inflates its own item
 * binding and fills it from the entry's data. The widget layout itself is inflated lazily on the
 * first getBinding call and attached to this view.
 */
package com.lormevan.consumer.widgets.coloumwidget;

import kotlin.Lazy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;

import java.lang.ref.WeakReference;
import java.util.Collection;

import unnamed.AppUtils;
import unnamed.BindableView;
import unnamed.ColumnPlugin;
import unnamed.ColumnTextItemBinding;
import unnamed.ColumnWidgetBinding;
import unnamed.BaseEventWidget;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import unnamed.IconUtils;
import unnamed.IconTextItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import unnamed.OffersPlugin;

public final class ColumnWidgetView extends FrameLayout implements
    BindableView<ColumnWidgetConfig> {
  public ColumnPlugin columnPlugin;
  /**
   * Lazy holder for the widget layout binding, built from a BindingFactory in the constructor.
   */
  public final Lazy bindingLazy;

  private final ColumnWidgetBinding getBinding() {
    return (ColumnWidgetBinding) bindingLazy.getValue();
  }

  /**
   * Implementation for {@link BindableView}.
   */
  @Override
  public void bind(ColumnWidgetConfig data, Object payload) {
    // Not Implemented
  }

  @Override
  public void bind(ColumnWidgetConfig data) {
    // A null config returns at once, leaving the rows and the columnPlugin field as they were.
    if (data == null) return;

    BaseEventWidget plugin = data.getWidgetPlugin();
    /** Widget plugin setup **/
    WeakReference reference = (plugin instanceof OffersPlugin) ?
        ((OffersPlugin) plugin).getWidgetRef() : null;
    // A plugin is found only when the widget plugin is an OffersPlugin holding a live reference;
    // otherwise, including when the referent is gone, columnPlugin is reset to null.
    this.columnPlugin = (reference != null) ? (ColumnPlugin) reference.get() : null;

    // The config reaches the plugin before the data check, so it is forwarded even when the config
    // carries no column data.
    if (columnPlugin != null) {
      columnPlugin.setConfig(data);
    }

    /** Binding to view **/
    ColumnWidgetData columnData = data.getData();
    if (columnData == null) return;

    // A missing or unparsable color falls back to the dark gray resource color.
    int bgColor = AppUtils.parseColorOrDefault(columnData.getBgColor(),
        AppUtils.getCompatColor(getContext(), R.color.dark_gray));

    // The card background is a rounded drawable built from the resolved color, with 5 dp converted
    // to pixels as its second argument.
    Drawable cardDivider = DrawableUtils.createRoundedDrawable(bgColor, AppUtils.dpToPx(5.0F));

    /** set card bg color **/
    getBinding().cardView.setBackground(cardDivider);

    /** render content details **/
    Collection<ColumnContentData> contents = columnData.getContents();
    // Rows are cleared and rebuilt only when the list has entries; a null or empty list keeps
    // whatever rows the previous bind added.
    if (contents != null && !contents.isEmpty()) {
      getBinding().rootLayout.removeAllViews();

      for (ColumnContentData content : columnData.getContents()) {
        // Each entry is cast according to its type string; any other type, null included, adds no
        // row.
        String type = content.getType();
        if (Intrinsics.areEqual(type, "text")) {
          getBinding().rootLayout.addView(this.inflateTextColumn((TextColumnData) content));
          continue;
        }
        if (Intrinsics.areEqual(type, "icon_text")) {
          getBinding().rootLayout.addView(this.inflateIconTextColumn((IconTextColumnData) content));
        }
      }
    }

  }

  /**
   * Inflates for the text item column type.
   * @param data is the text column's data
   * @return the text column's root.
   */
  public final View inflateTextColumn(TextColumnData data) {
    ColumnTextItemBinding binding = ColumnTextItemBinding.inflate(LayoutInflater.from(
        getContext()));

    // A missing first or second cell passes a null config to the item binding instead of skipping
    // the setter.
    TextCellData title = data.getData().getFirstColumn();
    binding.setTitleConfig(title == null ? null : title.getData());
    TextCellData subtitle = data.getData().getSecondColumn();
    binding.setSubtitleConfig(subtitle != null ? subtitle.getData() : null);
    binding.setShowDivider(data.getData().getShowDivider());

    View view = binding.getRoot();

    return view;
  }

  /**
   * Inflates for the icon and text item column type.
   * @param data is the icon text column's data
   * @return the icon text column's root
   */
  public final View inflateIconTextColumn(IconTextColumnData data) {
    IconTextItemBinding binding = IconTextItemBinding.inflate(LayoutInflater.from(
        getContext()));

    binding.setData(data.getData());
    // Every link from the entry's data down to the icon code is null-checked; any null sets a null
    // icon, otherwise IconUtils turns the code into an icon.
    binding.iconView.setIcon(
        (data.getData() == null ||
            (data.getData().getIconTag() == null ||
                (data.getData().getIconTag().getData() == null ||
                    (data.getData().getIconTag().getData().getIcon() == null ||
                        data.getData().getIconTag().getData().getIcon().getIconCode() == null)))) ?
            null :
            IconUtils.getIcon(data.getData().getIconTag().getData().getIcon().getIconCode().intValue()));

    // The icon color follows the same null chain and falls back to the white resource color when
    // it is missing or unparsable.
    binding.iconView.setIconColor(
        AppUtils.parseColorOrDefault((data.getData() == null ||
            (data.getData().getIconTag() == null ||
                (data.getData().getIconTag().getData() == null ||
                    (data.getData().getIconTag().getData().getIcon() == null ||
                        data.getData().getIconTag().getData().getIcon().getIconColor() == null)))) ?
            null :
            data.getData().getIconTag().getData().getIcon().getIconColor(),
            AppUtils.getCompatColor(getContext(), R.color.white))
    );

    View view = binding.getRoot();

    return view;
  }

  public ColumnWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Passes this view as the parent, so the lazily inflated layout is attached here on the first
    // getBinding call.
    bindingLazy = LazyKt.lazy(new BindingFactory(context, this));
  }

  public ColumnWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int ignored,
                         DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 2 drops attrs to null and bit 4 resets defStyleAttr to 0, while the context is passed
    // through unchanged whatever the mask.
    this(context, (ignored & 2) != 0 ? null : attrs, (ignored & 4) != 0 ? 0 : defStyleAttr);
  }
}
