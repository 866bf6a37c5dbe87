/*
 * Bottom sheet that shows a booking's price breakup: a title, a list of breakup rows and an
 * optional total line. The constructor stores the data and context, sets up a lazily inflated
 * binding and calls bindData at once, so everything is bound during construction. bindData tracks
 * whether data was present in a result value and dismisses the sheet when it was not.
 */
package unnamed;

import kotlin.Unit;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPriceBreakupData;
import com.lormevan.consumer.bookingconfirmation.model.api.PriceBreakUp;
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo;

public final class PriceBreakupSheet extends BottomSheetDialogWrapper {
    public final BcpPriceBreakupData data;
    public final Context context;
    /**
     * Holds the inflated layout binding; inflation happens on first access, which bindData
     * triggers during construction.
     */
    public final Lazy binding;

    public PriceBreakupSheet(BcpPriceBreakupData data, Context mContext) {
        // The context is cast to BaseActivity, so any other context fails here with
        // ClassCastException.
        super((BaseActivity) mContext);
        this.data = data;
        this.context = mContext;
        this.binding = LazyKt.lazy(new Function0<BaseBcpPriceBreakupBinding>() {
            @Override
            public final BaseBcpPriceBreakupBinding invoke() {
                // Inflated with no parent; the root is installed via setContentView in bindData.
                return (BaseBcpPriceBreakupBinding) DataBindingUtil.inflate(LayoutInflater.from(PriceBreakupSheet.this.getContext()), R.layout.layout_bcp_price_breakup, null, false);
            }
        });
        this.bindData();
    }

    public final BaseBcpPriceBreakupBinding getBinding() {
        Object value = this.binding.getValue();
        return (BaseBcpPriceBreakupBinding) value;
    }

    public final void bindData() {
        BaseBcpPriceBreakupBinding binding = this.getBinding();
        this.setContentView(binding.getRoot());
        // Visibility 8 is GONE; the loading frame stays hidden because data is already loaded.
        binding.bcpPriceBreakupContainer.setVisibility(View.GONE);
        this.setShowClose(true);
        this.setBackVisible(false);
        // Unit means the branch found data and null means it did not; the inner and outer branches
        // reuse the same variable.
        Object result;
        if (this.data != null) {
            String heading = this.data.getHeading();
            // A missing heading falls back to the generic pricing details string.
            if (heading == null) {
                heading = this.context.getString(R.string.pricing_details);
            }

            this.setTitle(heading);
            RecyclerView recyclerView = binding.rvBcpPriceBreakup;
            Context layoutContext = recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));
            Context adapterContext = recyclerView.getContext();
            ListAdapter<PriceBreakUp, PriceBreakUpAdapter.PriceBreakUpViewHolder> adapter = new PriceBreakUpAdapter(adapterContext);
            recyclerView.setAdapter(adapter);
            // The breakup list is submitted as given to the ListAdapter.
            adapter.submitList(this.data.getPriceBreakupList());
            TitleIconCtaInfo amountData = this.data.getAmountData();
            if (amountData != null) {
                binding.tvBcpPriceBreakupAmount.setText(amountData.getTitle());
                binding.tvBcpPriceBreakupAmountValue.setText(amountData.getSubTitle());
                result = Unit.INSTANCE;
            } else {
                result = null;
            }

            // Without amount data the total label and value are hidden; the rest of the sheet
            // still shows.
            if (result == null) {
                binding.tvBcpPriceBreakupAmount.setVisibility(View.GONE);
                binding.tvBcpPriceBreakupAmountValue.setVisibility(View.GONE);
            }

            // Reaching this line means data was present, whatever the amount branch found, so the
            // sheet stays open.
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        // Null data dismisses the sheet right after its content view was set.
        if (result == null) {
            this.dismiss();
        }

    }
}
