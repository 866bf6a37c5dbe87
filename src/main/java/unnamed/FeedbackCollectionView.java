/*
 * A LinearLayout widget that asks for a star rating. It lazily inflates its layout binding through
 * BindingInflater and attaches it at once. Rating changes and taps on the bottom text both go to
 * the external WidgetPluginListener and to the FeedbackCollectionPlugin. bind() replaces the
 * plugin, fills titles, colours and stars from the config data, and stores the CTA that later
 * events carry. Until a bind supplies data, the CTA is null.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.widgets.ColorTextItem;
import com.lormevan.consumer.bookingconfirmation.model.widgets.FeedbackCollectionConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.FeedbackCollectionData;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.ui.view.RatingAnimStarLayout;

public final class FeedbackCollectionView extends LinearLayout implements BindableView<FeedbackCollectionConfig> {

   /**
    * Holds the inflated binding. The constructor reads it straight away, so inflation happens
    * during construction.
    */
   public final Lazy bindingLazy;
   public FeedbackCollectionPlugin plugin;
   public CTA cta;
   public WidgetPluginListener eventListener;


   public FeedbackCollectionView(Context context) {
      super(context);
      this.bindingLazy = LazyKt.lazy((Function0)(new BindingInflater(context)));
      // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the layout fills the width
      // and sizes to its content.
      this.addView(this.getBinding().getRoot(), -1, -2);
      RatingAnimStarLayout ratingView = this.getBinding().ratingStars;
      ratingView.setOnRatingChangeListener(new RatingAnimStarLayout.OnRatingChangeListener() {
         @Override
         public void onRatingChanged(int rating) {
            WidgetPluginListener listener = FeedbackCollectionView.this.getEventListener();
            if(listener != null) {
               // A rating change sends the stored CTA with the chosen rating; a tap on the bottom
               // text sends the same CTA with a null rating.
               listener.onFeedbackCtaClicked(FeedbackCollectionView.ctaOf(FeedbackCollectionView.this), rating);
            }

            FeedbackCollectionPlugin currentPlugin = FeedbackCollectionView.pluginOf(FeedbackCollectionView.this);
            if(currentPlugin != null) {
               currentPlugin.onRatingSelected(rating);
            }

         }
      });
      this.getBinding().feedbackText.setOnClickListener(view -> onActionClicked(this, view));
   }

   /**
    * Static accessors through which the anonymous rating listener reads the current CTA and plugin
    * at event time.
    */
   public static final CTA ctaOf(FeedbackCollectionView view) {
      return view.cta;
   }

   public static final FeedbackCollectionPlugin pluginOf(FeedbackCollectionView view) {
      return view.plugin;
   }

   private final CheckoutFeedbackCollectionBinding getBinding() {
      return (CheckoutFeedbackCollectionBinding)this.bindingLazy.getValue();
   }

   /**
    * Applies three text items (info, property title, bottom text) and the star rating. A missing
    * item passes null for both its text and its colour string, and a missing rating shows zero
    * stars. Each colour falls back to a theme colour when parseColorOrDefault does not use the
    * item's own.
    */
   public final void bindData(CheckoutFeedbackCollectionBinding binding, FeedbackCollectionData data) {
      TextView infoView = binding.submitText;
      ColorTextItem info = data.getInfo();
      String text;
      if(info == null) {
         text = null;
      } else {
         text = info.getText();
      }

      infoView.setText(text);
      ColorTextItem infoColor = data.getInfo();
      binding.submitText.setTextColor(AppUtils2.parseColorOrDefault(infoColor == null ? null : infoColor.getColor(), ResourceUtils.getColor(R.color.text_light)));
      ColorTextItem property = data.getProperty();
      binding.titleText.setText(property == null ? null : property.getText());
      ColorTextItem propertyColor = data.getProperty();
      binding.titleText.setTextColor(AppUtils2.parseColorOrDefault(propertyColor == null ? null : propertyColor.getColor(), ResourceUtils.getColor(R.color.text_darkest)));
      RatingAnimStarLayout ratingStars = binding.ratingStars;
      Integer rating = data.getRating();
      int stars;
      if(rating == null) {
         stars = 0;
      } else {
         stars = rating.intValue();
      }

      ratingStars.setRating(stars, false);
      RatingAnimStarLayout ratingView = binding.ratingStars;
      Intrinsics.checkNotNullExpressionValue(ratingView, "ratingView");
      RatingAnimStarLayout.setStarAnimationWithDefaults(ratingView, null, 1, null);
      TextView bottomView = binding.feedbackText;
      ColorTextItem bottomText = data.getBottomText();
      if(bottomText == null) {
         text = null;
      } else {
         text = bottomText.getText();
      }

      bottomView.setText(text);
      ColorTextItem bottomColor = data.getBottomText();
      binding.feedbackText.setTextColor(AppUtils2.parseColorOrDefault(bottomColor != null ? bottomColor.getColor() : null, ResourceUtils.getColor(R.color.text_light)));
   }

   /**
    * Handles taps on the bottom text. The listener gets the CTA with no rating, and the plugin
    * gets onCtaClicked.
    */
   public static final void onActionClicked(FeedbackCollectionView feedbackView, View view) {
      Intrinsics.checkNotNullParameter(feedbackView, "this$0");
      WidgetPluginListener listener = feedbackView.eventListener;
      if(listener != null) {
         listener.onFeedbackCtaClicked(feedbackView.cta, null);
      }

      FeedbackCollectionPlugin currentPlugin = feedbackView.plugin;
      if(currentPlugin != null) {
         currentPlugin.onCtaClicked();
      }

   }

   @Override
   public void bind(FeedbackCollectionConfig config) {
      BaseEventWidget widgetPlugin;
      FeedbackCollectionPlugin feedbackPlugin;
      if(config == null) {
         widgetPlugin = null;
      } else {
         widgetPlugin = config.getWidgetPlugin();
      }

      if(widgetPlugin instanceof FeedbackCollectionPlugin) {
         feedbackPlugin = (FeedbackCollectionPlugin)widgetPlugin;
      } else {
         feedbackPlugin = null;
      }

      this.plugin = feedbackPlugin;
      if(feedbackPlugin != null) {
         feedbackPlugin.onWidgetBound();
      }

      FeedbackCollectionData data;
      if(config == null) {
         data = null;
      } else {
         data = config.getData();
      }

      // Without data, the views and the stored CTA keep their values from the previous bind.
      if(data == null) {
         return;
      } else {
         CheckoutFeedbackCollectionBinding binding = this.getBinding();
         Intrinsics.checkNotNullExpressionValue(binding, "binding");
         this.bindData(binding, config.getData());
         this.cta = config.getData().getCollectionCta();
      }
   }

   @Override
   public void bind(FeedbackCollectionConfig config, Object payload) {
      this.bind(config);
   }

   public final WidgetPluginListener getEventListener() {
      return this.eventListener;
   }

   public final void setEventListener(WidgetPluginListener eventListener) {
      this.eventListener = eventListener;
   }

}
