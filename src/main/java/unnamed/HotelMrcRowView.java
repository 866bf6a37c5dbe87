/*
 * Renders one row from an MrcItem. The constructor runs initView to inflate the layout, and
 * setData stores the item and calls bindData. bindData fills the data-binding binder, the image,
 * the select button state, amenities, taxes and the image controls. Every later method reads
 * binding through a check that throws if it is still unset. Tapping the select button sends the
 * item's CATEGORY_UPDATE request, and tapping the image or the more-images view opens the "image"
 * CTA's URL. Both go through the optional listener, with the category id (0 when missing).
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.TaxInfo;
import com.lormevan.consumer.hotel_v2.model.HotelAmenityTag;
import com.lormevan.consumer.hotel_v2.model.ImageItem;
import com.lormevan.consumer.hotel_v2.model.MrcItem;
import com.lormevan.consumer.hotel_v2.model.RequestUrlBody;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelMrcItemBinder;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.hotel_v2.model.common.CTARequest;
import com.lormevan.consumer.hotel_v2.model.common.CTARequestBody;
import com.lormevan.consumer.hotel_v2.view.custom.HotelMrcItemAmenityView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

public final class HotelMrcRowView extends ConstraintLayout implements View.OnClickListener {

    /**
     * May be null. Every direct call to it is guarded, so a row without a listener still binds,
     * but its select and image taps have no effect.
     */
    public final HotelMrcListener listener;
    /**
     * Assigned by initView during construction. Reading it earlier throws an
     * uninitialized-property exception.
     */
    public HotelMrcRowItemBinding binding;
    public MrcItem mrcItem;
    /**
     * Read only by bindData, which shows or hides expandedContainer, so a change takes effect on
     * the next bind.
     */
    public boolean expanded;

    /**
     * Bit 4 of defaultsMask replaces attributeSet with null, and bit 8 replaces defStyleAttr with
     * 0. For example, mask 12 delegates as (listener, context, null, 0).
     */
    public HotelMrcRowView(HotelMrcListener hotelMrcListener, Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(hotelMrcListener, context, (defaultsMask & 4) != 0 ? null : attributeSet, (defaultsMask & 8) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Uses the pre-tax price only when pricing is inclusive and finalPriceWithoutTax is positive;
     * for example, "$" and 1200 return formatPrice's text for 1200. If formatPrice returns null,
     * the result is "" and the payable amount is not consulted. In every other case the item's
     * payable amount is returned, or "" when there is no item or amount.
     */
    public final String getPriceText(Boolean isInclusivePricing, TaxInfo taxInfo) {
        if (BooleanUtils.isTrue(isInclusivePricing) && taxInfo != null && taxInfo.getFinalPriceWithoutTax() != null) {
            Float finalPriceWithoutTax = taxInfo.getFinalPriceWithoutTax();
            // The outer check has already excluded null, so this comparison only filters out zero
            // and negative prices.
            if ((finalPriceWithoutTax == null ? null : Double.valueOf(finalPriceWithoutTax.floatValue())) > 0.0d) {
                String formattedPrice = StringUtils4.formatPrice(taxInfo.getCurrencySymbol(), taxInfo.getFinalPriceWithoutTax().floatValue());
                return formattedPrice != null ? formattedPrice : "";
            }
        }
        MrcItem currentItem = this.mrcItem;
        String payableAmount = currentItem != null ? currentItem.getPayableAmount() : null;
        return payableAmount != null ? payableAmount : "";
    }

    /**
     * Returns the first CTA whose category equals the argument, using TextUtils.equals, so a null
     * category matches a null argument. Returns null when there is no item, no CTA list or no
     * match.
     */
    public final CTA findCta(String cta) {
        List<CTA> mutableList;
        MrcItem mrcItem = this.mrcItem;
        if (mrcItem == null || (mutableList = mrcItem.getCtas()) == null) {
            return null;
        }
        for (CTA candidate : mutableList) {
            if (TextUtils.equals(candidate.getCategory(), cta)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * When nullIfEmpty returns null for the list, amenityView is made INVISIBLE. Otherwise the
     * view is shown and handed the category id, the "amenity" CTA (possibly null) and the
     * listener.
     */
    public final void bindAmenities(List<HotelAmenityTag> amenities) {
        Unit unit;
        HotelMrcRowItemBinding hideBinding = null;
        // unit stays null only on this branch, and that null decides whether the hide step below
        // runs.
        if (BooleanUtils.nullIfEmpty(amenities) == null) {
            unit = null;
        } else {
            HotelMrcRowItemBinding showBinding = this.binding;
            if (showBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                showBinding = null;
            }
            showBinding.amenityView.setVisibility(View.VISIBLE);
            HotelMrcRowItemBinding amenityBinding = this.binding;
            if (amenityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                amenityBinding = null;
            }
            HotelMrcItemAmenityView hotelMrcItemAmenityView = amenityBinding.amenityView;
            MrcItem mrcItem = this.mrcItem;
            hotelMrcItemAmenityView.bindAmenities(mrcItem == null ? null : mrcItem.getCategoryId(), amenities, findCta("amenity"), this.listener);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            HotelMrcRowItemBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                hideBinding = currentBinding;
            }
            // INVISIBLE keeps the view's space in the layout, unlike the GONE used for the other
            // hidden views in this class.
            hideBinding.amenityView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends the "image" CTA's action URL to the listener together with the category id, which
     * orZero turns into 0 when the item or its id is null. Nothing happens without such a CTA, its
     * data, a URL or a listener.
     */
    public final void openImageCta() {
        String actionUrl;
        if (findCta("image") != null) {
            // The second lookup scans the same list that just returned a match, which is why
            // checkNotNull holds.
            CTA imageCta = findCta("image");
            Intrinsics.checkNotNull(imageCta);
            CTAData ctaData = imageCta.getCtaData();
            if (ctaData != null && (actionUrl = ctaData.getActionUrl()) != null) {
                HotelMrcListener hotelMrcListener = this.listener;
                if (hotelMrcListener != null) {
                    MrcItem mrcItem = this.mrcItem;
                    hotelMrcListener.onUrlClick(BooleanUtils.orZero(mrcItem == null ? null : mrcItem.getCategoryId()), actionUrl);
                }
            }
        }
    }

    /**
     * Reached from a tap on the select button. Does nothing when the item has no CATEGORY_UPDATE
     * CTA.
     */
    public final void openCategoryUpdate() {
        if (findCta("CATEGORY_UPDATE") != null) {
            CTA categoryCta = findCta("CATEGORY_UPDATE");
            Intrinsics.checkNotNull(categoryCta);
            sendCategoryRequest(categoryCta);
        }
    }

    /**
     * Nothing is sent when the CTA has no data or request, or when there is no listener.
     */
    public final void sendCategoryRequest(CTA cta) {
        CTARequestBody body;
        CTARequest request;
        CTAData ctaData = cta.getCtaData();
        if (ctaData != null && (request = ctaData.getRequest()) != null) {
            String url = request.getUrl();
            // A missing URL becomes "", and a missing request body gives a null body.
            RequestUrlBody requestUrlBody = new RequestUrlBody(url == null ? "" : url, null == (body = request.getBody()) ? null : body.getBody());
            HotelMrcListener hotelMrcListener = this.listener;
            if (hotelMrcListener != null) {
                MrcItem mrcItem = this.mrcItem;
                // Holds on the path from openCategoryUpdate, because findCta returns null when
                // there is no item. A direct call made before setData would throw here.
                Intrinsics.checkNotNull(mrcItem);
                hotelMrcListener.onRequestClick(BooleanUtils.orZero(mrcItem.getCategoryId()), requestUrlBody);
            }
        }
    }

    /**
     * Sold out takes priority over selection and removes the button's click listener.
     */
    public final void updateSelectionState(boolean isSelected, boolean isSoldOut, String soldOutText) {
        // The 4dp corner radius is converted to pixels once and shared by all three background
        // variants below.
        int dpToPx = AppUtils2.dpToPx(4.0f);
        HotelMrcRowItemBinding backgroundBinding = null;
        // Sold out: the button loses its click listener, selectedIcon is hidden and the given text
        // is shown in grey. The method returns early, so the selected and unselected styling never
        // applies.
        if (isSoldOut) {
            HotelMrcRowItemBinding iconBinding = this.binding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                iconBinding = null;
            }
            iconBinding.selectButton.buttonContainer.setOnClickListener(null);
            iconBinding.selectButton.selectedIcon.setVisibility(View.GONE);
            HotelMrcRowItemBinding textBinding = this.binding;
            if (textBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                textBinding = null;
            }
            textBinding.selectButton.buttonText.setText(soldOutText);
            HotelMrcRowItemBinding colorBinding = this.binding;
            if (colorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                colorBinding = null;
            }
            colorBinding.selectButton.buttonText.setTextColor(ResourceUtils.getColor(R.color.grey_calender_text));
            HotelMrcRowItemBinding soldOutBinding = this.binding;
            if (soldOutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                backgroundBinding = soldOutBinding;
            }
            backgroundBinding.selectButton.buttonContainer.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.clr_dadada), 0, ResourceUtils.getColor(R.color.action_button_grey_border), dpToPx, dpToPx, dpToPx, dpToPx));
            return;
        }
        // A selected row drops its listener, so tapping it again never reaches onClick or resends
        // the category update. An unselected row routes the tap to onClick.
        if (isSelected) {
            HotelMrcRowItemBinding clickBinding = this.binding;
            if (clickBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                clickBinding = null;
            }
            clickBinding.selectButton.buttonContainer.setOnClickListener(null);
        } else {
            HotelMrcRowItemBinding clickBinding = this.binding;
            if (clickBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                clickBinding = null;
            }
            clickBinding.selectButton.buttonContainer.setOnClickListener(this);
        }
        HotelMrcRowItemBinding stateBinding = this.binding;
        if (stateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            stateBinding = null;
        }
        stateBinding.selectButton.buttonText.setSelected(isSelected);
        // Selected and unselected rows differ in label, text colour and background, and
        // selectedIcon is visible only when the row is selected.
        if (isSelected) {
            HotelMrcRowItemBinding iconBinding = this.binding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                iconBinding = null;
            }
            iconBinding.selectButton.selectedIcon.setVisibility(View.VISIBLE);
            HotelMrcRowItemBinding textBinding = this.binding;
            if (textBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                textBinding = null;
            }
            textBinding.selectButton.buttonText.setText(ResourceUtils.getString(R.string.selected));
            HotelMrcRowItemBinding colorBinding = this.binding;
            if (colorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                colorBinding = null;
            }
            colorBinding.selectButton.buttonText.setTextColor(ResourceUtils.getColor(R.color.gray_opacity_70));
            HotelMrcRowItemBinding selectedBinding = this.binding;
            if (selectedBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                backgroundBinding = selectedBinding;
            }
            backgroundBinding.selectButton.buttonContainer.setBackground(DrawableUtils.createRoundedDrawable(0, 2, ResourceUtils.getColor(R.color.action_button_grey_border), dpToPx, dpToPx, dpToPx, dpToPx));
            return;
        }
        HotelMrcRowItemBinding iconBinding = this.binding;
        if (iconBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            iconBinding = null;
        }
        iconBinding.selectButton.selectedIcon.setVisibility(View.GONE);
        HotelMrcRowItemBinding textBinding = this.binding;
        if (textBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            textBinding = null;
        }
        textBinding.selectButton.buttonText.setText(ResourceUtils.getString(R.string.select));
        HotelMrcRowItemBinding colorBinding = this.binding;
        if (colorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            colorBinding = null;
        }
        colorBinding.selectButton.buttonText.setTextColor(ResourceUtils.getColor(R.color.white));
        HotelMrcRowItemBinding unselectedBinding = this.binding;
        if (unselectedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            backgroundBinding = unselectedBinding;
        }
        backgroundBinding.selectButton.buttonContainer.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.light_green), 0, 0, dpToPx, dpToPx, dpToPx, dpToPx));
    }

    /**
     * taxText is hidden unless pricing is inclusive and taxInfo is present.
     */
    public final void bindTaxes(Boolean isInclusivePricing, TaxInfo taxInfo) {
        if (!BooleanUtils.isTrue(isInclusivePricing) || taxInfo == null) {
            HotelMrcRowItemBinding hiddenBinding = this.binding;
            if (hiddenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                hiddenBinding = null;
            }
            hiddenBinding.taxText.setVisibility(View.GONE);
            return;
        }
        HotelMrcRowItemBinding visibleBinding = this.binding;
        if (visibleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            visibleBinding = null;
        }
        visibleBinding.taxText.setVisibility(View.VISIBLE);
        // A null or non-positive total tax shows the plain inclusive-of-taxes label. Otherwise the
        // amount is formatted into taxes_with_amount; for example, a total of 150 inserts
        // formatPrice's text for 150.
        if (taxInfo.getTotalTax() == null || taxInfo.getTotalTax() <= 0.0d) {
            HotelMrcRowItemBinding inclusiveBinding = this.binding;
            if (inclusiveBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                inclusiveBinding = null;
            }
            inclusiveBinding.taxText.setText(ResourceUtils.getString(R.string.inclusive_of_taxes));
        } else {
            String taxAmount = StringUtils4.formatPrice(taxInfo.getCurrencySymbol(), taxInfo.getTotalTax().floatValue());
            HotelMrcRowItemBinding taxBinding = this.binding;
            if (taxBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                taxBinding = null;
            }
            HotelMrcRowItemBinding amountBinding = taxBinding;
            amountBinding.taxText.setText(ResourceUtils.getFormattedString(getContext(), R.string.taxes_with_amount, taxAmount));
        }
        // A positive pre-tax price is also written straight into priceText, in addition to the
        // value the binder received from getPriceText.
        if (taxInfo.getFinalPriceWithoutTax() != null && taxInfo.getFinalPriceWithoutTax() > 0.0d) {
            String priceWithoutTax = StringUtils4.formatPrice(taxInfo.getCurrencySymbol(), taxInfo.getFinalPriceWithoutTax().floatValue());
            HotelMrcRowItemBinding priceBinding = this.binding;
            if (priceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                priceBinding = null;
            }
            priceBinding.priceText.setText(priceWithoutTax);
        }
    }

    /**
     * Called from the constructor, so binding exists before setData can run.
     */
    public final void initView() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row takes its parent's width and
        // wraps its content height.
        setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        ViewDataBinding inflatedBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.hotel_mrc_row_item, this, true);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater, R.layo\u2026mrc_row_item, this, true)");
        this.binding = (HotelMrcRowItemBinding) inflatedBinding;
    }

    /**
     * Only stores the flag; call bindData or setData afterwards to update the expanded container.
     */
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Without an item, only the expanded state, the image controls, the bottom background and the
     * bold price font are applied. With an item, missing strings are replaced by "" and a missing
     * category id by 0 before they reach the binder.
     */
    public final void bindData() {
        HotelMrcRowItemBinding itemBinding;
        List<ImageItem> images;
        MrcItem mrcItem = this.mrcItem;
        if (mrcItem != null) {
            List<ImageItem> allImages = mrcItem.getImages();
            String imageUrl = "";
            // Only the first image is used for the row's picture. A missing or empty list, or a
            // null first URL, leaves imageUrl as "".
            if (BooleanUtils.orZero(allImages == null ? null : Integer.valueOf(allImages.size())) > 0) {
                List<ImageItem> itemImages = mrcItem.getImages();
                Intrinsics.checkNotNull(itemImages);
                String firstImageUrl = itemImages.get(0).getImageUrl();
                if (firstImageUrl != null) {
                    imageUrl = firstImageUrl;
                }
            }
            HotelMrcRowItemBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                itemBinding = null;
            } else {
                itemBinding = currentBinding;
            }
            String name = mrcItem.getName();
            String oneLiner = mrcItem.getOneLiner();
            String slasherPrice = mrcItem.getSlasherPrice();
            itemBinding.setItemBinder(new HotelMrcItemBinder(name == null ? "" : name, imageUrl, BooleanUtils.orZero(mrcItem.getCategoryId()), oneLiner == null ? "" : oneLiner, slasherPrice == null ? "" : slasherPrice, getPriceText(mrcItem.isTaxExclusiveEnabled(), mrcItem.getTaxInfo()), BooleanUtils.isTrue(mrcItem.isSelected()), String.valueOf(mrcItem.getMaxAllowedOccupancy())));
            boolean isSelected = BooleanUtils.isTrue(mrcItem.isSelected());
            boolean isSoldOut = BooleanUtils.isTrue(mrcItem.isSoldOut());
            String soldOutText = mrcItem.getSoldOutText();
            // Sold-out text defaults to "", so updateSelectionState never receives null.
            updateSelectionState(isSelected, isSoldOut, soldOutText == null ? "" : soldOutText);
            // Loads the "small" sized variant of imageUrl into imageView, cropped to fit, with
            // ic_background_home as the placeholder.
            ImageRequestBuilder.with(getContext()).url(UrlImageView.toSizedUrl(imageUrl, "small")).imageView(itemBinding.imageView).placeholderRes(R.drawable.ic_background_home).cropToFit(true).into();
            bindAmenities(mrcItem.getAmenityList());
            bindTaxes(mrcItem.isTaxExclusiveEnabled(), mrcItem.getTaxInfo());
        }
        HotelMrcRowItemBinding expandedBinding = this.binding;
        if (expandedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            expandedBinding = null;
        }
        // 0 and 8 are View.VISIBLE and View.GONE.
        expandedBinding.expandedContainer.setVisibility(this.expanded ? 0 : 8);
        MrcItem currentItem = this.mrcItem;
        // With fewer than two images the more-images control is hidden and the click listeners
        // are removed.
        if (BooleanUtils.orZero((currentItem == null || (images = currentItem.getImages()) == null) ? null : Integer.valueOf(images.size())) > 1) {
            HotelMrcRowItemBinding moreImagesBinding = this.binding;
            if (moreImagesBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                moreImagesBinding = null;
            }
            moreImagesBinding.moreImagesView.setVisibility(View.VISIBLE);
            HotelMrcRowItemBinding moreImagesClickBinding = this.binding;
            if (moreImagesClickBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                moreImagesClickBinding = null;
            }
            moreImagesClickBinding.moreImagesView.setOnClickListener(this);
            HotelMrcRowItemBinding imageClickBinding = this.binding;
            if (imageClickBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                imageClickBinding = null;
            }
            imageClickBinding.imageView.setOnClickListener(this);
        } else {
            HotelMrcRowItemBinding hideImagesBinding = this.binding;
            if (hideImagesBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                hideImagesBinding = null;
            }
            hideImagesBinding.moreImagesView.setVisibility(View.GONE);
            hideImagesBinding.moreImagesView.setOnClickListener(null);
            hideImagesBinding.imageView.setOnClickListener(null);
        }
        HotelMrcRowItemBinding bottomBinding = this.binding;
        if (bottomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bottomBinding = null;
        }
        // Rebuilt on every bind, using 1dp and 4dp values converted to pixels.
        bottomBinding.bottomContainer.setBackground(DrawableUtils.createRoundedDrawable(0, AppUtils2.dpToPx(1.0f), ResourceUtils.getColor(R.color.grey_opacity_8), 0, 0, AppUtils2.dpToPx(4.0f), AppUtils2.dpToPx(4.0f)));
        HotelMrcRowItemBinding priceBinding = this.binding;
        if (priceBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            priceBinding = null;
        }
        FontManager.applyBoldTypeface(priceBinding.priceText);
    }

    /**
     * Dispatches by view id. The select button's container sends the category update, and the
     * more-images view or the image opens the image CTA. A null view or any other id is ignored.
     * Only updateSelectionState and bindData attach this listener, so only those views can reach
     * here.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        HotelMrcRowItemBinding clickedBinding = this.binding;
        HotelMrcRowItemBinding imageBinding = null;
        if (clickedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            clickedBinding = null;
        }
        Integer clickedId = v == null ? null : Integer.valueOf(v.getId());
        int selectButtonId = clickedBinding.selectButton.buttonContainer.getId();
        if (clickedId != null && clickedId.intValue() == selectButtonId) {
            openCategoryUpdate();
            return;
        }
        int moreImagesId = clickedBinding.moreImagesView.getId();
        boolean isImageClick;
        if (clickedId != null && clickedId.intValue() == moreImagesId) {
            isImageClick = true;
        } else {
            HotelMrcRowItemBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                imageBinding = currentBinding;
            }
            int imageId = imageBinding.imageView.getId();
            isImageClick = clickedId != null && clickedId.intValue() == imageId;
        }
        if (isImageClick) {
            openImageCta();
        }
    }

    /**
     * Rejects a null item, stores it and rebinds the whole row. Calling it again with a new item
     * refreshes every part of the view.
     */
    public final void setData(MrcItem mrcItemData) {
        Intrinsics.checkNotNullParameter(mrcItemData, "mrcItemData");
        this.mrcItem = mrcItemData;
        bindData();
    }

    /**
     * The listener is stored before initView, and initView sets binding before any caller can
     * reach setData.
     */
    public HotelMrcRowView(HotelMrcListener hotelMrcListener, Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = hotelMrcListener;
        initView();
    }
}
