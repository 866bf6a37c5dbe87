package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lormevan.consumer.hotel_v2.model.MealDetailData;

/**
 * Bottom sheet with a meal plan's details: its title and subtitle over the list of what the plan
 * includes.
 */
public class MealDetailsDialog extends BottomSheetDialog {

    private final TextView titleView;
    private final TextView subtitleView;
    private final RecyclerView itemsView;

    public MealDetailsDialog(Context context) {
        super(context);
        int padding = AppUtils2.dpToPx(16f);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(18f);
        subtitleView = new TextView(context);
        itemsView = new RecyclerView(context);
        itemsView.setLayoutManager(new LinearLayoutManager(context));
        content.addView(titleView);
        content.addView(subtitleView);
        content.addView(itemsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
    }

    public void setMealDetail(MealDetailData mealDetail) {
        titleView.setText(mealDetail.getTitle());
        titleView.setVisibility(TextUtils.isEmpty(mealDetail.getTitle()) ? android.view.View.GONE : android.view.View.VISIBLE);
        subtitleView.setText(mealDetail.getSubtitle());
        subtitleView.setVisibility(TextUtils.isEmpty(mealDetail.getSubtitle()) ? android.view.View.GONE : android.view.View.VISIBLE);
        itemsView.setAdapter(new MealDetailAdapter(getContext(), mealDetail));
    }
}
