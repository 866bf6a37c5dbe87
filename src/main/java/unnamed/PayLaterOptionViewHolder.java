/*
 * Manages one pay-later option row placed directly inside a parent view group. The row layout is
 * inflated lazily into the parent, and the constructor triggers that at once. bindOption records
 * the row's position and sets its texts and click handlers. Any click enables the row and reports
 * that position to the listener, and a shared active-position LiveData then checks and enables
 * only the row whose position matches.
 */
package unnamed;

import kotlin.Lazy;

import androidx.lifecycle.LifecycleOwner;

import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.payament.v2.models.PayLaterOptionInfo;
import com.lormevan.consumer.payament.v2.view.PayLaterOptionContainerView;

public final class PayLaterOptionViewHolder implements View.OnClickListener {
    public final Lazy binding$delegate;
    public final PayLaterOptionContainerView.ItemSelectionListener optionListener;
    public final ViewGroup parentView;
    public int selectedPosition;

    public PayLaterOptionViewHolder(ViewGroup parentViewGroup, PayLaterOptionContainerView.ItemSelectionListener payLaterOptionSelectionListener, LiveData<Integer> activePositionLiveData, LifecycleOwner parentLifecycleOwner) {
        Intrinsics.checkNotNullParameter(parentViewGroup, "parentViewGroup");
        Intrinsics.checkNotNullParameter(payLaterOptionSelectionListener, "payLaterOptionSelectionListener");
        Intrinsics.checkNotNullParameter(activePositionLiveData, "activePositionLiveData");
        Intrinsics.checkNotNullParameter(parentLifecycleOwner, "parentLifecycleOwner");
        this.parentView = parentViewGroup;
        this.optionListener = payLaterOptionSelectionListener;
        // -1 means no position is bound yet, so no real index (0 or more) from the LiveData
        // matches until bindOption runs.
        this.selectedPosition = -1;
        // Inflates the item layout into the parent view on first access
        final class BindingInitializer extends Lambda<PaylaterOptionItemBinding> implements Function0<PaylaterOptionItemBinding> {
            @Override
            public final PaylaterOptionItemBinding invoke() {
                PaylaterOptionItemBinding binding = PaylaterOptionItemBinding.inflate(LayoutInflater.from(getParentView(PayLaterOptionViewHolder.this).getContext()), getParentView(PayLaterOptionViewHolder.this), true);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026), parentViewGroup, true)");
                return binding;
            }

            public BindingInitializer() {
                super(0);
            }
        }
        this.binding$delegate = LazyKt.lazy(new BindingInitializer());
        // Reading the binding here forces the lazy inflation, so the row joins the parent during
        // construction and starts disabled.
        PaylaterOptionItemBinding binding = getBinding();
        binding.rootLayout.setEnabled(false);
        binding.subtitleView.setTypeface(FontManager.semiBoldTypeface);
        // The observer is tied to the given lifecycle owner, so updates stop once that owner is
        // destroyed.
        activePositionLiveData.observe(parentLifecycleOwner, activePosition -> onActivePositionChanged(this, activePosition));
    }

    public static final void onActivePositionChanged(PayLaterOptionViewHolder this$0, Integer activePosition) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PaylaterOptionItemBinding binding = this$0.getBinding();
        boolean enabled = true;
        // Checking and enabling both need a non-null active position equal to this row's position.
        // For example, with selectedPosition 2, an active value of 2 checks and enables the row,
        // while 1 or null unchecks and disables it.
        binding.optionRadio.setChecked(activePosition != null && this$0.selectedPosition == activePosition.intValue());
        ViewGroup viewGroup = binding.rootLayout;
        if (activePosition == null || this$0.selectedPosition != activePosition.intValue()) {
            enabled = false;
        }
        viewGroup.setEnabled(enabled);
    }

    public static final ViewGroup getParentView(PayLaterOptionViewHolder holder) {
        return holder.parentView;
    }

    public final PaylaterOptionItemBinding getBinding() {
        return (PaylaterOptionItemBinding) this.binding$delegate.getValue();
    }

    public final void notifyOptionSelected() {
        // Enables the row right away, then reports the bound position, which is still -1 if
        // bindOption has not run.
        getBinding().rootLayout.setEnabled(true);
        this.optionListener.onItemSelected(this.selectedPosition);
    }

    public final void bindOption(PayLaterOptionInfo option, int position) {
        Intrinsics.checkNotNullParameter(option, "option");
        this.selectedPosition = position;
        PaylaterOptionItemBinding binding = getBinding();
        // The option title goes into the subtitle view and the description into the title view.
        binding.subtitleView.setText(option.getTitle());
        binding.titleView.setText(option.getDescription());
        // All three views share this holder as their click listener, so a click on any of them
        // selects the option.
        binding.subtitleView.setOnClickListener(this);
        binding.titleView.setOnClickListener(this);
        binding.optionRadio.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        notifyOptionSelected();
    }
}
