/*
 * Shows report reasons as a single-choice list of radio buttons. The adapter keeps the selected
 * row index. Each bind checks the button only when its position equals that index, and reports the
 * row's reason to the listener as selected or not. A click moves the index to the clicked row,
 * redraws the previously selected row so it unchecks, checks the clicked button directly and
 * reports the new choice. Lists go to the ListAdapter, which diffs them with the supplied
 * callback.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.hotel_v2.model.ReportReasonsModel;
import com.lormevan.consumer.ui.view.OyoRadioButton;

import java.util.List;

public final class ReportReasonsAdapter extends ListAdapter<ReportReasonsModel, ReportReasonsAdapter.ReasonViewHolder> {
    public final ReasonSelectionListener listener;
    public int selectedPosition;

    public final class ReasonViewHolder extends RecyclerView.ViewHolder {
        public final BaseReasonBinding binding;

        public ReasonViewHolder(BaseReasonBinding baseReasonBinding) {
            super(baseReasonBinding.getRoot());
            this.binding = baseReasonBinding;
        }

        /**
         * Example: with row 0 selected, tapping row 2 stores 2 and notifies row 0. Row 0's rebind
         * unchecks it and reports its reason as false, and row 2's reason is reported as true.
         */
        public static final void onReasonClick(ReportReasonsAdapter reportReasonsAdapter, ReasonViewHolder reasonViewHolder, OyoRadioButton oyoRadioButton, ReportReasonsModel reportReasonsModel, View view) {
            int previousPosition = getSelectedPosition(reportReasonsAdapter);
            setSelectedPosition(reportReasonsAdapter, reasonViewHolder.getAdapterPosition());
            reportReasonsAdapter.notifyItemChanged(previousPosition);
            oyoRadioButton.setChecked(true);
            String reason = reportReasonsModel.getReason();
            if (reason != null) {
                reportReasonsAdapter.getListener().onReasonChanged(reason, true, reportReasonsModel.isOthers());
            }
        }

        public final void bind(ReportReasonsModel reportReasonsModel, int position) {
            ReportReasonsAdapter reportReasonsAdapter = ReportReasonsAdapter.this;
            OyoRadioButton oyoRadioButton = this.binding.radioButton;
            oyoRadioButton.setText(reportReasonsModel.getReason());
            // Runs on every bind, including rebinds while scrolling, so the listener can hear the
            // same reason several times. Null reasons are never reported.
            oyoRadioButton.setChecked(getSelectedPosition(reportReasonsAdapter) == position);
            if (oyoRadioButton.isChecked()) {
                String reason = reportReasonsModel.getReason();
                if (reason != null) {
                    reportReasonsAdapter.getListener().onReasonChanged(reason, true, reportReasonsModel.isOthers());
                }
            } else {
                String reason2 = reportReasonsModel.getReason();
                if (reason2 != null) {
                    reportReasonsAdapter.getListener().onReasonChanged(reason2, false, reportReasonsModel.isOthers());
                }
            }
            // The click listener is replaced on each bind, so a recycled button always acts on the
            // model it currently shows.
            oyoRadioButton.setOnClickListener(view -> onReasonClick(reportReasonsAdapter, this, oyoRadioButton, reportReasonsModel, view));
        }
    }

    public ReportReasonsAdapter(ReasonSelectionListener listener, ItemDiffCallback<ReportReasonsModel> diffCallback) {
        super(diffCallback);
        this.listener = listener;
        // -1 means no reason is selected yet, so no bound row matches it.
        this.selectedPosition = -1;
    }

    public static final int getSelectedPosition(ReportReasonsAdapter adapter) {
        return adapter.selectedPosition;
    }

    public final ReasonSelectionListener getListener() {
        return this.listener;
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder reasonViewHolder, int position) {
        ReportReasonsModel model = getItem(position);
        reasonViewHolder.bind(model, position);
    }

    public static final void setSelectedPosition(ReportReasonsAdapter adapter, int position) {
        adapter.selectedPosition = position;
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseReasonBinding binding = BaseReasonBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ReasonViewHolder(binding);
    }

    public final void setReasons(List<ReportReasonsModel> list) {
        submitList(list);
    }
}
