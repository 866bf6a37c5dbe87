package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.lormevan.consumer.hotel_v2.model.bottomsheet.PolicyData;
import com.lormevan.consumer.ui.view.IconTextView;

/**
 * Builds one policy line: the policy's icon at the start, its text beside it.
 */
public final class PolicyItemViews {

    private PolicyItemViews() {
    }

    /**
     * textSize is in sp; iconPadding (dp) is the gap between the icon and the text.
     */
    public static View createPolicyView(PolicyData data, float textSize, float iconPadding, Context context) {
        IconTextView view = new IconTextView(context, null);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setText(data.getPolicyText());
        float iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                context.getResources().getDisplayMetrics());
        Integer iconCode = data.getIconCode();
        if (iconCode != null && iconCode > 0) {
            view.setIconsWithSize(IconUtils.getIcon(iconCode), null, null, null, iconSize, iconSize);
            view.setDrawablePadding(AppUtils2.dpToPx(iconPadding));
        }
        return view;
    }
}
