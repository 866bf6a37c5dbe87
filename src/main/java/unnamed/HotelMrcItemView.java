/*
 * Renders one room-category item as a selectable card. setData stores the MrcItem, and bindItem
 * pushes its name, image, price, selection or sold-out state, amenities and tax text into a
 * data-binding layout. The constructor inflates that layout, so every bind method can rely on
 * binding existing. CTAs are looked up by category in the item's list. A tap on the image or icon
 * sends the "image" CTA's action URL, with the category id, to the optional listener. The helper
 * methods all read mrcItem and, when it is null, fall back to empty strings, a null CTA or no
 * action.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.TaxInfo;
import com.lormevan.consumer.hotel_v2.model.HotelAmenityTag;
import com.lormevan.consumer.hotel_v2.model.ImageItem;
import com.lormevan.consumer.hotel_v2.model.MrcItem;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelMrcItemBinder;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.hotel_v2.view.custom.HotelMrcItemAmenityView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HotelMrcItemView extends ConstraintLayout implements View.OnClickListener {
  @Nullable
  public final HotelMrcListener listener;
  /**
   * Assigned once by inflateBinding during construction; the bind methods dereference it without
   * null checks.
   */
  public HotelMrcItemBinding binding;

  /**
   * Null until setData runs; read by bindItem, formatPrice, findCtaByCategory and
   * onImageCtaClicked.
   */
  public MrcItem mrcItem;

  // Default-arguments constructor: bit 4 defaults attrs, bit 8 defaults defStyleAttr
  public HotelMrcItemView(final HotelMrcListener listener, Context context,
                          @Nullable AttributeSet attrs,
                          int defStyleAttr,
                          int defaultsMask, DefaultConstructorMarker defConstructMarker) {
    // Both defaults are resolved before delegating to the four-argument constructor, which
    // inflates the layout; for example mask 12 passes null attrs and style 0.
    this(listener, context, (defaultsMask & 4) != 0 ? null : attrs,
        (defaultsMask & 8) != 0 ? 0 : defStyleAttr);
  }

  /**
   * Uses the formatted pre-tax final price only when tax-exclusive display is on and that price is
   * positive. Otherwise it returns the item's payable amount string, or "" when there is no item
   * or no amount. For example, taxExclusive true with a pre-tax price of 0 falls through to the
   * payable amount.
   */
  public final String formatPrice(Boolean taxExclusive, TaxInfo price) {
    String formattedPrice;
    if (BooleanUtils.isTrue(taxExclusive) && price != null && price.getFinalPriceWithoutTax() != null) {
      Float price2 = price.getFinalPriceWithoutTax();

      // A zero or negative pre-tax price counts as absent.
      if (price2 > 0.0) {
        formattedPrice = StringUtils4.formatAmount(price.getCurrencySymbol(), price.getFinalPriceWithoutTax().floatValue());
        // A null result from formatAmount becomes "" rather than falling back to the payable
        // amount.
        return formattedPrice != null ? formattedPrice : "";
      }
    }

    String paybleAmount;
    if (mrcItem == null) {
      paybleAmount = null;
    } else {
      paybleAmount = mrcItem.getPayableAmount();
    }
    return paybleAmount != null ? paybleAmount : "";
  }

  /**
   * Returns the first CTA in list order whose category matches; TextUtils.equals treats two nulls
   * as equal. It returns null when there is no item, no CTA list or no match.
   */
  public final CTA findCtaByCategory(String category) {
    List<CTA> cTAs;
    MrcItem mrcItem;
    if ((mrcItem = this.mrcItem) != null && (cTAs = mrcItem.getCtas()) != null) {
      for (CTA cta : cTAs) {
        if (TextUtils.equals(cta.getCategory(), category)) {
          return cta;
        }
      }
    }
    return null;
  }

  /**
   * When nonEmptyOrNull gives back a list, the amenity row is shown and handed the category id,
   * the "amenity" CTA and the listener. Otherwise the row is made INVISIBLE, so it keeps its space
   * in the layout.
   */
  public final void bindAmenities(List<HotelAmenityTag> amenities) {
    Unit result;
    List<HotelAmenityTag> nonEmptyAmenities = BooleanUtils.nonEmptyOrNull(amenities);
    if (nonEmptyAmenities == null) {
      result = null;
    } else {
      binding.amenityView.setVisibility(View.VISIBLE);
      HotelMrcItemAmenityView hotelMrcItemAmenityView = binding.amenityView;
      MrcItem mrcItem = this.mrcItem;
      Integer categoryId = null;
      if (mrcItem != null) {
        categoryId = mrcItem.getCategoryId();
      }
      CTA ctaByCategory = findCtaByCategory("amenity");

      HotelMrcListener cTAClickListener = (listener != null) ? (listener) : (null);

      final Integer cateId = categoryId;

      hotelMrcItemAmenityView.bindAmenities(cateId, amenities, ctaByCategory, cTAClickListener);
      result = Unit.INSTANCE;
    }
    // result stays null only on the branch where no amenities were found.
    if (result == null) {
      binding.amenityView.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Acts only when an "image" CTA with a non-null action URL and a listener all exist. The
   * category id goes through orZero when the item or its id is missing.
   */
  public final void onImageCtaClicked() {
    if (findCtaByCategory("image") != null) {
      CTA cTA = findCtaByCategory("image");
      CTAData ctaData = cTA.getCtaData();
      if (ctaData != null) {
        String actionUrl = ctaData.getActionUrl();
        if (actionUrl != null) {
          HotelMrcListener hotelMrcListener = listener;
          if (hotelMrcListener != null) {
            MrcItem mrcItem = this.mrcItem;
            hotelMrcListener.onUrlClick(BooleanUtils.orZero(mrcItem != null ? mrcItem.getCategoryId() : null), actionUrl);
          }
        }
      }
    }
  }

  /**
   * Has three states for the price button. Sold out shows the given text on a grey fill with a
   * grey border. Selected shows imageView, the "selected" text and an outline only. Unselected
   * shows the "select" text in white on green. Sold out ignores isSelected and leaves imageView
   * and the selected flag unchanged. Every state uses 4dp corners.
   */
  public final void bindSelection(boolean isSelected, boolean soldOut, String soldOutText) {
    if (soldOut) {
      binding.priceLayout.titleView.setText(soldOutText);
      binding.priceLayout.titleView.setTextColor(ResourceUtils.getColor(R.color.grey_calender_text));
      binding.priceLayout.rootLayout.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.clr_dadada), 0, ResourceUtils.getColor(R.color.action_button_grey_border), AppUtils2.dpToPx(4.0F), AppUtils2.dpToPx(4.0F), AppUtils2.dpToPx(4.0F), AppUtils2.dpToPx(4.0F)));
    } else {
      binding.priceLayout.titleView.setSelected(isSelected);
      if (isSelected) {
        binding.priceLayout.imageView.setVisibility(View.VISIBLE);
        binding.priceLayout.titleView.setText(ResourceUtils.getString(com.lormevan.consumer.R.string.selected));
        binding.priceLayout.titleView.setTextColor(ResourceUtils.getColor(R.color.gray_opacity_70));
        binding.priceLayout.rootLayout.setBackground(DrawableUtils.createRoundedDrawable(0, 2, ResourceUtils.getColor(R.color.action_button_grey_border), AppUtils2.dpToPx(4.0F), AppUtils2.dpToPx(4.0F), AppUtils2.dpToPx(4.0F), AppUtils2.dpToPx(4.0F)));
      } else {
        binding.priceLayout.imageView.setVisibility(View.GONE);
        binding.priceLayout.titleView.setText(ResourceUtils.getString(com.lormevan.consumer.R.string.select));
        binding.priceLayout.titleView.setTextColor(ResourceUtils.getColor(R.color.white));
        binding.priceLayout.rootLayout.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.light_green), 0, 0, AppUtils2.dpToPx(4.0F), AppUtils2.dpToPx(4.0F), AppUtils2.dpToPx(4.0F), AppUtils2.dpToPx(4.0F)));
      }
    }
  }

  /**
   * Applies only to tax-exclusive items that have tax info. ratingText shows the formatted total
   * tax when it is positive, and discountText gets the positive pre-tax price. Otherwise
   * ratingText is hidden and discountText is left untouched.
   */
  public final void bindTaxes(Boolean taxExclusive, TaxInfo info) {
    if (BooleanUtils.isTrue(taxExclusive) && info != null) {
      binding.ratingText.setVisibility(View.VISIBLE);
      String totalTax;
      boolean totalTaxShown = false;
      if (info.getTotalTax() != null) {

        Float totalTax2 = info.getTotalTax();

        if (totalTax2 > 0.0) {
          totalTax = StringUtils4.formatAmount(info.getCurrencySymbol(), info.getTotalTax().floatValue());
          binding.ratingText.setText(ResourceUtils.getFormattedString(getContext(), R.string.taxes_with_amount, totalTax));
          totalTaxShown = true;
        }
      }
      // Covers a null total tax as well as a zero or negative one.
      if (!totalTaxShown) {
        totalTax = ResourceUtils.getString(R.string.inclusive_of_taxes);
        binding.ratingText.setText(totalTax);
      }

      if (info.getFinalPriceWithoutTax() != null) {
        Float finalPriceWithoutTax = info.getFinalPriceWithoutTax();

        if (finalPriceWithoutTax > 0.0) {
          String vippBaseFare = StringUtils4.formatAmount(info.getCurrencySymbol(), info.getFinalPriceWithoutTax().floatValue());
          binding.discountText.setText(vippBaseFare);
        }
      }
    } else {
      binding.ratingText.setVisibility(View.GONE);
    }
  }

  public final void inflateBinding() {
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
    setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    // Attaches the inflated layout to this view; this must run before any bind method touches
    // binding.
    ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.hotel_mrc_row_horiz_item_view, this, true);
    binding = (HotelMrcItemBinding) viewDataBinding;
  }

  /**
   * With an item set, builds a HotelMrcItemBinder from its fields, using "" for missing strings,
   * then applies selection, image loading, amenities and taxes. The title visibility, image click
   * wiring and background below run even when there is no item.
   */
  public final void bindItem() {
    MrcItem item = mrcItem;
    if (item != null) {
      String familyText = "";

      List<ImageItem> items = item.getImages();
      String imageUrl;
      // Only the first image's URL is used; no images or a null URL gives "".
      if (BooleanUtils.orZero(items == null ? null : Integer.valueOf(items.size())) > 0) {
        List<ImageItem> itemImages = item.getImages();
        imageUrl = itemImages.get(0).getImageUrl();
        if (imageUrl == null) {
          imageUrl = "";
        }
      } else {
        imageUrl = "";
      }

      String name = item.getName();
      String oneLiner = item.getOneLiner();
      String slasherPrice = item.getSlasherPrice();
      binding.setMrcItemBinder(new HotelMrcItemBinder(name == null ? familyText : name, imageUrl,
              BooleanUtils.orZero(item.getCategoryId()), oneLiner == null ? familyText : oneLiner,
              slasherPrice == null ? familyText : slasherPrice,
              formatPrice(item.isTaxExclusiveEnabled(), item.getTaxInfo()),
              BooleanUtils.isTrue(item.isSelected()),
              String.valueOf(item.getMaxAllowedOccupancy())));

      boolean selected = BooleanUtils.isTrue(item.isSelected());
      boolean soldOut = BooleanUtils.isTrue(item.isSoldOut());
      String soldOutText = item.getSoldOutText();

      // Missing sold-out text is passed as "".
      bindSelection(selected, soldOut, soldOutText != null ? soldOutText : familyText);

      // Requests the "small" sized variant of the image URL and shows a placeholder drawable while
      // it loads.
      ImageRequestBuilder requestBuilder = ImageRequestBuilder.with(getContext()).url(UrlImageView.toSizedUrl(imageUrl, "small"));
      requestBuilder.imageView(binding.imageView).placeholderRes(R.drawable.ic_background_home).cropToFit(true).into();
      bindAmenities(item.getAmenityList());
      bindTaxes(item.isTaxExclusiveEnabled(), item.getTaxInfo());
    }
    TextView textView = binding.titleView;
    MrcItem currentItem = this.mrcItem;
    CharSequence oneLinerText;
    if (currentItem == null) {
      oneLinerText = null;
    } else {
      oneLinerText = currentItem.getOneLiner();
    }

    // titleView is hidden when the one-liner is null or empty.
    textView.setVisibility(oneLinerText == null || oneLinerText.length() == 0 ? View.GONE : View.VISIBLE);
    MrcItem itemWithImages = this.mrcItem;
    Integer imageCount;
    List<ImageItem> images;
    if (itemWithImages != null && (images = itemWithImages.getImages()) != null) {
      imageCount = images.size();
    } else {
      imageCount = null;
    }
    // Image clicks are wired only when there are two or more images. Otherwise the icon is hidden
    // and the listeners are removed.
    if (BooleanUtils.orZero(imageCount) > 1) {
      binding.iconView.setVisibility(View.VISIBLE);
      binding.iconView.setOnClickListener(this);
      binding.imageView.setOnClickListener(this);
    } else {
      binding.iconView.setVisibility(View.GONE);
      binding.iconView.setOnClickListener(null);
      binding.imageView.setOnClickListener(null);
      binding.iconView.setClickable(false);
      binding.imageView.setClickable(false);
    }

    // Draws a 1dp translucent grey border with 4dp rounding; the two zero radius arguments leave
    // those corners square.
    binding.rootLayout.setBackground(DrawableUtils.createRoundedDrawable(0, AppUtils2.dpToPx(1.0F), ResourceUtils.getColor(com.lormevan.consumer.R.color.grey_opacity_8), 0, AppUtils2.dpToPx(4.0F), AppUtils2.dpToPx(4.0F), 0));
    FontManager.applyTypeface(binding.discountText);

  }

  @Override
  public void onClick(@Nullable View view) {
    // Counts a click on either iconView or imageView as an image click; a null view or any other
    // id is ignored.
    Integer clickedId = view == null ? null : view.getId();
    int iconId = binding.iconView.getId();
    boolean isImageClick = true;
    if (clickedId == null || clickedId.intValue() != iconId) {
      int imageId = binding.imageView.getId();
      if (clickedId == null || clickedId.intValue() != imageId) {
        isImageClick = false;
      }
    }

    if (isImageClick) {
      onImageCtaClicked();
    }
  }

  /**
   * Replaces the current item and rebinds every part of the card at once.
   */
  public final void setData(@NonNull MrcItem mrcItemData) {
    mrcItem = mrcItemData;
    bindItem();
  }

  /**
   * Inflates the layout straight away, so binding is ready before setData is called.
   */
  public HotelMrcItemView(@Nullable HotelMrcListener listener, @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.listener = listener;

    inflateBinding();
  }
}
