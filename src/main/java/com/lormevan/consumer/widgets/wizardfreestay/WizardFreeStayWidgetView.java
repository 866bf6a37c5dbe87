/*
 * Shows a free-stay progress card: a stay count over a circular progress, an optional looping
 * Lottie animation, an icon and a CTA button. bind reads everything from the config's data,
 * resolves a WidgetInteractionListener from the plugin's weakly held host and reports the view to
 * it, then styles each part through small setUp helpers and applyText. The listener is kept in
 * presenter and read again when the button is clicked. The binding is inflated lazily on the first
 * getBinding call.
 */
package com.lormevan.consumer.widgets.wizardfreestay;

import kotlin.Lazy;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.ui.view.CircularProgressView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.widgets.model.LottieAnimationData;
import com.lormevan.consumer.widgets.model.WizardFreeStayData;
import com.lormevan.consumer.widgets.model.WizardFreeStayWidgetConfig;

import java.lang.ref.WeakReference;

import unnamed.AppUtils2;
import unnamed.BaseEventWidget;
import unnamed.BindableView;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import kotlin.LazyKt;
import unnamed.OffersPlugin;
import unnamed.ProgressMapper;
import unnamed.ResourceUtils;
import unnamed.TextSizeConverter;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;
import unnamed.WidgetInteractionListener;
import unnamed.WizardFreeStayWidgetBinding;

public final class WizardFreeStayWidgetView
  extends OyoConstraintLayout
  implements BindableView<WizardFreeStayWidgetConfig> {

  /**
   * Card radius used when the data gives no positive radius.
   */
  public final int cornerRadius = (int) ResourceUtils.getDimension(R.dimen.corner_radius_large);

  public final Lazy bindingLazy;

  /**
   * Null unless the last bind's plugin host was a WidgetInteractionListener; button clicks check
   * it when they happen.
   */
  public WidgetInteractionListener presenter;

  /**
   * A null CTA leaves the button as an earlier bind set it, text and click listener included.
   */
  private void setUpButton(final CTA cta) {
    if (cta != null) {
      OyoTextView button = getBinding().titleText;
      button.setText(cta.getTitle());
      button.setTextColor(
          AppUtils2.parseColorOrDefault(cta.getTitleColor(), Color.BLACK));
      button.setSheetColor(
          AppUtils2.parseColorOrDefault(cta.getBgColor(), Color.RED));
      button.setSheetCornerRadius(4f);
      button.setOnClickListener(v -> onCtaClicked(this, cta, v));
    }
  }

  /**
   * Reads presenter at click time, so a click while no listener is bound does nothing; the clicked
   * view is not used.
   */
  public static final void onCtaClicked(WizardFreeStayWidgetView widget, CTA cta, View v) {
    WidgetInteractionListener freeStayPresenter = widget.presenter;
    if (freeStayPresenter != null) {
      freeStayPresenter.onCtaClicked(cta);
    }
  }

  /**
   * Replaces the card's layout params with full width, wrapped height, the same unconverted pixel
   * margin on all four sides and a top constraint below actionText; a null margin keeps the
   * current params. Example: 12 gives a 12-pixel margin on each side.
   */
  private void setUpCardMargin(Integer margin) {
    if (margin != null) {
      FrameLayout frameLayout = (getBinding()).card;
      int padding = margin;
      ConstraintLayout.LayoutParams paramsML = new ConstraintLayout.LayoutParams(-1, -2);
      paramsML.setMargins(
          padding, padding, padding, padding);
      paramsML.topToBottom = getBinding().actionText.getId();
      frameLayout.setLayoutParams(paramsML);
    }
  }



  private void setUpLottieAnimation(LottieAnimationData lottieAnimationData) {
    LottieAnimationView animationView = (getBinding()).animationView;
    // unit records whether animation data was present; without it the view is hidden.
    Unit unit = null;
    if (lottieAnimationData != null) {
      ViewExtensionsKt.setVisible(animationView, true);
      animationView.setAnimationFromUrl(lottieAnimationData.getAnimationUrl());
      animationView.setFailureListener(throwable
          -> onLottieFailure(animationView, throwable));
      // -1 repeats without end; playback is started by the progress callback in bind, not here.
      animationView.setRepeatCount(-1);
      unit = Unit.INSTANCE;
    }

    if (unit == null) {
      ViewExtensionsKt.setVisible(animationView, false);
    }
  }

  /**
   * Hides the animation view when Lottie reports a failure; the error itself is dropped.
   */
  public static final void onLottieFailure(LottieAnimationView animationView, Throwable throwable) {
    ViewExtensionsKt.setVisible(animationView, false);
  }

  private void setUpPadding(Integer padding) {
    // Padding goes on the binding root in pixels on all four sides; null keeps the current
    // padding.
    if (padding != null) {
      View root = getBinding().getRoot();
      root.setPadding(padding, padding, padding, padding);
    }
  }

  /**
   * A null size falls back to the label's current size passed through TextSizeConverter, since
   * getTextSize returns pixels while setTextSize reads scaled pixels.
   */
  public final void applyText(OyoTextView view, String textValue, String color, Float size) {
    view.setText(textValue);
    view.setTextColor(
        AppUtils2.parseColorOrDefault(color, Color.BLACK));
    TextSizeConverter textSizeConverter = TextSizeConverter.INSTANCE;
    Context context = view.getContext();

    view.setTextSize(BooleanUtils.floatOrDefault(size,
        textSizeConverter.toScaledSize(context, view.getTextSize())));
  }

  public final WizardFreeStayWidgetBinding getBinding() {
    return (WizardFreeStayWidgetBinding)this.bindingLazy.getValue();
  }

  @Override
  public void bind(WizardFreeStayWidgetConfig fwc) {
    if (fwc != null) {
      WizardFreeStayData data = fwc.getData();
     // A null config or null data does nothing, so the listener lookup and onWidgetViewed happen
     // only for configs with data.
     if (data == null) return;

      BaseEventWidget widgetPlugin = fwc.getWidgetPlugin();

      OffersPlugin offersPlugin = null;
      if (widgetPlugin instanceof OffersPlugin) {
        offersPlugin = (OffersPlugin)widgetPlugin;
      }

      // The presenter is replaced on every bind and becomes null when the plugin is not an
      // OffersPlugin, its host reference is absent or cleared, or the host is not a
      // WidgetInteractionListener.
      WidgetInteractionListener freeStayPresenter = null;
      WeakReference weakReference = offersPlugin != null ? offersPlugin.getHostRef() : null;
      Object host = weakReference != null ? weakReference.get() : null;
      if (host instanceof WidgetInteractionListener) {
        freeStayPresenter = (WidgetInteractionListener)host;
      }

      this.presenter = freeStayPresenter;
      // onWidgetViewed runs on every bind, payload rebinds included.
      if (freeStayPresenter != null) {
        freeStayPresenter.onWidgetViewed(fwc);
      }

      WizardFreeStayWidgetBinding binding = getBinding();

      setUpPadding(data.getPadding());
      setUpCardMargin(data.getCardMargin());

      OyoTextView title = binding.actionText;
      applyText(title, data.getTitle(), data.getTitleColor(), data.getTitleSize() != null ? data.getTitleSize().floatValue() : null);

      OyoTextView description = binding.subtitleText;
      applyText(description, data.getBottomInfoText(), data.getInfoColor(), data.getInfoSize() != null ? data.getInfoSize().floatValue() : null);

      CircularProgressView arc = (getBinding()).circularProgress;
      // When progress starts the Lottie view begins playing; the end callback does nothing.
      arc.setActionCallback(new CircularProgressView.ActionCallback() {
            @Override
            public void onProgressStart(float progressFactor) {
              WizardFreeStayWidgetView.this.getBinding().animationView.playAnimation();
            }

            @Override
            public void onProgressEnd(float progressFactor) {
            }
          });

      (getBinding()).circularProgress.updateProgress(ProgressMapper.INSTANCE.map(data));

      OyoTextView middleText = binding.labelText;
      // Shows completed over required stays, e.g. 2 and 5 give 2/5.
      applyText(middleText, data.getTotalStays() + "/" + data.getTotalStaysReq(), data.getMiddleTextColor(),
          data.getMiddleTextSize());

      // A radius from the data is taken as dp and converted to pixels; the fallback is already in
      // pixels.
      int cornerRadius = data.getCardCornerRadius() <= 0 ? this.cornerRadius
          : AppUtils2.dpToPx(data.getCardCornerRadius());
      // Example: radius 8 from the data becomes dpToPx(8), while 0 or a negative value uses the
      // field; white is the card color parse default.
      binding.card.setBackground(
          DrawableUtils.createRoundedDrawable(
              AppUtils2.parseColorOrDefault(data.getCardBgColor(), Color.WHITE),
              cornerRadius)
      );

      SimpleIconView iconView = binding.iconView;
      // Icon color and icon come from centralIcon when present; without it the color parse gets
      // null and the icon is set to null.
      iconView.setIconColor(
          AppUtils2.parseColorOrDefault((data.getCentralIcon() != null ? data.getCentralIcon().getIconColor() : null), Color.BLACK));
      iconView.setIcon((data.getCentralIcon() != null ? data.getCentralIcon().getIcon() : null));

      setUpLottieAnimation(data.getAnimationData());

      setUpButton(data.getButtonCTA());
    }
  }

  @Override
  public void bindWithPayload(WizardFreeStayWidgetConfig fwc, Object parent) {
    // Ignores the payload and rebinds in full.
    bind(fwc);
  }

  /**
   * -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height from content.
   */
  public WizardFreeStayWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);

    this.bindingLazy = LazyKt.lazy(new FreeStayBindingFactory(context, this));
    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
        -1, -2);
    setLayoutParams(layoutParams);
  }

  /**
   * Mask bit 2 swaps in a null attribute set and bit 4 a zero style attribute; e.g. mask 4 keeps
   * attributeSet and passes 0.
   */
  public WizardFreeStayWidgetView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker constructorDefaultMarker) {
    this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
  }

}
