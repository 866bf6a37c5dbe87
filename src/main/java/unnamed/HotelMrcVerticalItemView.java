/*
 * Renders one MrcItem as a card: name, first image, prices, tax line, amenities, occupancy badge,
 * a select or sold-out footer, and one row per rate plan. It forwards taps to an optional
 * HotelMrcListener. setData stores the item in the shared mrcItem field, binds it through
 * bindMrcItem, then reports onItemClick. Every other method reads that field and falls back to
 * empty strings or an unboxed null category id when it is unset. Actions are looked up as CTAs by
 * category string in the item's CTA list. They become listener calls: onUrlClick, onRequestClick,
 * onCtaClick or onRequestAction.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.TaxInfo;
import com.lormevan.consumer.hotel_v2.model.HotelAmenityTag;
import com.lormevan.consumer.hotel_v2.model.IconSubtitleItem;
import com.lormevan.consumer.hotel_v2.model.ImageItem;
import com.lormevan.consumer.hotel_v2.model.MrcItem;
import com.lormevan.consumer.hotel_v2.model.MrcPlanItem;
import com.lormevan.consumer.hotel_v2.model.RequestUrlBody;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelMrcBundleItemBinder;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelMrcItemBinder;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.hotel_v2.model.common.CTARequest;
import com.lormevan.consumer.hotel_v2.model.common.CTARequestBody;
import com.lormevan.consumer.hotel_v2.view.custom.HotelMrcItemAmenityView2;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;
import java.util.Objects;

public final class HotelMrcVerticalItemView extends ConstraintLayout implements View.OnClickListener {

    public final HotelMrcListener listener;
    public final LayoutInflater inflater;
    public HotelMrcItemBinding2 binding;
    public MrcItem mrcItem;
    public boolean expanded;

    // Default-arguments constructor: mask bit 4 drops the attributes, mask bit 8 drops the style.
    public HotelMrcVerticalItemView(HotelMrcListener hotelMrcListener, Context context, AttributeSet attributeSet, int style, int defaultsMask, DefaultConstructorMarker marker) {
        this(hotelMrcListener, context, (defaultsMask & 4) != 0 ? null : attributeSet, (defaultsMask & 8) != 0 ? 0 : style);
    }

    /**
     * Inflates the data-bound layout attached to this view, which is MATCH_PARENT wide and
     * WRAP_CONTENT tall. It makes the main price and rating bold and gives the footer's select
     * area 8 dp of top and bottom padding, keeping its side padding.
     */
    public HotelMrcVerticalItemView(HotelMrcListener listener, Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hotel_mrc_vertical_item_view, this, true);
        HotelMrcItemBinding2 hotelMrcItemBinder = (HotelMrcItemBinding2) inflate;
        this.binding = hotelMrcItemBinder;
        FontManager.applyBoldTypeface(hotelMrcItemBinder.priceTextView);
        FontManager.applyBoldTypeface(this.binding.ratingTextView);
        View selectLayout = this.binding.footerBinding.selectLayout;
        int dpToPx = AppUtils2.dpToPx(8.0f);
        int dpToPx2 = AppUtils2.dpToPx(8.0f);
        selectLayout.setPadding(selectLayout.getPaddingLeft(), dpToPx, selectLayout.getPaddingRight(), dpToPx2);
    }

    /**
     * Radio-button handler for plan rows. Only a change to checked sends the plan's select CTA
     * request; unchecking does nothing.
     */
    public static final void onPlanCheckedChanged(HotelMrcVerticalItemView hotelMrcVerticalItemView, MrcPlanItem mrcPlanItem, CompoundButton radioButton, boolean isChecked) {
        if (isChecked) {
            hotelMrcVerticalItemView.sendPlanRequest(mrcPlanItem.getBundleId(), mrcPlanItem.getSelectCta());
        }
    }

    /**
     * Tap handler for a plan row's content area. It passes the plan's bundle id, select CTA and
     * bundle booking data on to selectPlan.
     */
    public static final void onPlanSelectClicked(HotelMrcVerticalItemView hotelMrcVerticalItemView, MrcPlanItem mrcPlanItem, View it) {
        hotelMrcVerticalItemView.selectPlan(mrcPlanItem.getBundleId(), mrcPlanItem.getSelectCta(), mrcPlanItem.getBundleBookingData());
    }

    /**
     * Prefers the formatted price without tax when tax-exclusive pricing is on and that price is
     * above zero. Otherwise it returns the item's payable amount, or "" when there is none.
     * Example: enabled with finalPriceWithoutTax 0 fails the > 0 test, so the payable amount is
     * shown.
     */
    public final String resolvePriceText(Boolean taxExclusiveEnabled, TaxInfo taxInfo) {
        if (BooleanUtils.isTrue(taxExclusiveEnabled) && taxInfo != null && taxInfo.getFinalPriceWithoutTax() != null) {
            if ((taxInfo.getFinalPriceWithoutTax() == null ? null : Double.valueOf((double) taxInfo.getFinalPriceWithoutTax().floatValue())).doubleValue() > 0.0d) {
                String formattedPrice = StringUtils.formatPrice(taxInfo.getCurrencySymbol(), taxInfo.getFinalPriceWithoutTax().floatValue());
                return formattedPrice == null ? "" : formattedPrice;
            }
        }
        MrcItem mrcItem2 = this.mrcItem;
        String payableAmount = mrcItem2 == null ? null : mrcItem2.getPayableAmount();
        return payableAmount == null ? "" : payableAmount;
    }

    /**
     * Returns the first CTA whose category equals the argument, or null when there is no item, no
     * CTA list or no match. TextUtils.equals also treats two nulls as equal.
     */
    public final CTA findCtaByCategory(String category) {
        MrcItem mrcItem2 = this.mrcItem;
        CTA found = null;
        if (mrcItem2 != null) {
            Iterable<CTA> ctas = mrcItem2.getCtas();
            if (ctas != null) {
                for (CTA next : ctas) {
                    if (TextUtils.equals(next.getCategory(), category)) {
                        found = next;
                        break;
                    }
                }
            }
        }
        return found;
    }

    /**
     * INVISIBLE rather than GONE keeps the amenity area's space in the layout when there is
     * nothing to show. The view receives the full list, the item's category id, the "amenity" CTA
     * and the listener.
     */
    public final void bindAmenities(List<HotelAmenityTag> list) {
        List nullIfEmpty = BooleanUtils.nullIfEmpty(list);
        if (nullIfEmpty != null) {
            this.binding.amenityView.setVisibility(View.VISIBLE);
            HotelMrcItemAmenityView2 hotelMrcItemAmenityView = this.binding.amenityView;
            MrcItem mrcItem2 = this.mrcItem;
            hotelMrcItemAmenityView.setData(mrcItem2 == null ? null : mrcItem2.getCategoryId(), list, findCtaByCategory("amenity"), this.listener);
        } else {
            this.binding.amenityView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reports onUrlClick with the unboxed category id and the "image" CTA's action URL. It does
     * nothing when that CTA, its data, its URL or the listener is missing.
     */
    public final void openImageCta() {
        String actionUrl;
        if (findCtaByCategory("image") != null) {
            CTA findCtaByCategory = findCtaByCategory("image");
            CTAData ctaData = findCtaByCategory == null ? null : findCtaByCategory.getCtaData();
            if (!(ctaData == null || (actionUrl = ctaData.getActionUrl()) == null)) {
                HotelMrcListener hotelMrcListener = this.listener;
                if (hotelMrcListener != null) {
                    MrcItem mrcItem2 = this.mrcItem;
                    hotelMrcListener.onUrlClick(BooleanUtils.unboxInt(mrcItem2 == null ? null : mrcItem2.getCategoryId()), actionUrl);
                }
            }
        }
    }

    /**
     * The lookup runs twice. The first result only gates the call, so requireNonNull cannot fail
     * here.
     */
    public final void onCategoryUpdateClicked() {
        if (findCtaByCategory("CATEGORY_UPDATE") != null) {
            CTA findCtaByCategory = findCtaByCategory("CATEGORY_UPDATE");
            Objects.requireNonNull(findCtaByCategory);
            postCategoryUpdate(findCtaByCategory);
        }
    }

    /**
     * Builds a RequestUrlBody from the CTA's request URL ("" when missing) and its body. It sends
     * it through onRequestClick unless the CTA has no request, the item is marked sold out, or
     * there is no listener. With no item, the sold-out test sees null, which isTrue treats as not
     * sold out.
     */
    public final void postCategoryUpdate(CTA cta) {
        CTARequest request;
        Integer categoryId;
        CTAData ctaData = cta.getCtaData();
        if (!(ctaData == null || (request = ctaData.getRequest()) == null)) {
            String url = request.getUrl();
            if (url == null) {
                url = "";
            }
            CTARequestBody body = request.getBody();
            RequestUrlBody requestUrlBody = new RequestUrlBody(url, (body == null ? null : body.getBody()));
            MrcItem mrcItem2 = this.mrcItem;
            if (!BooleanUtils.isTrue(mrcItem2 != null ? mrcItem2.isSoldOut() : null)) {
                HotelMrcListener hotelMrcListener = this.listener;
                if (hotelMrcListener != null) {
                    MrcItem mrcItem3 = this.mrcItem;
                    if (mrcItem3 == null) {
                        categoryId = null;
                    } else {
                        categoryId = mrcItem3.getCategoryId();
                    }
                    hotelMrcListener.onRequestClick(BooleanUtils.unboxInt(categoryId), requestUrlBody);
                }
            }
        }
    }

    /**
     * Needs a CTA with data and a listener. It then sends onCtaClick with the item's category id,
     * the bundle id, the fixed code 1001, the CTA's data, category and click type, the item's rcid
     * booking data and the plan's bundle booking data.
     */
    public final void selectPlan(int bundleId, CTA cta, String bundleBookingData) {
        Integer categoryId;
        String rcidBookingData;
        if (!(cta == null || cta.getCtaData() == null)) {
            HotelMrcListener hotelMrcListener = this.listener;
            if (hotelMrcListener != null) {
                MrcItem mrcItem2 = this.mrcItem;
                if (mrcItem2 == null) {
                    categoryId = null;
                } else {
                    categoryId = mrcItem2.getCategoryId();
                }
                int unboxInt = BooleanUtils.unboxInt(categoryId);
                CTAData ctaData = cta.getCtaData();
                String category = cta.getCategory();
                String clickType = cta.getClickType();
                MrcItem mrcItem3 = this.mrcItem;
                if (mrcItem3 == null) {
                    rcidBookingData = null;
                } else {
                    rcidBookingData = mrcItem3.getRcidBookingData();
                }
                hotelMrcListener.onCtaClick(unboxInt, bundleId, 1001, ctaData, category, clickType, rcidBookingData, bundleBookingData);
            }
        }
    }

    /**
     * Works like postCategoryUpdate but has no sold-out check. It also reports the plan's bundle
     * id, through onRequestAction.
     */
    public final void sendPlanRequest(int bundleId, CTA cta) {
        CTARequest request;
        Integer categoryId;
        CTAData ctaData = cta == null ? null : cta.getCtaData();
        if (!(ctaData == null || (request = ctaData.getRequest()) == null)) {
            String url = request.getUrl();
            if (url == null) {
                url = "";
            }
            CTARequestBody body = request.getBody();
            RequestUrlBody requestUrlBody = new RequestUrlBody(url, (body == null ? null : body.getBody()));
            HotelMrcListener hotelMrcListener = this.listener;
            if (hotelMrcListener != null) {
                MrcItem mrcItem2 = this.mrcItem;
                if (mrcItem2 == null) {
                    categoryId = null;
                } else {
                    categoryId = mrcItem2.getCategoryId();
                }
                hotelMrcListener.onRequestAction(BooleanUtils.unboxInt(categoryId), bundleId, requestUrlBody);
            }
        }
    }

    /**
     * An empty list only hides priceLayout and returns, so rows from an earlier bind stay in it,
     * hidden. Otherwise all rows are rebuilt, one inflated and attached per plan, with null text
     * fields replaced by "".
     */
    public final void bindRatePlans(List<MrcPlanItem> list) {
        String sb;
        String sb2;
        String sb3;
        String sb4;
        if (list.isEmpty()) {
            this.binding.priceLayout.setVisibility(View.GONE);
            return;
        }
        this.binding.priceLayout.setVisibility(View.VISIBLE);
        this.binding.priceLayout.removeAllViews();
        for (MrcPlanItem mrcPlanItem : list) {
            HotelMrcBundleItemBinding inflate = HotelMrcBundleItemBinding.inflate(this.inflater, this.binding.priceLayout, true);
            String subtitle = mrcPlanItem.getName();
            int bundleId = mrcPlanItem.getBundleId();
            String slasherPrice = mrcPlanItem.getSlasherPrice();
            String price = mrcPlanItem.getPrice();
            // This is View.isSelected() on this card, not the plan's own selected flag, so every
            // row gets the same value.
            boolean isSelected = isSelected();
            String config = mrcPlanItem.getConfig();
            if (subtitle == null) {
                sb = "";
            } else {
                sb = subtitle;
            }
            if (slasherPrice == null) {
                sb2 = "";
            } else {
                sb2 = slasherPrice;
            }
            if (price == null) {
                sb3 = "";
            } else {
                sb3 = price;
            }
            if (config == null) {
                sb4 = "";
            } else {
                sb4 = config;
            }
            HotelMrcBundleItemBinder hotelMrcBundleItemBinder = new HotelMrcBundleItemBinder(sb, bundleId, sb2, sb3, isSelected, sb4);
            inflate.setItemBinder(hotelMrcBundleItemBinder);
            FontManager.applyBoldTypeface(inflate.actionText);
            FontManager.applyBoldTypeface(inflate.countText);
            bindSubtitles(inflate, mrcPlanItem);
            // Plans whose select CTA has category CATEGORY_UPDATE render as radio rows with a grey
            // stroke, and checking one sends the plan request. All other plans show the content
            // area with a transparent stroke and the select CTA's title and subtitle, and a tap
            // goes to selectPlan.
            if (Objects.equals(mrcPlanItem.getSelectCta() == null ? null : mrcPlanItem.getSelectCta().getCategory(), "CATEGORY_UPDATE")) {
                applyPlanLayout(inflate, false);
                OyoConstraintLayout bundleLayout = inflate.rootLayout;
                Context context = getContext();
                bundleLayout.setStrokeColor(ResourceUtils.getColor(context, R.color.grey_background_color));
                if (BooleanUtils.isTrue(mrcPlanItem.isSelected())) {
                    // The check is applied before the listener is attached, so pre-checking an
                    // already selected plan does not fire a request. Disabling touch keeps it from
                    // being toggled.
                    inflate.radioButton.setChecked(true);
                    inflate.radioButton.setTouchDisabled(true);
                }
                inflate.radioButton.setOnCheckedChangeListener((button, isChecked) -> onPlanCheckedChanged(this, mrcPlanItem, button, isChecked));
            } else {
                applyPlanLayout(inflate, true);
                OyoConstraintLayout bundleLayout2 = inflate.rootLayout;
                Context context = getContext();
                bundleLayout2.setStrokeColor(ResourceUtils.getColor(context, R.color.transparent));
                TextView textView = inflate.priceText;
                CTA selectCta = mrcPlanItem.getSelectCta();
                textView.setText(selectCta == null ? null : selectCta.getTitle());
                TextView textView2 = inflate.subtitleText;
                CTA selectCta2 = mrcPlanItem.getSelectCta();
                textView2.setText(selectCta2 == null ? null : selectCta2.getSubtitle());
                inflate.contentLayout.setOnClickListener(view -> onPlanSelectClicked(this, mrcPlanItem, view));
            }
        }
    }

    /**
     * soldOut overrides selected: it shows the given text, removes the click listener,
     * and returns. Selected removes the click listener so it cannot be chosen
     * again. Unselected routes clicks to onClick.
     */
    public final void updateSoldOutState(boolean selected, boolean soldOut, String soldOutText) {
        // The same 4 dp value is passed four times to each of the three footer backgrounds below.
        int dpToPx = AppUtils2.dpToPx(4.0f);
        if (soldOut) {
            this.binding.footerBinding.selectLayout.setOnClickListener(null);
            this.binding.footerBinding.selectedIcon.setVisibility(View.GONE);
            this.binding.footerBinding.selectText.setText(soldOutText);
            this.binding.footerBinding.selectText.setTextColor(ResourceUtils.getColor(R.color.grey_calender_text));
            this.binding.footerBinding.selectLayout.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.clr_dadada), 0, ResourceUtils.getColor(R.color.action_button_grey_border), dpToPx, dpToPx, dpToPx, dpToPx));
            return;
        }
        // The text's selected state is updated only for the selected and unselected cases. The
        // sold-out branch above returns without touching it.
        this.binding.footerBinding.selectText.setSelected(selected);
        if (selected) {
            this.binding.footerBinding.selectLayout.setOnClickListener(null);
            this.binding.footerBinding.selectedIcon.setVisibility(View.VISIBLE);
            this.binding.footerBinding.selectText.setText(ResourceUtils.getString(R.string.selected));
            this.binding.footerBinding.selectText.setTextColor(ResourceUtils.getColor(R.color.gray_opacity_70));
            this.binding.footerBinding.selectLayout.setBackground(DrawableUtils.createRoundedDrawable(0, 2, ResourceUtils.getColor(R.color.action_button_grey_border), dpToPx, dpToPx, dpToPx, dpToPx));
            return;
        }
        this.binding.footerBinding.selectLayout.setOnClickListener(this);
        this.binding.footerBinding.selectedIcon.setVisibility(View.GONE);
        this.binding.footerBinding.selectText.setText(ResourceUtils.getString(R.string.select));
        this.binding.footerBinding.selectText.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_54));
        this.binding.footerBinding.selectLayout.setBackground(DrawableUtils.createRoundedDrawable(0, 2, ResourceUtils.getColor(R.color.action_button_grey_border), dpToPx, dpToPx, dpToPx, dpToPx));
    }

    /**
     * Hides the tax line unless tax-exclusive pricing is on and taxInfo exists. It shows the
     * formatted total tax when that is above zero, else the inclusive-of-taxes text. Example:
     * totalTax 0 gives the inclusive text. The main price is overwritten with the price without
     * tax only when that price is above zero; otherwise the value from the binding stays.
     */
    public final void bindTaxInfo(Boolean taxExclusiveEnabled, TaxInfo taxInfo) {
        if (!BooleanUtils.isTrue(taxExclusiveEnabled) || taxInfo == null) {
            this.binding.reviewTextView.setVisibility(View.GONE);
            return;
        }
        this.binding.reviewTextView.setVisibility(View.VISIBLE);
        if (taxInfo.getTotalTax() == null || !((taxInfo.getTotalTax() == null ? null : Double.valueOf((double) taxInfo.getTotalTax().floatValue())).doubleValue() > 0.0d)) {
            this.binding.reviewTextView.setText(ResourceUtils.getString(R.string.inclusive_of_taxes));
        } else {
            String formattedPrice3 = StringUtils.formatPrice(taxInfo.getCurrencySymbol(), taxInfo.getTotalTax().floatValue());
            TextView textView = this.binding.reviewTextView;
            Context context = getContext();
            textView.setText(ResourceUtils.getFormattedString(context, R.string.taxes_with_amount, formattedPrice3));
        }
        if (taxInfo.getFinalPriceWithoutTax() != null && (taxInfo.getFinalPriceWithoutTax() == null ? null : Double.valueOf((double) taxInfo.getFinalPriceWithoutTax().floatValue())).doubleValue() > 0.0d) {
            String formattedPrice = StringUtils.formatPrice(taxInfo.getCurrencySymbol(), taxInfo.getFinalPriceWithoutTax().floatValue());
            this.binding.priceTextView.setText(formattedPrice);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Integer clickedViewId = null;
        if (Objects.equals(view == null ? null : Integer.valueOf(view.getId()), Integer.valueOf(this.binding.footerBinding.selectLayout.getId()))) {
            onCategoryUpdateClicked();
            return;
        }
        boolean opensImage = false;
        if (Objects.equals(view == null ? null : Integer.valueOf(view.getId()), Integer.valueOf(this.binding.iconView.getId()))) {
            opensImage = true;
        } else {
            if (view != null) {
                clickedViewId = Integer.valueOf(view.getId());
            }
            if (Objects.equals(clickedViewId, Integer.valueOf(this.binding.imageView.getId()))) {
                opensImage = true;
            }
        }
        if (opensImage) {
            openImageCta();
        }
    }

    /**
     * Only stores the flag. The label's visibility changes on the next bindMrcItem.
     */
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Rebuilds the plan's subtitle rows from scratch and hides the container for a null or empty
     * list. An icon is set only when the subtitle has an icon code.
     */
    public final void bindSubtitles(HotelMrcBundleItemBinding hotelMrcBundleItemBinding, MrcPlanItem mrcPlanItem) {
        hotelMrcBundleItemBinding.tagsContainer.removeAllViews();
        boolean hasSubtitles = true;
        if (mrcPlanItem.getSubtitleList() == null || mrcPlanItem.getSubtitleList().isEmpty()) {
            hasSubtitles = false;
        }
        if (!hasSubtitles) {
            hotelMrcBundleItemBinding.tagsContainer.setVisibility(View.GONE);
            return;
        }
        hotelMrcBundleItemBinding.tagsContainer.setVisibility(View.VISIBLE);
        for (IconSubtitleItem iconSubtitleItem : mrcPlanItem.getSubtitleList()) {
            HotelMrcBundleDescTextBinding inflate = HotelMrcBundleDescTextBinding.inflate(this.inflater, hotelMrcBundleItemBinding.tagsContainer, true);
            inflate.textView.setText(iconSubtitleItem.getSubtitle());
            Number iconCode = iconSubtitleItem.getIconCode();
            if (iconCode != null) {
                inflate.iconView.setIcon(IconUtils.getIcon(iconCode.intValue()));
            }
        }
    }

    /**
     * Shows exactly one of the content area (showContent) or the radio button (!showContent). The description's bottom
     * (4) is tied to the content area's bottom only when that area is visible.
     */
    public final void applyPlanLayout(HotelMrcBundleItemBinding hotelMrcBundleItemBinding, boolean showContent) {
        ViewExtensionsKt.setVisible(hotelMrcBundleItemBinding.contentLayout, showContent);
        ViewExtensionsKt.setVisible(hotelMrcBundleItemBinding.radioButton, !showContent);
        OyoConstraintLayout bundleLayout = hotelMrcBundleItemBinding.rootLayout;
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning the row's current constraints first keeps every other constraint when applyTo
        // writes the set back.
        constraintSet.clone(bundleLayout);
        if (showContent) {
            constraintSet.connect(hotelMrcBundleItemBinding.descriptionText.getId(), 4, hotelMrcBundleItemBinding.contentLayout.getId(), 4);
        } else {
            constraintSet.clear(hotelMrcBundleItemBinding.descriptionText.getId(), 4);
        }
        constraintSet.applyTo(bundleLayout);
    }

    /**
     * The argument must be non-null when a listener is set, because its category id is read
     * directly after binding.
     */
    public final void setData(MrcItem mrcItem2) {
        this.mrcItem = mrcItem2;
        bindMrcItem();
        HotelMrcListener hotelMrcListener = this.listener;
        if (hotelMrcListener != null) {
            hotelMrcListener.onItemClick(BooleanUtils.unboxInt(mrcItem2.getCategoryId()));
        }
    }

    /**
     * The first block runs only when an item is set. The sections after it run regardless and
     * treat a missing item as having no occupancy, images, payable amount or rate plans.
     */
    public final void bindMrcItem() {
        MrcItem mrcItem2 = this.mrcItem;
        if (mrcItem2 != null) {
            List<ImageItem> images = mrcItem2.getImages();
            ImageItem itemOrNull;
            String imageUrl;
            // Uses the first image's URL, or "" when there are no images. The same URL, requested
            // at the "small" size, feeds the image load below.
            if (images != null && (itemOrNull = CollectionUtils3.getItemOrNull(images, 0)) != null) {
                imageUrl = itemOrNull.getImageUrl();
            } else {
                imageUrl = null;
            }
            if (imageUrl == null) {
                imageUrl = "";
            }
            String name = mrcItem2.getName();
            String oneLiner = mrcItem2.getOneLiner();
            String slasherPrice = mrcItem2.getSlasherPrice();
            this.binding.bindItem(new HotelMrcItemBinder(name == null ? "" : name, imageUrl, BooleanUtils.unboxInt(mrcItem2.getCategoryId()),
                    oneLiner == null ? "" : oneLiner,
                    slasherPrice == null ? "" : slasherPrice,
                    resolvePriceText(mrcItem2.isTaxExclusiveEnabled(), mrcItem2.getTaxInfo()), BooleanUtils.isTrue(mrcItem2.isSelected()),
                    String.valueOf(mrcItem2.getMaxAllowedOccupancy())));
            List<MrcPlanItem> ratePlanList = mrcItem2.getRatePlanList();
            // The footer's visibility follows whether the rate-plan list is empty; a missing list
            // is passed as null to isNullOrTrue. Its select or sold-out state is refreshed only
            // when it is shown.
            boolean showFooter = BooleanUtils.isNullOrTrue(ratePlanList == null ? null : Boolean.valueOf(ratePlanList.isEmpty()));
            ViewExtensionsKt.setVisible(this.binding.footerBinding.getRoot(), showFooter);
            if (showFooter) {
                boolean isTrue = BooleanUtils.isTrue(mrcItem2.isSelected());
                boolean isTrue2 = BooleanUtils.isTrue(mrcItem2.isSoldOut());
                String soldOutText = mrcItem2.getSoldOutText();
                updateSoldOutState(isTrue, isTrue2, soldOutText != null ? soldOutText : "");
            }
            ImageRequestBuilder.with(getContext()).url(UrlImageView.toSizedUrl(imageUrl, "small")).imageView(this.binding.imageView).placeholderRes(R.drawable.ic_background_home).cropToFit(true).build();
            bindAmenities(mrcItem2.getAmenityList());
            bindTaxInfo(mrcItem2.isTaxExclusiveEnabled(), mrcItem2.getTaxInfo());
        }
        MrcItem mrcItem3 = this.mrcItem;
        Integer maxAllowedOccupancy = mrcItem3 == null ? null : mrcItem3.getMaxAllowedOccupancy();
        // The label shows only when expanded.
        int i = View.GONE;
        // The occupancy badge appears only when the item has a max allowed occupancy, with the
        // icon resolved from the item's max-capacity icon code.
        if (maxAllowedOccupancy != null) {
            int dpToPx = AppUtils2.dpToPx(4.0f);
            this.binding.rootLayout.setVisibility(View.VISIBLE);
            SimpleIconView simpleIconView = this.binding.secondaryIconView;
            HotelWidgetUtil.Companion companion = HotelWidgetUtil.Companion;
            MrcItem mrcItem14 = this.mrcItem;
            simpleIconView.setIcon(HotelWidgetUtil.Companion.resolveIconResourceDefault(companion, mrcItem14 == null ? null : mrcItem14.getMaxCapacityIconCode(), null, 2, null));
            this.binding.rootLayout.setBackground(DrawableUtils.createRoundedDrawable(0, 2, ResourceUtils.getColor(R.color.action_button_grey_border), dpToPx, dpToPx, dpToPx, dpToPx));
        } else {
            this.binding.rootLayout.setVisibility(View.GONE);
        }
        // 0 is View.VISIBLE.
        this.binding.labelView.setVisibility(this.expanded ? 0 : i);
        MrcItem mrcItem15 = this.mrcItem;
        List<ImageItem> images2 = mrcItem15 == null ? null : mrcItem15.getImages();
        // Click listeners are added only for more than one image; otherwise the icon is hidden and
        // they are removed.
        if (BooleanUtils.unboxInt(images2 == null ? null : Integer.valueOf(images2.size())) > 1) {
            this.binding.iconView.setVisibility(View.VISIBLE);
            this.binding.iconView.setOnClickListener(this);
            this.binding.imageView.setOnClickListener(this);
        } else {
            this.binding.iconView.setVisibility(View.GONE);
            this.binding.iconView.setOnClickListener(null);
            this.binding.imageView.setOnClickListener(null);
        }
        MrcItem mrcItem16 = this.mrcItem;
        String payableAmount = mrcItem16 == null ? null : mrcItem16.getPayableAmount();
        // A non-blank payable amount shows the tags layout and gives the footer an 8 dp left
        // margin; otherwise the tags are hidden and the margin is 0. The margin is changed only
        // when the footer's params are ConstraintLayout params, and requestLayout applies it.
        if (payableAmount != null && !StringExtensions.isBlank(payableAmount)) {
            ViewExtensionsKt.setVisible(this.binding.tagsLayout, true);
            ViewGroup.LayoutParams layoutParams = this.binding.footerBinding.getRoot().getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.setMargins(AppUtils2.dpToPx(8.0f), marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            }
        } else {
            ViewExtensionsKt.setVisible(this.binding.tagsLayout, false);
            ViewGroup.LayoutParams layoutParams2 = this.binding.footerBinding.getRoot().getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams2 instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams2 : null;
            if (marginLayoutParams2 != null) {
                marginLayoutParams2.setMargins(0, marginLayoutParams2.topMargin, marginLayoutParams2.rightMargin, marginLayoutParams2.bottomMargin);
            }
        }
        this.binding.footerBinding.getRoot().requestLayout();
        MrcItem mrcItem17 = this.mrcItem;
        List<MrcPlanItem> ratePlans = mrcItem17 == null ? null : mrcItem17.getRatePlanList();
        // Null plans are filtered out, and a missing list becomes empty, which makes bindRatePlans
        // hide the price layout.
        bindRatePlans(CollectionUtils3.filterNotNull(ratePlans == null ? CollectionsKt.emptyList() : ratePlans));
    }
}
