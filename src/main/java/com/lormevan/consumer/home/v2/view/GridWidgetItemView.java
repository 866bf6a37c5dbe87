/*
 * One tile of the grid widget: a city image with an optional badge, title and description laid
 * over it. bindDeal hides the tile for a null deal and loads the image for any other deal. It
 * fills the text only for editable deals, whose editable content supplies each text field.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Badge;
import com.lormevan.consumer.api.model.DealWidgetContentVm;
import com.lormevan.consumer.api.model.DealWidgetEditableContent;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import unnamed.AppUtils2;
import unnamed.GridWidgetItemBinding;
import unnamed.ResourceUtils;
import unnamed.SearchWidgetHelper;
import unnamed.ViewExtensionsKt;

public final class GridWidgetItemView extends OyoConstraintLayout {

  public final GridWidgetItemBinding binding;

  public GridWidgetItemView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // The binding is inflated into this layout and attached, so its views become children of this
    // view; the WRAP_CONTENT params set next are replaced when GridWidgetViewItemVh sizes the
    // tile.
    binding = GridWidgetItemBinding.inflate(LayoutInflater.from(context), this, true);
    setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT));
  }

  private final void setView(boolean visible) {
    ViewExtensionsKt.setVisible(GridWidgetItemView.this, visible);
  }

  /**
   * Lays the bottom gradient drawable over the city image as its foreground; only editable deals
   * get it.
   */
  public final void applyGradient() {
    Drawable drawable = ResourceUtils.getDrawable(getContext(), (R.drawable.bottom_blackish_gradient));
      binding.cityImage.setForeground(drawable);
  }

  public final void setBadgeVisible(boolean visible) {
    ViewExtensionsKt.setVisible(binding.badge, visible);
  }

  public final void setDescriptionVisible(boolean visible) {
    ViewExtensionsKt.setVisible(binding.description, visible);
  }

  public final void setTitleVisible(boolean visible) {
    ViewExtensionsKt.setVisible(binding.title, visible);
  }

  public final void setAllTextVisible(boolean visible) {
    setBadgeVisible(visible);
    setTitleVisible(visible);
    setDescriptionVisible(visible);
  }

  public final void bindDeal(DealWidgetContentVm deal) {

    if (deal == null) {
      setView(false);
    } else {

      setView(true);

      boolean isEditable = deal.isEditable();

      // Editable deals get a fallback image URL, while non-editable ones pass null.
      SearchWidgetHelper.INSTANCE.bindImageUrl(
          binding.cityImage,
          deal.getImageUrl(),
          isEditable ? "https://assets.cdn.example//sp1_widgetisation_Generic.jpg" : null,
          6f,
          0, 0, isEditable);

      if (isEditable) {
        // All three texts are shown first, and each is hidden again below if its value is null, so
        // an editable deal without editable content ends with all three hidden.
        setAllTextVisible(true);
        ViewExtensionsKt.setSelectableBackground(GridWidgetItemView.this);
        applyGradient();
        DealWidgetEditableContent concreteDeal = deal.getEditableContent();

        Badge badge = concreteDeal != null ? concreteDeal.getBadge() : null;
        if (badge != null) {
          setBadgeVisible(true);

          SearchWidgetHelper.INSTANCE.applyGradientBackground(
              binding.badge,
              badge.getBgColor(),
              ResourceUtils.getDimension(R.dimen.border_radius));

          binding.badge.setText(badge.getText());
          // The badge text colour falls back to white when parseColorOrDefault cannot use the
          // given colour.
          binding.badge.setTextColor(
              AppUtils2.parseColorOrDefault(badge.getTextColor(), ResourceUtils.getColor(R.color.white)));
        } else {
          setBadgeVisible(false);
        }

        String title = concreteDeal != null ? concreteDeal.getTitle() : null;
        if (title != null) {
          setTitleVisible(true);
          binding.title.setText(title);
        } else {
          setTitleVisible(false);
        }

        String description = concreteDeal != null ? concreteDeal.getDescription() : null;
        if (description != null) {
          setDescriptionVisible(true);
          binding.description.setText(description);
        } else {
          setDescriptionVisible(false);
        }
      } else {
        // Non-editable deals show only the image.
        setAllTextVisible(false);
      }
    }

  }

}
