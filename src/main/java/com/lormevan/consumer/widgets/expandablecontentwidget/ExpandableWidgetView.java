/*
 * Renders an expandable content card: bind takes a config, stores its data in the data-bound
 * layout, finds a SearchItemCallback listener through the config's plugin weak reference, and
 * rebuilds topLayout from the content list. addContentList sends each content entry, by its type
 * string, to one of the add methods, which create or inflate views and append them to topLayout.
 * Tapping bottomLayout either toggles the dropdown or, when no dropdown is shown, fires the data's
 * CTA. Toggling flips dropdownStatus, shows or hides topLayout and reports the new state to the
 * listener. Expanding scrolls through the ThemeProvider given to setScrollListener, so that
 * provider must be set first or the scroll is skipped.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget;

import kotlin.Lazy;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.widgets.shared.views.VideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseEventWidget;
import unnamed.BindableView;
import unnamed.BooleanUtils;
import unnamed.BulletItemBinding2;
import unnamed.ClickableTextItemBinding;
import unnamed.CtaButtonView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ExpandableContentWidgetBinding;
import kotlin.jvm.functions.Function0;
import unnamed.ImageRequestBuilder;
import unnamed.ImageTextItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import unnamed.OffersPlugin;
import unnamed.ScrollListenerOwner;
import unnamed.SearchItemCallback;
import unnamed.StringUtils;
import unnamed.ThemeProvider;
import unnamed.AppUtils2;
import unnamed.WidgetCallback;

public final class ExpandableWidgetView extends FrameLayout implements BindableView<ExpandableWidgetConfig>, ScrollListenerOwner {

  /**
   * Resolved again on every bind with non-null data; while it is null, clicks and expand state
   * changes are not reported anywhere.
   */
  public SearchItemCallback listener;
  /**
   * Set through setScrollListener and read only by scrollToBottom, which does nothing while it is
   * null.
   */
  public ThemeProvider scrollListener;
  /**
   * Kept from the last bind that had non-null data; the click handler reads this config's data and
   * mutates it.
   */
  public ExpandableWidgetConfig config;
  /**
   * Inflates the layout on the first getValue and attaches it to this view; the constructor reads
   * it right away, so inflation happens during construction.
   */
  public final Lazy bindingLazy;

  /**
   * Shared by every CtaButtonView that addClickableTextList creates; it forwards the clicked CTA
   * to whatever listener is current at click time.
   */
  public final CtaButtonView.CtaListener ctaListener = new CtaButtonView.CtaListener() {
    @Override
    public void onCtaClick(CTA cta) {
      if (listener != null) {
        listener.onCtaClicked(cta);
      }
    }
  };

  // Bit 2 of mask selects the default attrs, bit 4 the default style attribute.
  public ExpandableWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
                              DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public ExpandableWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The layout is inflated with this FrameLayout as parent and attached to it, so no separate
    // addView is needed.
    bindingLazy = LazyKt.lazy(new Function0<ExpandableContentWidgetBinding>() {
      @Override
      public final ExpandableContentWidgetBinding invoke() {
        return ExpandableContentWidgetBinding.inflate(LayoutInflater.from(context), ExpandableWidgetView.this, true);
      }
    });
    // Full parent width, with height wrapping the content.
    setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
    // The handler reads config when the tap happens rather than capturing it, so it always acts on
    // the most recently bound data.
    getBinding().bottomLayout.setOnClickListener((view) -> {
      onDropdownClick(ExpandableWidgetView.this, view);
    });
  }

  /**
   * When showDropdown is true, the tap toggles the dropdown. A true dropdownStatus is the
   * collapsed state: it becomes false, topLayout is shown and the listener gets setExpanded(true).
   * Otherwise dropdownStatus becomes true, topLayout is hidden and the listener gets
   * setExpanded(false). When showDropdown is not true, the bottom bar acts as a button and sends
   * the data's CTA, if there is one, to the listener.
   */
  public static final void onDropdownClick(ExpandableWidgetView widgetView, View it) {
    Intrinsics.checkNotNullParameter(widgetView, "this$0");
    if (BooleanUtils.isTrue(widgetView.config == null ? null :
            widgetView.config.getData() == null ? null : widgetView.config.getData().getShowDropdown())) {
      if (BooleanUtils.isTrue(widgetView.config == null ? null :
              widgetView.config.getData() == null ? null : widgetView.config.getData().getDropdownStatus())) {
        if (widgetView.config != null) {
          ExpandableWidgetData data = widgetView.config.getData();
          if (data != null) {
            data.setDropdownStatus(false);
          }
        }
        ExpandableContentWidgetBinding binding = widgetView.getBinding();
        ExpandableWidgetConfig config = widgetView.config;
        // Setting the same data object again after the mutation lets the layout's bound
        // expressions pick up the new dropdownStatus.
        binding.setData(config == null ? null : config.getData());
        widgetView.getBinding().topLayout.setVisibility(View.VISIBLE);
        // Posted so the scroll runs after the layout pass that the visibility change triggers,
        // when topLayout's bottom holds its new value.
        widgetView.getBinding().topLayout.post(() -> {
          scrollToBottom(widgetView);
        });
        if (widgetView.listener != null) {
          widgetView.listener.setExpanded(true);
        }
      } else {
        if (widgetView.config != null) {
          ExpandableWidgetData data = widgetView.config.getData();
          if (data != null) {
            data.setDropdownStatus(true);
          }
        }
        ExpandableContentWidgetBinding binding = widgetView.getBinding();
        ExpandableWidgetConfig config = widgetView.config;
        binding.setData(config == null ? null : config.getData());
        widgetView.getBinding().topLayout.setVisibility(View.GONE);
        if (widgetView.listener != null) {
          widgetView.listener.setExpanded(false);
        }
      }
    } else {
      if (widgetView.config != null && widgetView.config.getData() != null) {
        CTA cta = widgetView.config.getData().getCta();
        if (cta != null && widgetView.listener != null) {
          widgetView.listener.onCtaClicked(cta);
        }
      }
    }
  }

  /**
   * Scrolls the owning scroller down by topLayout's bottom edge, measured relative to its parent,
   * so the newly shown content comes into view; a bottom of 600 px scrolls by 600 px.
   */
  public static final void scrollToBottom(final ExpandableWidgetView widgetView) {
    Intrinsics.checkNotNullParameter(widgetView, "this$0");
    if (widgetView.scrollListener == null) {
      return;
    }
    widgetView.scrollListener.scrollBy(0, widgetView.getBinding().topLayout.getBottom());
  }

  private final ExpandableContentWidgetBinding getBinding() {
    return (ExpandableContentWidgetBinding) this.bindingLazy.getValue();
  }

  /**
   * Appends one inflated bullet row per kept item to topLayout, in list order. A null item, null
   * data or a null item list adds nothing.
   */
  public final void addBulletList(BulletTextExpandableItem item) {
    if (item == null || item.getData() == null) {
      return;
    }
    final List<BulletListItem> bulletList = item.getData().getItemList();
    if (bulletList == null) {
      return;
    }
    // Keep only items with a title, a title colour and a positive title size
    final List<BulletListItem> list = new ArrayList<>();
    for (final BulletListItem it : bulletList) {
      String title = it.getTitle();
      if (title == null || StringUtils.isBlank(title)) {
        continue;
      }
      String titleColor = it.getTitleColor();
      if (titleColor == null || StringUtils.isBlank(titleColor)) {
        continue;
      }
      if (it.getTitleSize() > 0) {
        list.add(it);
      }
    }
    for (final BulletListItem bulletItem : list) {
      if (true == (bulletItem.getTitle() == null || StringUtils.isBlank(bulletItem.getTitle()))){
        continue;
      }
      final BulletItemBinding2 bulletBinding = DataBindingUtil.inflate(
              LayoutInflater.from(getContext()), R.layout.bullet_text_item, null, false);
      bulletBinding.setBulletItem(bulletItem);
      final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
      // Each bullet row gets 4 dp of space above and below.
      layoutParams.setMargins(0, AppUtils2.dpToPx(4.0F), 0, AppUtils2.dpToPx(4.0F));
      bulletBinding.bulletContainer.setLayoutParams(layoutParams);
      // Background tint lists exist only from API 21, so on older devices the bullet point keeps
      // the colour from its layout.
      if (Build.VERSION.SDK_INT >= 21)
      {
        // The white colour resource is passed as the fallback for the title colour string.
        bulletBinding.bulletPoint.setBackgroundTintList(ColorStateList.valueOf(
                AppUtils2.parseColorOrDefault(bulletItem.getTitleColor(), AppUtils2.getCompatColor(getContext(), R.color.white))));
      }
      getBinding().topLayout.addView(bulletBinding.getRoot());
    }
  }

  /**
   * Appends one clickable row for each content entry with a non-null title, then one CtaButtonView
   * for each CTA, all into topLayout. A null item adds nothing, and a null content list or null
   * CTA list skips only that part.
   */
  public final void addClickableTextList(ClickableTextExpandableItem item) {
    if (item == null) {
      return;
    }
    if (item.getData() != null && item.getData().getContentList() != null) {
      for (final ClickableTextItem menuItem : item.getData().getContentList()) {
          if (menuItem.getTitle() != null) {
            final ClickableTextItemBinding textItemBinding = ClickableTextItemBinding
                    .inflate(LayoutInflater.from(getContext()));
            textItemBinding.setData(menuItem);
            // Each row captures its own menuItem, so a click reports that entry through
            // onItemClick.
            textItemBinding.getRoot().setOnClickListener((view) -> {
              onItemClick(this, menuItem, view);
            });
            getBinding().topLayout.addView(textItemBinding.getRoot());
          }
      }
    }
    if (item.getData() != null && item.getData().getCtas() != null) {
      for (final CTA cta : item.getData().getCtas()) {
        final CtaButtonView ctaBtn = new CtaButtonView(getContext(), null, 0, cta, 6, null);
        // Each CTA button gets 8 above and 24 below, which spaces consecutive buttons apart.
        ctaBtn.setMarginTop(8.0F);
        ctaBtn.setMarginBottom(24.0F);
        ctaBtn.setListener(this.ctaListener);
        getBinding().topLayout.addView(ctaBtn);
      }
    }
  }

  /**
   * Forwards a tapped clickable text entry to the listener; with no listener the tap is dropped.
   */
  public static final void onItemClick(ExpandableWidgetView widgetView, ClickableTextItem it,
                                       View view) {
    Intrinsics.checkNotNullParameter(widgetView, "this$0");
    Intrinsics.checkNotNullParameter(it, "$item");
    if (widgetView.listener != null) {
      widgetView.listener.onTextItemClicked(it);
    }
  }

  /**
   * Dispatches on the type strings "text", "video", "bullet_list", "image_text_list" and
   * "clickable_text_list", and appends entries in list order. Null entries, null types and any
   * other type are skipped. If an entry's class does not match its type, the cast yields null and
   * the chosen add method returns without adding anything.
   */
  public final void addContentList(final List<? extends ExpandableDataContent> contentList) {
    for (final ExpandableDataContent content : contentList) {
      String type = null;
      if (content != null) {
        type = content.getType();
      }
      if (type == null) {
        continue;
      }
      switch (type) {
        case "text":
          this.addText(content instanceof TextExpandableItem ? (TextExpandableItem) content : null);
          break;
        case "video":
          this.addVideo(content instanceof VideoExpandableItem ? (VideoExpandableItem) content : null);
          break;
        case "bullet_list":
          this.addBulletList(content instanceof BulletTextExpandableItem ? (BulletTextExpandableItem) content : null);
          break;
        case "image_text_list":
          this.addImageTextList(content instanceof ImageTextListExpandableItem ? (ImageTextListExpandableItem) content : null);
          break;
        case "clickable_text_list":
          // Last case; an unknown type falls out of the switch and adds nothing.
          this.addClickableTextList(content instanceof ClickableTextExpandableItem ? (ClickableTextExpandableItem) content : null);
      }
    }
  }

  /**
   * Each image is as wide as the screen less 32 dp, and its height is that width divided by the
   * item's aspectRatio. For example, a 1080 px screen at 3x density gives 1080 - 96 = 984 px wide,
   * and a ratio of 1.8 gives (int)(984 / 1.8) = 546 px tall.
   */
  public final void addImageTextList(ImageTextListExpandableItem item) {
    if (item == null) {
      return;
    }
    if (item.getData() != null && item.getData().getContentList() != null) {
      final int screenWidth = AppUtils2.getScreenWidth(getContext()) - AppUtils2.dpToPx(32.0F);
      // Items are numbered from 1 in list order
      int size = 1;
      for (final ImageTextItem text : item.getData().getContentList()) {
        // The label is transient, so this numbering lives only on the item objects in memory; the
        // second entry gets "2".
        text.setLabel(String.valueOf(size));
        size++;
        final ImageTextItemBinding textBinding = ImageTextItemBinding
                .inflate(LayoutInflater.from(getContext()));
        textBinding.setData(text);
        final List<String> urlList = text.getImageUrl();
        if (urlList != null) {
          // Creates one UrlImageView per URL and stacks it into this item's image container with
          // an 8 dp bottom margin; a null URL list leaves the container empty.
          for (final String url : urlList) {
            final UrlImageView urlImageView = new UrlImageView(getContext());
            urlImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int aspectHeight = (int) (screenWidth / text.getAspectRatio());
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, aspectHeight);
            layoutParams.setMargins(0, 0, 0, AppUtils2.dpToPx(8.0F));
            urlImageView.setLayoutParams(layoutParams);
            ImageRequestBuilder.with(getContext())
                    .url(url)
                    .imageView(urlImageView)
                    .into();
            textBinding.imageContainer.addView(urlImageView);
          }
        }
        getBinding().topLayout.addView(textBinding.getRoot());
      }
    }
  }

  /**
   * Builds a plain text view with 4 dp vertical margins and the data's text, colour and size,
   * passing the white colour resource as the colour fallback. A null item or null data adds
   * nothing.
   */
  public final void addText(TextExpandableItem item) {
    if (item == null || item.getData() == null) {
      return;
    }
    OyoTextView textView = new OyoTextView(this.getContext());
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(0, AppUtils2.dpToPx(4.0F), 0,
            AppUtils2.dpToPx(4.0F));
    textView.setLayoutParams(layoutParams);
    final TextExpandableItemData textData = item.getData();
    textView.setText(textData.getText());
    textView.setTextColor(AppUtils2.parseColorOrDefault(textData.getTextColor(), AppUtils2.getCompatColor(getContext(), R.color.white)));
    textView.setTextSize(textData.getTextSize());
    getBinding().topLayout.addView(textView);
  }

  /**
   * Adds a VideoPlayer sized like the images in addImageTextList: its width is the screen width
   * less 32 dp, and its height is that width divided by aspectRatio. The player is added even when
   * videoUrl is null; it just gets no URL.
   */
  public final void addVideo(VideoExpandableItem item) {
    if (item == null || item.getData() == null) {
      return;
    }

    final VideoDetails videoData = item.getData();
    final int width = AppUtils2.getScreenWidth(getContext()) - AppUtils2.dpToPx(32.0F);
    final int height = (int) (width / videoData.getAspectRatio());

    VideoPlayer videoPlayer;
    videoPlayer = new VideoPlayer(this.getContext(), null, 0, 6, null);
    videoPlayer.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    if (videoData.getVideoUrl() != null) {
      videoPlayer.setVideoUrl(videoData.getVideoUrl());
    }
    getBinding().topLayout.addView(videoPlayer);
  }

  @Override
  public void bindWithPayload(final ExpandableWidgetConfig expandableWidgetConfig, final Object o) {

  }

  /**
   * A null config or null data returns early and leaves the views and config from the previous
   * bind in place. Otherwise the binding gets the data before anything else, so the bound layout
   * fields are current while the content views are rebuilt.
   */
  @Override
  public void bind(final ExpandableWidgetConfig expandableWidgetConfig) {

    if (expandableWidgetConfig == null) {
      return;
    }

    if (expandableWidgetConfig.getData() == null) {
      return;
    }

    final ExpandableWidgetData data = expandableWidgetConfig.getData();
    getBinding().setData(data);
    this.config = expandableWidgetConfig;

    // A false dropdownStatus is the expanded state, as in onDropdownClick, so topLayout is made
    // visible.
    if (!data.getDropdownStatus()) {
      getBinding().topLayout.setVisibility(View.VISIBLE);
    }

    // The listener is reached through the config's plugin, when it is an OffersPlugin, and its
    // weak callback reference. A cleared reference or a callback of another type leaves the
    // listener null.
    BaseEventWidget eventWidget = expandableWidgetConfig.getWidgetPlugin();

    OffersPlugin plugin = null;
    if (eventWidget instanceof OffersPlugin) {
      plugin = (OffersPlugin) eventWidget;
    }

    WidgetCallback widgetCallback = null;

    if (plugin != null) {
      WeakReference reference = plugin.getCallbackReference();
      if (reference != null) {
        widgetCallback = (WidgetCallback) reference.get();
      }
    }

    if (widgetCallback instanceof SearchItemCallback) {
      this.listener = (SearchItemCallback) widgetCallback;
    } else {
      this.listener = null;
    }

    // Clearing first means a rebind replaces the old content views instead of appending to them.
    this.getBinding().topLayout.removeAllViews();

    if (data.getContentList() != null) {
      addContentList(data.getContentList());
    }

    // Notified last, after all content views are in place.
    if (this.listener != null) {
      this.listener.onConfigBound(expandableWidgetConfig);
    }
  }

  /**
   * Must be called before an expand for scrollToBottom to scroll.
   */
  @Override
  public void setScrollListener(final ThemeProvider scrollByListener) {
    Intrinsics.checkNotNullParameter(scrollByListener, "scrollByListener");
    this.scrollListener = scrollByListener;
  }
}
