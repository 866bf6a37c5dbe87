/*
 * RecyclerView view holder for a payment page item that shows a titled group of payment options as
 * a nested list. The binding and the nested adapter are created lazily by BindingFactory and
 * AdapterFactory, and the constructor forces both so the nested list is styled and attached before
 * any bind. bindItem shows the row only for item ID 1008 with a non-empty item list.
 * bindOptionsContainer fills the texts and submits the primary items. When configured, the footer
 * switches between the primary items and the primary plus secondary items.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionsContainerConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;

import java.util.List;

public final class PaymentOptionsViewHolder extends PaymentPageViewHolder {

    /**
     * Holds the nested adapter, created on the first getAdapter call and kept for the life of the
     * holder.
     */
    public final Lazy adapter;

    public final Lazy binding;

    public PaymentOptionsViewHolder(View itemView, OptionSelectionListener optionListener, PaymentLiveDataDispatcher liveDataDispatcher, AnalyticsHost analyticsHost) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.adapter = LazyKt.lazy(new AdapterFactory(optionListener, liveDataDispatcher, analyticsHost));
        this.binding = LazyKt.lazy(new BindingFactory(itemView));
        // Forces the lazy binding here; every later getBinding call returns this same instance.
        PaymentPageOptionBinding with = getBinding();
        // actionText later shows the config title and titleText the CTA title, so these faces
        // follow those roles.
        with.actionText.setTypeface(FontManager.boldTypeface);
        with.titleText.setTypeface(FontManager.semiBoldTypeface);
        // Orientation 1 is vertical; the 1dp divider is inset 16dp on each side.
        DividerItemDecoration divider = new DividerItemDecoration(itemView.getContext(), 1);
        divider.setDrawable(DrawableUtils.createDividerDrawable(itemView.getContext(), 1, R.color.clr_E9E9EB, 16, 16));
        with.optionList.addItemDecoration(divider);
        with.optionList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), 1, false));
        // This getAdapter call creates the adapter through AdapterFactory with the three listeners
        // from the constructor.
        with.optionList.setAdapter(getAdapter());
        // Focus is placed on the root of the item first. Later, restoreDescendantFocus sets how
        // focus passes between the root and its children.
        with.getRoot().requestFocus();
        with.getRoot().requestFocusFromTouch();
    }

    public final PaymentOptionsAdapter getAdapter() {
        return (PaymentOptionsAdapter) this.adapter.getValue();
    }

    public final PaymentPageOptionBinding getBinding() {
        return (PaymentPageOptionBinding) this.binding.getValue();
    }

    /**
     * Handed to the adapter with each primary list submission in bindOptionsContainer. With
     * FOCUS_BEFORE_DESCENDANTS, the root gets focus before any child.
     */
    public static final void restoreDescendantFocus(PaymentPageOptionBinding paymentPageOptionBinding) {
        // ViewGroup.FOCUS_BEFORE_DESCENDANTS
        paymentPageOptionBinding.rootLayout.setDescendantFocusability(131072);
    }

    // Toggles between the primary options and the primary plus secondary options.
    public static final void onFooterClicked(PaymentOptionsContainerConfig paymentOptionsContainerConfig, PaymentPageOptionBinding paymentPageOptionBinding, PaymentOptionsViewHolder paymentOptionsViewHolder, View view) {
        Intrinsics.checkNotNullParameter(paymentOptionsContainerConfig, "$config");
        Intrinsics.checkNotNullParameter(paymentOptionsViewHolder, "this$0");
        String collapsedText = paymentOptionsContainerConfig.getCollapsedText();
        CharSequence text = paymentPageOptionBinding.footerText.getText();
        // Compares against collapsedText, ignoring case. If the footer shows the collapsed label
        // the list expands; any other footer text makes it collapse.
        if (StringsKt.equals(collapsedText, text == null ? null : text.toString(), true)) {
            paymentPageOptionBinding.footerText.setText(paymentOptionsContainerConfig.getExpandedText());
            List<PaymentOptionItemConfig> currentList = paymentOptionsViewHolder.getAdapter().getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
            // Starts from what the adapter currently shows, not from the config, and appends the
            // secondary items. For example, 3 primary and 2 secondary items give 5 rows.
            List expandedList = CollectionUtils3.toMutableList(currentList);
            List<PaymentOptionItemConfig> secondaryItemList = paymentOptionsContainerConfig.getSecondaryItemList();
            // A null secondary list adds nothing.
            expandedList.addAll(secondaryItemList == null ? EmptyLists.emptyList() : secondaryItemList);
            ViewExtensionsKt.submitListSafely(paymentOptionsViewHolder.getAdapter(), expandedList);
        } else {
            paymentPageOptionBinding.footerText.setText(paymentOptionsContainerConfig.getCollapsedText());
            PaymentOptionsAdapter adapter = paymentOptionsViewHolder.getAdapter();
            List<PaymentOptionItemConfig> itemList = paymentOptionsContainerConfig.getItemList();
            // Collapsing resubmits the primary items from the config, which drops every secondary
            // row. A null item list is submitted as null.
            ViewExtensionsKt.submitListSafely(adapter, itemList == null ? null : CollectionUtils3.copyList(itemList));
        }
    }

    @Override
    public void bindItem(PaymentPageItemConfig itemConfig) {
        Intrinsics.checkNotNullParameter(itemConfig, "itemConfig");
        // Only ID 1008 is treated as a PaymentOptionsContainerConfig and cast. Any other item
        // hides the row and binds nothing.
        if (itemConfig.getId() != 1008) {
            getBinding().getRoot().setVisibility(View.GONE);
        } else {
            PaymentOptionsContainerConfig paymentOptionsContainerConfig = (PaymentOptionsContainerConfig) itemConfig;
            // A null or empty item list hides the row, but the texts are still bound below.
            if (AppUtils2.isNullOrEmptyCollection(paymentOptionsContainerConfig.getItemList())) {
                getBinding().getRoot().setVisibility(View.GONE);
            } else {
                getBinding().getRoot().setVisibility(View.VISIBLE);
            }
            bindOptionsContainer(paymentOptionsContainerConfig);
        }
    }

    @Override
    public void bindItemWithPayloads(PaymentPageItemConfig itemConfig, Object payload) {
        Intrinsics.checkNotNullParameter(itemConfig, "itemConfig");
        // The payload is ignored, so a partial update rebinds the whole item.
        bindItem(itemConfig);
    }

    public final void bindOptionsContainer(final PaymentOptionsContainerConfig paymentOptionsContainerConfig) {
        final PaymentPageOptionBinding binding = getBinding();
        binding.actionText.setText(paymentOptionsContainerConfig.getTitle());
        binding.priceText.setText(paymentOptionsContainerConfig.getSubtitle());
        TextView ctaView = binding.titleText;
        CTA ctaAction = paymentOptionsContainerConfig.getCtaAction();
        ctaView.setText(ctaAction != null ? ctaAction.getTitle() : null);
        binding.subtitleText.setText(paymentOptionsContainerConfig.getModeWarning());
        // When the new item list is null or empty, nothing is submitted and the adapter keeps its
        // previous list.
        if (!AppUtils2.isNullOrEmptyCollection(paymentOptionsContainerConfig.getItemList())) {
            PaymentOptionsAdapter adapter = getAdapter();
            List<PaymentOptionItemConfig> itemList = paymentOptionsContainerConfig.getItemList();
            // restoreDescendantFocus is handed over as the callback with the submitted list.
            ViewExtensionsKt.submitListSafely(adapter, itemList != null ? CollectionUtils3.copyList(itemList) : null, new Runnable() {
                @Override
                public final void run() {
                    PaymentOptionsViewHolder.restoreDescendantFocus(binding);
                }
            });
        }
        // The footer is shown only when both labels are non-empty and there are secondary items.
        // Each bind resets it to the collapsed label, so a recycled holder starts collapsed.
        if (!StringUtils4.isEmpty(paymentOptionsContainerConfig.getCollapsedText()) && !StringUtils4.isEmpty(paymentOptionsContainerConfig.getExpandedText()) && !AppUtils2.isNullOrEmptyCollection(paymentOptionsContainerConfig.getSecondaryItemList())) {
            binding.footerText.setVisibility(View.VISIBLE);
            binding.footerText.setText(paymentOptionsContainerConfig.getCollapsedText());
            // The listener captures this config and binding, so a click acts on the item bound
            // most recently.
            binding.footerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PaymentOptionsViewHolder.onFooterClicked(paymentOptionsContainerConfig, binding, PaymentOptionsViewHolder.this, view);
                }
            });
        } else {
            binding.footerText.setVisibility(View.GONE);
        }
    }
}
