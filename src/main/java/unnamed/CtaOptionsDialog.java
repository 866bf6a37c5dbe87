package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lormevan.consumer.shakeandwin.model.CtaOption;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

/**
 * Bottom sheet of reward categories: one row per option, the selected one shown in bold; a tap
 * hands the option's contest id to the listener.
 */
public class CtaOptionsDialog extends BaseBottomSheetDialog {

    public RewardsCallbacks.Listener listener;
    public List<CtaOption> options;

    public void setListener(RewardsCallbacks.Listener listener) {
        this.listener = listener;
    }

    public void setOptions(List<CtaOption> options) {
        this.options = options;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = AppUtils2.dpToPx(16);
        list.setPadding(0, padding, 0, padding);
        if (options != null) {
            for (CtaOption option : options) {
                OyoTextView row = new OyoTextView(inflater.getContext());
                row.setPadding(padding, padding, padding, padding);
                row.setText(option.getTitle());
                if (Boolean.TRUE.equals(option.getSelected())) {
                    row.setTypeface(row.getTypeface(), android.graphics.Typeface.BOLD);
                }
                row.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onCategorySelected(option.getContestId());
                    }
                });
                list.addView(row);
            }
        }
        return list;
    }
}
