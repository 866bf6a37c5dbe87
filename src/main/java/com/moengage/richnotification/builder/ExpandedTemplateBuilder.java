/*
 * Builds the custom expanded (big content) view of a rich push notification from a parsed Template
 * and attaches it to the notification builder held in NotificationMetaData. build() dispatches on
 * the expanded template's type to one of three local builders, or delegates carousels to
 * CarouselBuilder. Each local builder fills a RemoteViews layout, downloads and scales the first
 * image, picks the image view by the bitmap's shape, and wires click PendingIntents that carry
 * TemplateTrackingMeta extras. The builder only receives the view once every step has succeeded,
 * and any exception is logged and turned into a false result.
 */
package com.moengage.richnotification.builder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.text.HtmlCompat;

import com.moe.pushlibrary.utils.MoEHelperUtils;
import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.core.SdkConfig;
import com.moengage.pushbase.model.NotificationMetaData;
import com.moengage.pushbase.model.TemplateTrackingMeta;
import com.moengage.pushbase.model.action.Action;
import com.moengage.pushbase.push.MoEngageNotificationUtils;
import com.moengage.richnotification.Evaluator;
import com.moengage.richnotification.R;
import com.moengage.richnotification.RichPushUtilsKt;
import com.moengage.richnotification.models.Card;
import com.moengage.richnotification.models.Template;
import com.moengage.richnotification.models.Widget;

import java.util.List;

public final class ExpandedTemplateBuilder {

  /**
   * Prefix for every log line written by this class.
   */
  public final String tag = "RichPush_1.2.01_ExpandedTemplateBuilder";

  /**
   * Maps a button's position in the action button list to its view; its length matches the
   * two-button cap used in addActionButton.
   */
  public final int[] actionButtonIdArray =
      new int[]{R.id.actionButton1, R.id.actionButton2};

  public final Context context;

  public final Template template;

  public final NotificationMetaData metaData;

  public ExpandedTemplateBuilder(Context context, Template template, NotificationMetaData metaData) {
    this.context = context;
    this.template = template;
    this.metaData = metaData;
  }

  /**
   * Shows at most the first two widgets as buttons, so extra buttons are dropped silently. A
   * non-button widget throws, and the calling builder's catch turns that into a false result.
   */
  private void addActionButton(RemoteViews expandedRemoteView, List<Widget> actionButtons) {
    final int MAX_ACTION_BUTTON_SIZE = 2;
    int actionButtonCount = Math.min(actionButtons.size(), MAX_ACTION_BUTTON_SIZE);

    for (int index = 0; index < actionButtonCount; index++) {

      final Widget actionButton = actionButtons.get(index);

      if (!"button".equals(actionButton.getType())) {
        throw new IllegalStateException("Only button widget expected.");
      }

      expandedRemoteView.setViewVisibility(actionButtonIdArray[index], View.VISIBLE);
      expandedRemoteView.setTextViewText(actionButtonIdArray[index],
          HtmlCompat.fromHtml(actionButton.getContent(), HtmlCompat.FROM_HTML_MODE_COMPACT));
      // Background colour is applied only when a style with a non-empty colour exists;
      // Color.parseColor throws on an unparsable string, which also ends in the caller's catch.
      if (null != actionButton.getStyle() && (!MoEUtils
          .isEmptyString(actionButton.getStyle().getBackgroundColor()))) {
        expandedRemoteView.setInt(actionButtonIdArray[index], "setBackgroundColor",
            Color.parseColor(actionButton.getStyle().getBackgroundColor()));
      }

      // Card id -1 marks a click that came from an action button rather than from a card.
      final TemplateTrackingMeta trackingMeta =
          new TemplateTrackingMeta(template.getTemplateName(), -1, actionButton.getId());

      Intent intent =
          MoEngageNotificationUtils.getRedirectIntent(context,
              metaData.payload.payload,
              metaData.notificationId);

      // A remindLater action replaces the redirect intent entirely with the snooze intent.
      if (containsSnoozeAction(actionButton.getActions())) {
        intent =
            MoEngageNotificationUtils.getIntentForSnooze(context,
                metaData.payload.payload,
                metaData.notificationId);
      }

      intent.putExtra("moe_template_meta", trackingMeta);

      if (actionButton.getActions().length != 0) {
        intent.putExtra("moe_action", actionButton.getActions());
      }

      // Request code is notificationId + button id + 1000, so each button gets its own
      // PendingIntent and FLAG_UPDATE_CURRENT does not overwrite another button's extras; for
      // example, notificationId 5 and button id 1 give 1006.
      PendingIntent pendingIntent =
          PendingIntent.getActivity(context, metaData.notificationId + actionButton.getId() + 1000,
              intent, PendingIntent.FLAG_UPDATE_CURRENT);
      final int buttonId = actionButtonIdArray[index];
      expandedRemoteView.setOnClickPendingIntent(buttonId, pendingIntent);
    }
  }

  /**
   * Fallback click used when neither the card nor its widget defines actions; widget id -1 in the
   * tracking meta marks a whole-card click. The +2000 offset keeps its request code apart from the
   * button codes that use +1000.
   */
  private void addDefaultAction(Card card, RemoteViews expandedRemoteView, int viewId) {
    TemplateTrackingMeta trackingMeta =
        new TemplateTrackingMeta(template.getTemplateName(), card.getId(), -1);
    Intent intent =
        MoEngageNotificationUtils.getRedirectIntent(context,
            metaData.payload.payload,
            metaData.notificationId);
    intent.putExtra("moe_template_meta", trackingMeta);
    PendingIntent actionPendingIntent =
        PendingIntent.getActivity(context,
            metaData.notificationId + card.getId() + 2000,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT);

    expandedRemoteView.setOnClickPendingIntent(viewId, actionPendingIntent);
  }

  /**
   * Uses only the first card and its first widget, which must be an image. Any missing piece or a
   * failed download returns false before the notification builder is touched.
   */
  private boolean buildImageBanner() {
    try {

      Logger.v(tag + " buildImageBanner() : Will try to build image banner.");

      if (null == this.template.getExpandedTemplate()) {
        return false;
      }

      Logger.v(tag + " buildImageBanner() : Template: "
          + this.template.getExpandedTemplate());

      if (this.template.getExpandedTemplate().getCardList().isEmpty()) {
        return false;
      }

      final RemoteViews expandedRemoteView =
          new RemoteViews(context.getPackageName(), R.layout.moe_rich_push_image_banner_expanded);

      TemplateHelper templateHelper = new TemplateHelper();

      templateHelper.addLayoutStyle(template.getExpandedTemplate().getLayoutStyle(),
          expandedRemoteView, R.id.expandedRootView);

      // For persistent notifications the close button is coloured, given its dismiss action and
      // made visible.
      if (metaData.payload.isPersistent) {
        templateHelper.addPersistenceAsset(template.getAssetColor(), expandedRemoteView,
            R.id.closeButton);
        templateHelper.addActionToCrossClick(expandedRemoteView, context, metaData);
        expandedRemoteView.setViewVisibility(R.id.closeButton, View.VISIBLE);
      }

      Card card = template.getExpandedTemplate().getCardList().get(0);

      if (card.getWidgetList().isEmpty()) {
        return false;
      }

      Widget bannerImageWidget = card.getWidgetList().get(0);

      if (!"image".equals(bannerImageWidget.getType())) {
        return false;
      }

      Bitmap bitmap = MoEHelperUtils.downloadImageBitmap(bannerImageWidget.getContent());

      if (null == bitmap) {
        return false;
      }

      // The 256 limit goes through transformToPx and is used both to scale the bitmap and to
      // choose the image view below.
      final int MAX_EXPANDED_IMAGE_RESOLUTION = MoEngageNotificationUtils.transformToPx(context, 256);

      Bitmap scaledBitmap =
          templateHelper.scaleBitmap(context, bitmap, MAX_EXPANDED_IMAGE_RESOLUTION);

      if (null != scaledBitmap) {
        final int resourceId;
        // Square or tall images use verticalImage; wide images at least as tall as the limit are
        // center-cropped, and shorter wide ones are fit-centered. For example, with a limit of
        // 512, a 400x400 bitmap gives vertical, 1024x512 gives center crop and 1024x300 gives fit
        // center.
        if (scaledBitmap.getHeight() >= scaledBitmap.getWidth()) {
          resourceId = R.id.verticalImage;
        } else if (scaledBitmap.getHeight() >= MAX_EXPANDED_IMAGE_RESOLUTION) {
          resourceId = R.id.horizontalCenterCropImage;
        } else {
          resourceId = R.id.horizontalFitCenterImage;
        }
        expandedRemoteView.setImageViewBitmap(resourceId, scaledBitmap);
        expandedRemoteView.setViewVisibility(resourceId, View.VISIBLE);

        // The default action applies only when neither the widget nor the card has actions;
        // otherwise the helper attaches the defined ones.
        if (bannerImageWidget.getActions().length == 0
            && card.getActions().length == 0) {
          addDefaultAction(card, expandedRemoteView, resourceId);
        } else {
          templateHelper.addActionToCardOrWidget(context, metaData, template.getTemplateName(),
              expandedRemoteView, card, bannerImageWidget, R.id.card, resourceId);
        }

        // The expanded view is set only on success, so a false return leaves the builder
        // unchanged.
        metaData.notificationBuilder.setCustomBigContentView(expandedRemoteView);
        return true;
      }
      return false;
    } catch (Exception e) {
      Logger.e(tag + " buildImageBanner() : ", e);
      return false;
    }
  }

  /**
   * The Evaluator must accept the first card first. Widgets are then matched by id: 0 is the
   * image, 1 the header text and 2 the message text, and anything else is logged and ignored.
   */
  private boolean buildImageBannerText() {
    try {
      Logger.v(tag + " buildImageBannerText() : Will try to build image banner text.");

      if (null == this.template.getExpandedTemplate()) {
        return false;
      }
      Logger.v(
          tag + " buildImageBannerText() : Template payload: " + this.template.getExpandedTemplate());

      if (this.template.getExpandedTemplate().getCardList().isEmpty()) {
        return false;
      }

      Card card = template.getExpandedTemplate().getCardList().get(0);

      boolean validTemplate = new Evaluator().isValidBannerTextTemplate(card);

      if (!validTemplate) {
        return false;
      }

      final RemoteViews expandedRemoteView =
          new RemoteViews(context.getPackageName(), R.layout.moe_rich_push_image_banner_text_expanded);

      TemplateHelper templateHelper = new TemplateHelper();
      templateHelper.addLayoutStyle(template.getExpandedTemplate().getLayoutStyle(),
          expandedRemoteView, R.id.expandedRootView);

      if (metaData.payload.isPersistent) {
        templateHelper.addPersistenceAsset(template.getAssetColor(), expandedRemoteView,
            R.id.closeButton);
        templateHelper.addActionToCrossClick(expandedRemoteView, context, metaData);
        expandedRemoteView.setViewVisibility(R.id.closeButton, View.VISIBLE);
      }

      // Records whether the image widget attached its own click, so the root default action is not
      // stacked on top of it.
      boolean widgetActionPresent = false;
      for (Widget widget : card.getWidgetList()) {
        if (widget.getId() == 0 && "image".equals(widget.getType())) {
          Bitmap b = MoEHelperUtils.downloadImageBitmap(widget.getContent());

          // A failed image download abandons the whole template, not just the image.
          if (null == b) {
            return false;
          }

          final int MAX_EXPANDED_IMAGE_RESOLUTION = MoEngageNotificationUtils.transformToPx(context, 256);

          Bitmap scaledBitmap =
              templateHelper.scaleBitmap(context, b, MAX_EXPANDED_IMAGE_RESOLUTION);
          if (null != scaledBitmap) {
            final int resourceId;
            if (scaledBitmap.getHeight() >= scaledBitmap.getWidth()) {
              resourceId = R.id.verticalImage;
            } else if (scaledBitmap.getHeight() >= MAX_EXPANDED_IMAGE_RESOLUTION) {
              resourceId = R.id.horizontalCenterCropImage;
            } else {
              resourceId = R.id.horizontalFitCenterImage;
            }
            expandedRemoteView.setImageViewBitmap(resourceId, scaledBitmap);
            expandedRemoteView.setViewVisibility(resourceId, View.VISIBLE);

            if (widget.getActions().length != 0) {
              widgetActionPresent = true;
              templateHelper.addActionToWidget(context, metaData,
                  template.getTemplateName(), expandedRemoteView, card, widget, resourceId);
            }
          } else {
            return false;
          }
        } else if (widget.getId() == 1 && "text".equals(
            widget.getType())) {
          // Empty text leaves the view untouched, so this code never makes it visible.
          if (!MoEUtils.isEmptyString(widget.getContent())) {
            expandedRemoteView.setTextViewText(R.id.headerText, RichPushUtilsKt.getHtmlText(widget.getContent()));
            expandedRemoteView.setViewVisibility(R.id.headerText, View.VISIBLE);
          }
        } else if (widget.getId() == 2 && "text".equals(
            widget.getType())) {
          if (!MoEUtils.isEmptyString(widget.getContent())) {
            expandedRemoteView.setTextViewText(R.id.messageText, RichPushUtilsKt.getHtmlText(widget.getContent()));
            expandedRemoteView.setViewVisibility(R.id.messageText, View.VISIBLE);
          }
        } else {
          Logger.v(tag + " buildImageBannerText() : Unknown widget. Ignoring");
        }
      }

      // Card actions take priority. The root default action is added only when neither the card
      // nor the image widget has actions. Actions on text widgets are never wired.
      if (card.getActions().length != 0) {
        templateHelper.addActionToCard(context, metaData, template.getTemplateName(),
            expandedRemoteView, card, R.id.card);
      } else if (!widgetActionPresent) {
        addDefaultAction(card, expandedRemoteView, R.id.expandedRootView);
      }

      metaData.notificationBuilder.setCustomBigContentView(expandedRemoteView);
      return true;
    } catch (Exception e) {
      Logger.e(tag + " buildImageBannerText() : ", e);
      return false;
    }
  }

  /**
   * Needs at least minimum default text and either a card or action buttons. The first card's
   * first widget must be a downloadable image, or the method returns false.
   */
  private boolean buildStylizedBasic() {
    try {
      if (null == template.getExpandedTemplate()) {
        return false;
      }

      if (new Evaluator().hasMinimumText(template.getDefaultText())) {
        Logger.v(tag + " buildStylizedBasic() : Will build stylized basic template.");
        Logger.v(
            tag + " buildStylizedBasic() : Template: " + template.getExpandedTemplate());
      } else {
        Logger.e(tag + " buildStylizedBasic() : Does not have minimum text.");
        return false;
      }

      // The layout variant depends only on whether any action buttons exist.
      RemoteViews expandedRemoteView =
          getStylizedBasicRemoteView(!template.getExpandedTemplate().getActionButtonList().isEmpty());

      // With no card, the message may take up to 10 lines. With a card, the image takes the space
      // and the message is held to 1 line.
      if (template.getExpandedTemplate().getCardList().isEmpty()
          && template.getExpandedTemplate().getActionButtonList().isEmpty()) {
        //no card or action button
        return false;
      } else if (template.getExpandedTemplate().getCardList().isEmpty()
          && !template.getExpandedTemplate().getActionButtonList().isEmpty()) {
        //no card but action buttons
        expandedRemoteView.setInt(R.id.message, "setMaxLines", 10);
      } else {
        //card
        expandedRemoteView.setInt(R.id.message, "setMaxLines", 1);
      }

      TemplateHelper templateHelper = new TemplateHelper();

      if (template.getExpandedTemplate().getLayoutStyle() != null) {
        templateHelper.setBackgroundColor(template.getExpandedTemplate().getLayoutStyle(),
            expandedRemoteView, R.id.expandedRootView);
      }

      templateHelper.setDefaultText(expandedRemoteView, template.getDefaultText(),
          RichPushUtilsKt.getAppName(context));

      templateHelper.setAssetsIfRequired(expandedRemoteView, template, metaData.payload, true);

      // -1 in the push config means no small icon is set, so the layout's own icon stays.
      if (SdkConfig.getConfig().pushConfig.smallIcon != -1) {
        expandedRemoteView.setImageViewResource(R.id.smallIcon, SdkConfig.getConfig().pushConfig.smallIcon);
      }

      templateHelper.addLargeIcon(expandedRemoteView, template, metaData.payload);

      if (metaData.payload.isPersistent) {
        templateHelper.addActionToCrossClick(expandedRemoteView, context, metaData);
      }

      if (!template.getExpandedTemplate().getActionButtonList().isEmpty()) {
        addActionButton(expandedRemoteView, template.getExpandedTemplate().getActionButtonList());
      }

      if (!template.getExpandedTemplate().getCardList().isEmpty()) {
        // The image limit is 192, or 152 when action buttons share the layout; both values go
        // through transformToPx.
        int MAX_SIZE = MoEngageNotificationUtils.transformToPx(context, 192);
        if (!template.getExpandedTemplate().getActionButtonList().isEmpty()) {
          MAX_SIZE = MoEngageNotificationUtils.transformToPx(context, 152);
        }

        Card card = template.getExpandedTemplate().getCardList().get(0);

        if (MoEUtils.isNullOrEmpty(card.getWidgetList())) {
          return false;
        }

        Widget widget = card.getWidgetList().get(0);
        if (!"image".equals(widget.getType())) {
          return false;
        }

        Bitmap b = MoEHelperUtils.downloadImageBitmap(widget.getContent());

        if (null == b) {
          return false;
        }

        Bitmap scaledBitmap = templateHelper.scaleBitmap(context, b, MAX_SIZE);

        if (null == scaledBitmap) {
          return false;
        }

        final int resourceId;

        if (scaledBitmap.getHeight() >= scaledBitmap.getWidth()) {
          resourceId = R.id.verticalImage;
        } else if (scaledBitmap.getHeight() >= MAX_SIZE) {
          resourceId = R.id.horizontalCenterCropImage;
        } else {
          resourceId = R.id.horizontalFitCenterImage;
        }

        expandedRemoteView.setImageViewBitmap(resourceId, scaledBitmap);
        expandedRemoteView.setViewVisibility(resourceId, View.VISIBLE);

        // When either the widget or the card has actions, both helper calls run, one for the image
        // view and one for the card view.
        if (widget.getActions().length == 0
            && card.getActions().length == 0) {
          addDefaultAction(card, expandedRemoteView, resourceId);
        } else {
          templateHelper.addActionToWidget(context, metaData, template.getTemplateName(),
              expandedRemoteView, card, widget, resourceId);
          templateHelper.addActionToCard(context, metaData, template.getTemplateName(),
              expandedRemoteView, card, R.id.card);
        }
      }

      // Both ids -1 mark a click on the collapsed header area. It uses the plain notificationId
      // as its request code; the card's default action has its own code, so its extras stay.
      TemplateTrackingMeta collapsedTrackingMeta =
          new TemplateTrackingMeta(template.getTemplateName(), -1, -1);

      Intent intent =
          MoEngageNotificationUtils.getRedirectIntent(context,
              metaData.payload.payload,
              metaData.notificationId);
      intent.putExtra("moe_template_meta", collapsedTrackingMeta);
      PendingIntent pendingIntent = PendingIntent.getActivity(context, metaData.notificationId,
          intent, PendingIntent.FLAG_UPDATE_CURRENT);
      // This click is attached even when the template has no card.
      expandedRemoteView.setOnClickPendingIntent(R.id.collapsedRootView, pendingIntent);

      metaData.notificationBuilder.setCustomBigContentView(expandedRemoteView);
      return true;
    } catch (Exception e) {
      Logger.e(tag + " buildStylizedBasic() : Exception ", e);
      return false;
    }
  }

  /**
   * Returns true if any non-null action has type remindLater. A null array or null entries count
   * as no snooze.
   */
  private boolean containsSnoozeAction(Action[] actions) {
    if (null == actions) {
      return false;
    }
    for (Action action : actions) {
      if (null != action && "remindLater".equals(action.actionType)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Picks one of two layouts depending on whether action buttons are present.
   */
  private RemoteViews getStylizedBasicRemoteView(boolean containAction) {
    return containAction ?
        new RemoteViews(context.getPackageName(),
            R.layout.moe_rich_push_stylized_basic_big_picture_with_action_button)
        :
        new RemoteViews(context.getPackageName(),
            R.layout.moe_rich_push_stylized_basic_big_picture_without_action_button);
  }

  /**
   *  Builds the expanded template.
   *
   *  @return Whether expanded template was built
   */
  public boolean build() {
    // With no expanded template there is nothing to build.
    if (null == template.getExpandedTemplate()) {
      return false;
    }

    // Exactly one builder runs per call. Carousels are handed to CarouselBuilder with the same
    // context, template and metadata.
    switch (template.getExpandedTemplate().getType()) {
      case "stylizedBasic":
        return buildStylizedBasic();

      case "imageCarousel":
        CarouselBuilder carouselBuilder = new CarouselBuilder(context, template, metaData);
        return carouselBuilder.buildSimpleCarousel();

      case "imageBanner":
        return buildImageBanner();

      case "imageBannerText":
        return buildImageBannerText();

      // An unsupported type is logged with its name and reported as not built.
      default:
        Logger.e(
            tag + " build() : Given expanded state not supported. Mode: "
                + template.getExpandedTemplate().getType());
        return false;
    }
  }

}
