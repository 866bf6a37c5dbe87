/*
 * Shows one net banking bank entry in the payment options list and reports taps on it. The
 * constructor takes the binding from the option view and sets typefaces. bind hides the row unless
 * the item type is 2007, and otherwise bindBankItem fills in texts, logo, warning and enabled
 * state from the config. Expanding a row posts its uniqueIdentifierIndex under key 1, and each
 * holder registered by onAttached collapses its own row when the posted index differs. onAttached
 * and onDetached must therefore be called in pairs.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.v2.listener.PaymentOptionSelectionListener;
import com.lormevan.consumer.payament.v2.models.NetBankingBankItemConfig;
import com.lormevan.consumer.payament.v2.models.NetBankingDatum;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.view.GenericPaymentOptionView;

public final class ExtraOptionViewHolder extends LifecycleViewHolder implements ViewLifecycle {
	public final GenericPaymentOptionBinding binding;
	public final GenericPaymentOptionView optionView;
	public final PaymentOptionSelectionListener selectionListener;
	public final PaymentLiveDataDispatcher expandListener;
	/**
	 * Starts at -1, is replaced in bindBankItem, and is compared with the indexes that other
	 * holders post.
	 */
	public Integer uniqueIdentifierIndex;
	/**
	 * Set by bindBankItem; retry does nothing while it is null.
	 */
	public NetBankingBankItemConfig bankItemConfig;
	/**
	 * Registered under key 1 while attached. areEqual copes with null indexes, and a holder
	 * ignores the index it posted itself.
	 */
	public final DisposableObserver2<Integer> expandCallback;

	public ExtraOptionViewHolder(final GenericPaymentOptionView genericPaymentOptionView,
                                 final PaymentOptionSelectionListener selectionListener, final PaymentLiveDataDispatcher expandListener) {
		super((View) genericPaymentOptionView);
		this.expandCallback = new DisposableObserver2<Integer>() {
			@Override
			public void onChanged(final Integer t) {
				// Collapse this option when another one was expanded
				if (!Intrinsics.areEqual((Object) ExtraOptionViewHolder.this
					.uniqueIdentifierIndex, (Object) t) && ExtraOptionViewHolder.this
					.binding.expandView.isExpanded()) {
					ExtraOptionViewHolder.this.binding.expandView.collapse();
				}
			}
		};
		Intrinsics.checkNotNullParameter((Object) genericPaymentOptionView,
			"genericPaymentOptionView");
		this.optionView = genericPaymentOptionView;
		this.selectionListener = selectionListener;
		this.expandListener = expandListener;
		// The binding comes from the option view, so the holder and the view share the same child
		// views.
		this.binding = genericPaymentOptionView.getBinding$Consumer_5_10_2_chinaRelease();
		this.uniqueIdentifierIndex = -1;
		this.binding.iconText.setTypeface(FontManager.semiBoldTypeface);
		this.binding.discountText.setTypeface(FontManager.semiBoldTypeface);
		this.binding.titleText.setTypeface(FontManager.semiBoldTypeface);
	}

	/**
	 * Only ever shows the expand view; false leaves its current visibility unchanged.
	 */
	public final void setDetailsVisible(final boolean expandDetails) {
		if (expandDetails) {
			this.binding.expandView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void bind(final PaymentOptionItemConfig itemConfig, final boolean shouldShowDividerLine) {
		Intrinsics.checkNotNullParameter((Object) itemConfig, "itemConfig");
		// Any other type hides the root and skips binding, which also guards the cast to
		// NetBankingBankItemConfig below.
		if (itemConfig.getTypeInt() != 2007) {
			this.binding.getRoot()
				.setVisibility(View.GONE);
			return;
		}
		this.optionView.setCanShowDivider(shouldShowDividerLine);
		this.bindBankItem((NetBankingBankItemConfig) itemConfig);
		// A null expand flag counts as false.
		this.setDetailsVisible(BooleanUtils.booleanOrFalse(itemConfig.getExpandByDefault()));
	}

	@Override
	public void retry() {
		// Sends the last bound config to the listener again, with this holder as the lifecycle.
		// Nothing happens before bindBankItem has run or when there is no listener.
		final NetBankingBankItemConfig bankItemConfig = this.bankItemConfig;
		if (bankItemConfig != null) {
			final PaymentOptionSelectionListener selectionListener = this.selectionListener;
			if (selectionListener != null) {
				selectionListener.onPaymentOptionSelected((PaymentOptionItemConfig) bankItemConfig,
					(ViewLifecycle) this);
			}
		}
	}

	@Override
	public void onAttached() {
		final PaymentLiveDataDispatcher expandListener = this.expandListener;
		if (expandListener != null) {
			expandListener.addObserver(1, this.expandCallback);
		}
	}

	@Override
	public void onDetached() {
		final PaymentLiveDataDispatcher expandListener = this.expandListener;
		if (expandListener != null) {
			expandListener.removeObserver(1, this.expandCallback);
		}
	}

	/**
	 * When data is null, the texts bind as null and the image url is null, and the logo shows the
	 * placeholder image.
	 */
	public final void bindBankItem(final NetBankingBankItemConfig netBankingBankItemConfig) {
		this.bankItemConfig = netBankingBankItemConfig;
		String modeWarning = null;
		final NetBankingDatum data = netBankingBankItemConfig.getData();
		final GenericPaymentOptionBinding binding = this.binding;
		final TextView discountText = binding.discountText;
		final String modeName = (data == null) ? null : data.getModeName();
		discountText.setText((CharSequence) modeName);
		final TextView priceText = binding.priceText;
		final String offerDesc = (data == null) ? null : data.getOfferDesc();
		priceText.setText((CharSequence) offerDesc);
		ImageRequestBuilder.with(this.itemView.getContext())
			.url((data == null) ? null : data.getImageUrl())
			.placeholderRes(R.drawable.img_hotel_placeholder)
			.preload(true)
			.cropToFit(true)
			.imageView(binding.logoImage)
			.load();
		final CharSequence charSequence = (data == null) ?
            null : data.getModeWarning();

        // A non-empty warning goes into taxText and hides priceText. Otherwise taxText is
        // cleared and priceText shown.
        if ((charSequence == null || charSequence.length() == 0) ? false :
                true) {
			final TextView taxText = binding.taxText;
			if (data != null) {
				modeWarning = data.getModeWarning();
			}

            taxText.setText((CharSequence) modeWarning);
            binding.priceText.setVisibility(View.GONE);
        } else {
            binding.taxText.setText((CharSequence) null);
            binding.priceText.setVisibility(View.VISIBLE);
        }

        this.uniqueIdentifierIndex = netBankingBankItemConfig.getUniqueIdentifierIndex();
		binding.titleText.setText((CharSequence) netBankingBankItemConfig.getPayableAmountTitle());
		binding.iconText.refreshIcon();
		final NetBankingDatum currentData = netBankingBankItemConfig.getData();
		final Boolean disabled = (currentData == null) ? null : currentData.getDisabled();
		// Disabled rows lose the root click listener so they cannot expand, show the divider and
		// colour taxText alpha_black. Enabled rows toggle on click and use the warning colour.
		if (BooleanUtils.booleanOrFalse(disabled)) {
			binding.getRoot().setOnClickListener(null);
			binding.divider.setVisibility(View.VISIBLE);
			binding.taxText.setTextColor(ContextCompat.getColor(this.itemView.getContext(),
				R.color.alpha_black));
		} else {
			binding.getRoot()
				.setOnClickListener(view -> onToggleClick(binding, ExtraOptionViewHolder.this, view));
			binding.divider.setVisibility(View.GONE);
			binding.taxText.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.text_warning));
		}
		// This listener is set whether or not the row is disabled, so a disabled bank can still be
		// selected through its title.
		binding.titleText.setOnClickListener(view -> onBankSelected(ExtraOptionViewHolder.this,
            netBankingBankItemConfig, view));
	}

	/**
	 * Collapses an expanded row. Otherwise it expands the row and posts this holder's index under
	 * key 1 so that other registered holders collapse theirs; collapsing posts nothing.
	 */
	public static final void onToggleClick(final GenericPaymentOptionBinding $this_apply,
                                            final ExtraOptionViewHolder this$0, final View v) {
		Intrinsics.checkNotNullParameter((Object) $this_apply, "$this_apply");
		Intrinsics.checkNotNullParameter((Object) this$0, "this$0");
		if ($this_apply.expandView.isExpanded()) {
			$this_apply.expandView.collapse();
		} else {
			$this_apply.expandView.expand();
			final PaymentLiveDataDispatcher expandListener = this$0.expandListener;
			if (expandListener != null) {
				expandListener.postValue(1, this$0.uniqueIdentifierIndex);
			}
		}
	}

	/**
	 * Forwards the selection with a one-off ViewLifecycle. Its retry sends the same config again
	 * and passes itself, so every later retry repeats the same call.
	 */
	public static final void onBankSelected(final ExtraOptionViewHolder this$0,
        final NetBankingBankItemConfig $config, final View view) {
		Intrinsics.checkNotNullParameter((Object) this$0, "this$0");
		Intrinsics.checkNotNullParameter((Object) $config, "$config");
		final PaymentOptionSelectionListener selectionListener = this$0.selectionListener;
		if (selectionListener != null) {
			selectionListener.onPaymentOptionSelected((PaymentOptionItemConfig) $config,
                    new ViewLifecycle() {
                @Override
                public void retry() {
                    this$0.selectionListener
                            .onPaymentOptionSelected((PaymentOptionItemConfig) $config, this);
                }
            });
        }
    }

}
