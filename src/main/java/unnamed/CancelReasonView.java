/*
 * Builds a cancellation-reason form from server data: bind fills the title, subtitle and button
 * text, then turns each item of the options and bottom-detail lists into a child view chosen by
 * its type string, skipping items that yield no view. Chip selections collect in choiceMap and the
 * last text input is kept in editText; the cancel button calls submit, which hands the selected
 * chips and the typed text to the listener. Most child widgets forward their events to the same
 * HotelDetailListener, and each forward is skipped while no listener is set, so setListener should
 * run before any interaction.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.text.Editable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lormevan.consumer.R;
import com.lormevan.consumer.booking.ui.BookingCancelDiscountPopUpView;
import com.lormevan.consumer.bookingconfirmation.model.api.CancelReasonOptionsData;
import com.lormevan.consumer.bookingconfirmation.model.api.ChoiceInputData;
import com.lormevan.consumer.bookingconfirmation.model.api.ImageData;
import com.lormevan.consumer.bookingconfirmation.model.api.PrePaidDiscountItem;
import com.lormevan.consumer.bookingconfirmation.model.api.ReasonOptionChoiceInput;
import com.lormevan.consumer.bookingconfirmation.model.api.ReasonOptionCtaList;
import com.lormevan.consumer.bookingconfirmation.model.api.ReasonOptionImage;
import com.lormevan.consumer.bookingconfirmation.model.api.ReasonOptionInfo;
import com.lormevan.consumer.bookingconfirmation.model.api.ReasonOptionItem;
import com.lormevan.consumer.bookingconfirmation.model.api.ReasonOptionOffer;
import com.lormevan.consumer.bookingconfirmation.model.api.ReasonOptionTextInput;
import com.lormevan.consumer.bookingconfirmation.model.api.TextInputData;
import com.lormevan.consumer.bookingconfirmation.model.api.TitleSubtitle;
import com.lormevan.consumer.bookingconfirmation.model.api.TitleSubtitleImage;
import com.lormevan.consumer.bookingconfirmation.view.dialogs.cancellation.v2.PrePaidDiscountView;
import com.lormevan.consumer.home.v2.model.configs.TitleSubtitleImgV2WidgetConfig;
import com.lormevan.consumer.home.v2.view.TitleSubtitleImgV2WidgetView;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CancelReasonView extends FrameLayout {

    /**
     * Inflated on first access; the constructor touches it to attach the root, so later getBinding
     * calls return that same instance.
     */
    public final Lazy<CancelReasonBinding> binding =
            LazyKt.lazy(new Function0<CancelReasonBinding>() {

                @Override
                public CancelReasonBinding invoke() {
                    return CancelReasonBinding.inflate(getLayoutInflater());
                }
            });

    /**
     * Forwards retry and collapse from the title-subtitle-image widget to the listener.
     */
    public final WidgetCallback widgetCallback = new WidgetCallback() {

        @Override
        public void onRetry() {
            if (listener != null) {
                listener.onRetry();
            }
        }

        @Override
        public void onCollapse() {
            if (listener != null) {
                listener.onCollapse();
            }
        }
    };

    /**
     * A CTA chosen in the prepaid-discount view is reported to the listener as onCtaShown.
     */
    public final PrePaidDiscountView.CtaListener prepaidCallback =
            new PrePaidDiscountView.CtaListener() {
                @Override
                public void onCtaSelected(@NonNull CTA cta) {
                    if (listener != null) {
                        listener.onCtaShown(cta);
                    }
                }
            };

    /**
     * Chip text to current selection state. Entries are cleared on each bind, so only
     * selections on the current chips count at submit.
     */
    public final HashMap<String, Boolean> choiceMap = new HashMap<>();

    /**
     * Pay now turns the listener's loading state on and pay later turns it off; both tracking
     * calls report the screen type as a link click, while the cancel callbacks are ignored.
     */
    public final BookingCancelDiscountPopUpView.DiscountActionListener bookingCallback =
            new BookingCancelDiscountPopUpView.DiscountActionListener() {
        @Override
        public void onPayNowSelected() {
            if (listener != null) {
                listener.setLoading(true);
            }
        }

        @Override
        public void onPayLaterSelected() {
            if (listener != null) {
                listener.setLoading(false);
            }
        }

        @Override
        public void onCancelBookingSelected() {
            // do nothing
        }

        @Override
        public void trackPayNowAction(String screenType) {
            if (listener != null) {
                listener.onLinkClicked(screenType);
            }
        }

        @Override
        public void trackPayLaterAction(String screenType) {
            if (listener != null) {
                listener.onLinkClicked(screenType);
            }
        }

        @Override
        public void trackCancelAction(String screenType) {
            // do nothing
        }
    };

    /**
     * Points at the input field of the most recently built text-input item; stays null if none was
     * built, and submit then sends null text.
     */
    public OyoEditText editText;
    /**
     * Set through setListener and null until then; every forward in this class checks for null
     * first.
     */
    public HotelDetailListener listener;

    public CancelReasonView(@NonNull Context context) {
        super(context);

        // Triggers the lazy inflation, so the form layout becomes this frame's child.
        addView(getBinding().getRoot());
    }

    private CancelReasonBinding getBinding() {
        return binding.getValue();
    }

    private LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getContext());
    }

    /**
     * Dispatches on the item's type string. If the item's class does not match its type, the
     * builder gets null and returns null, except for title_subtitle_img_v2, which still builds a
     * widget with null data. Null or unknown types also give null, and bind skips those.
     */
    public final View createItemView(ReasonOptionItem item) {
        String type = item.getType();
        if (type == null) {
            return null;
        }
        switch (type) {
            case "option":
                return createChoiceView(item instanceof ReasonOptionChoiceInput
                        ? (ReasonOptionChoiceInput) item : null);

            case "image":
                return createImageView(item instanceof ReasonOptionImage
                        ? (ReasonOptionImage) item : null);

            case "info":
                return createInfoView(item instanceof ReasonOptionInfo
                        ? (ReasonOptionInfo) item : null);

            case "text_input":
                return createTextInputView(item instanceof ReasonOptionTextInput
                        ? (ReasonOptionTextInput) item : null);

            case "offer":
                return createOfferView(item instanceof ReasonOptionOffer
                        ? (ReasonOptionOffer) item : null);

            case "prepaid_discount":
                // Cast without a type check, unlike the other cases, so this type must always
                // arrive as a PrePaidDiscountItem.
                return createPrepaidDiscountView((PrePaidDiscountItem) item);

            case "cta_list":
                return createCtaListView(item instanceof ReasonOptionCtaList
                        ? (ReasonOptionCtaList) item : null);

            case "title_subtitle_img_v2":
                return createTitleSubtitleImageView(item instanceof TitleSubtitleImage
                        ? (TitleSubtitleImage) item : null);

        }
        return null;
    }

    /**
     * Asks the listener to refresh each time one of these views is built, which happens on every
     * bind that contains a prepaid_discount item.
     */
    public final View createPrepaidDiscountView(PrePaidDiscountItem item) {
        PrePaidDiscountView targetView = new PrePaidDiscountView(getContext());
        targetView.bindItem(item);
        targetView.setListener(prepaidCallback);

        if (listener != null) {
            listener.onRefresh();
        }

        return targetView;
    }

    /**
     * Returns null when there are no options, so no empty chip row is added. Each lambda captures
     * the chip's own text, which becomes its key in choiceMap.
     */
    public final View createChoiceView(ReasonOptionChoiceInput item) {
        ChoiceInputData data = item != null ? item.getData() : null;
        List<String> options = data != null ? data.getOptions() : null;
        List<String> list = CollectionUtils3.toList(options != null ? options : EmptyLists.empty());
        if (list.isEmpty()) {
            return null;
        } else {
            ReasonOptionChoicesBinding binding =
                    ReasonOptionChoicesBinding.inflate(getLayoutInflater());
            for (String choice : list) {
                // Inflated against the chips layout so it gets that layout's params, but not
                // attached, so the addView call below adds it exactly once; a root that is not a
                // text chip is dropped.
                View view = getLayoutInflater().inflate(R.layout.view_bcp_chip,
                        binding.choicesLayout, false);

                if (view instanceof OyoTextView) {
                    OyoTextView chip = (OyoTextView) view;
                    chip.setText(choice);
                    chip.setOnClickListener((view1) -> onChipClick(choice, chip, view1));

                    binding.choicesLayout.addView(chip);
                }
            }

            return binding.getRoot();
        }
    }

    /**
     * Toggles the chip's entry, counting a missing entry as false: the first tap on "Too far"
     * stores true and turns it blue, and a second tap stores false and restores the dark text and
     * unselected background. Two chips with the same text share one entry.
     */
    private void onChipClick(String choice, OyoTextView chip, View view) {
        boolean isSelected = !BooleanUtils.isTrue(choiceMap.get(choice));
        choiceMap.put(choice, isSelected);

        chip.setTextColor(ResourceUtils.getColor(chip.getContext(),
                isSelected ? R.color.text_link_blue : R.color.text_darker));
        chip.setSheetColor(ResourceUtils.getColor(chip.getContext(),
                isSelected ? R.color.filter_selected_bg_blue : R.color.filter_deselect_bg));
    }

    /**
     * Returns null without offer data; otherwise binds the data with the flag set to true and
     * routes the popup's actions to bookingCallback.
     */
    public final View createOfferView(ReasonOptionOffer item) {
        OfferData data = item != null ? item.getData() : null;
        if (data == null) {
            return null;
        } else {
            BookingCancelDiscountPopUpView popUpView =
                    new BookingCancelDiscountPopUpView(getContext());
            popUpView.bindData(data, true);
            popUpView.setInteractionListener(this.bookingCallback);
            return popUpView;
        }
    }

    public final View createImageView(ReasonOptionImage item) {
        ImageData data = item != null ? item.getData() : null;
        String imageUrl = data != null ? data.getImageUrl() : null;
        if (imageUrl == null) {
            return null;
        } else {
            ReasonOptionImageBinding binding =
                    ReasonOptionImageBinding.inflate(getLayoutInflater());
            // Loads the image from its URL into the item's image view, bypassing the cache.
            ImageRequestBuilder.with(getContext())
                    .skipCache(true)
                    .url(imageUrl)
                    .imageView(binding.imageView)
                    .into();
            return binding.getRoot();
        }
    }

    public final View createInfoView(ReasonOptionInfo item) {
        TitleSubtitle data = item != null ? item.getData() : null;
        if (data == null) {
            return null;
        } else {
            ReasonOptionInfoBinding binding =
                    ReasonOptionInfoBinding.inflate(getLayoutInflater());
            // The title is shown in secondaryText and the subtitle in primaryText.
            binding.secondaryText.setText(data.getTitle());
            binding.primaryText.setText(data.getSubtitle());
            return binding.getRoot();
        }
    }

    public final View createTextInputView(ReasonOptionTextInput item) {
        TextInputData data = item != null ? item.getData() : null;
        if (data == null) {
            return null;
        } else {
            ReasonOptionTextInputBinding binding =
                    ReasonOptionTextInputBinding.inflate(getLayoutInflater());
            binding.inputField.setHint(data.getHintText());
            // Replaces any earlier field, so with several text-input items only the last one's
            // text reaches submit.
            this.editText = binding.inputField;
            return binding.getRoot();
        }
    }

    /**
     * A null CTA list gives no view; an empty one gives an empty container.
     */
    public final View createCtaListView(ReasonOptionCtaList item) {
        List<CTA> actions = item != null ? item.getData() : null;
        if (actions == null) {
            return null;
        } else {
            ViewReasonOptionCtaListBinding binding =
                    ViewReasonOptionCtaListBinding.inflate(getLayoutInflater());
            List<CTA> list = CollectionUtils3.toList(actions);
            for (CTA cta : list) {
                CtaItemBinding ctaBinding = CtaItemBinding.inflate(getLayoutInflater());
                Integer iconCode = cta.getIconCode();
                if (iconCode != null) {
                    int icon = iconCode.intValue();
                    // The icon code is mapped through IconUtils to a string resource, which is
                    // then set as the icon.
                    ctaBinding.icon.setIcon(getContext().getString(IconUtils.getIcon(icon).iconId));
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space in the row.
                    ctaBinding.icon.setVisibility(View.INVISIBLE);
                }
                ctaBinding.title.setText(cta.getTitle());

                ctaBinding.getRoot()
                        .setOnClickListener(v -> onCtaClick(cta, v));
                binding.root.addView(ctaBinding.getRoot());
            }
            return binding.getRoot();
        }
    }

    /**
     * Unlike the other builders, this one never returns null; missing data reaches the config as
     * null, with an empty second argument.
     */
    public final View createTitleSubtitleImageView(TitleSubtitleImage item) {
        TitleSubtitleImgV2WidgetView targetView = new TitleSubtitleImgV2WidgetView(getContext());
        TitleSubtitleImgV2WidgetConfig config = new TitleSubtitleImgV2WidgetConfig(
                null == item ? null : item.getData(), "");

        // The plugin routes the widget's retry and collapse events to widgetCallback.
        config.setPlugin(new TitleSubtitleWidgetPlugin(widgetCallback));

        targetView.bind(config);

        // Adds the 16dp dimension above and below, with no side padding.
        int dp16 = (int) ResourceUtils.getDimension(R.dimen.padding_dp_16);
        targetView.setPadding(0, dp16, 0, dp16);

        return targetView;
    }

    private void onCtaClick(CTA cta, View it) {
        if (listener != null) {
            listener.onCtaClicked(cta);
        }
    }

    private void onCancelClick(View it) {
        submit();
    }

    /**
     * Collects each chip text whose entry is true, in HashMap iteration order rather than
     * on-screen order, plus the current text of editText, or null when there is no text input; the
     * listener receives both through showGalleryImages. With no chips ticked, the list is empty,
     * not null.
     */
    public final void submit() {
        Iterable<Map.Entry<String, Boolean>> entries = choiceMap.entrySet();
        ArrayList<String> selections = new ArrayList<>();

        for (Map.Entry<String, Boolean> it : entries) {
            // Entries written by onChipClick are never null, so unboxing here does not meet a null
            // from that path.
            if (it.getValue()) {
                String str = it.getKey();
                if (str != null) {
                    selections.add(str);
                }
            }
        }

        String text = null;

        if (editText != null) {
            Editable editable = editText.getText();
            text = null == editable ? null : editable.toString();
        }

        if (listener != null) {
            listener.showGalleryImages(selections, text);
        }
    }

    /**
     * Each call rebuilds the form. Full-screen mode stretches the content to the parent's height,
     * enlarges the title to 24sp and paints both layouts white; otherwise the root gets 16dp
     * padding on every side.
     */
    public final void bind(@NotNull CancelReasonOptionsData viewData, boolean isFullScreen) {
        CancelReasonBinding binding = getBinding();
        if (isFullScreen) {
            binding.contentLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.contentLayout.setBackgroundColor(
                    ResourceUtils.getColor(R.color.white));
            binding.rootLayout.setBackgroundColor(
                    ResourceUtils.getColor(R.color.white));
        } else {
            getBinding().getRoot().setPadding(AppUtils2.dpToPx(16), AppUtils2.dpToPx(16),
                    AppUtils2.dpToPx(16), AppUtils2.dpToPx(16));
        }

        binding.titleText.setText(viewData.getTitle());
        binding.subtitleText.setText(viewData.getSubtitle());

        binding.cancelButton.setText(viewData.getCancelButtonText());

        // Clearing the views and choiceMap together keeps old chips and their selections from
        // surviving a rebind.
        binding.optionsContainer.removeAllViews();
        choiceMap.clear();

        List<ReasonOptionItem> options = viewData.getOptions();
        List<ReasonOptionItem> list =
                CollectionUtils3.toList(options != null ? options : EmptyLists.empty());

        // Items whose builder returns null are skipped, so unknown types add nothing.
        for (ReasonOptionItem item : list) {
            View targetView = createItemView(item);
            if (targetView != null) {
                binding.optionsContainer.addView(targetView);
            }
        }

        // Bottom details go through the same builder, so any item type works in either list.
        binding.bottomDetailsContainer.removeAllViews();
        List<ReasonOptionItem> bottomDetailList = viewData.getBottomDetailList();
        List<ReasonOptionItem> bList = CollectionUtils3
                .toList(bottomDetailList != null ? bottomDetailList : EmptyLists.empty());

        for (ReasonOptionItem item2 : bList) {
            View targetView = createItemView(item2);
            if (targetView != null) {
                binding.bottomDetailsContainer.addView(targetView);
            }
        }

        // Set on each bind; the new click listener replaces the previous one, so repeated binds
        // still submit once per tap.
        binding.cancelButton.setOnClickListener(v -> {
            onCancelClick(v);
        });
    }

    public final void setListener(@NonNull HotelDetailListener listener) {
        this.listener = listener;
    }
}
