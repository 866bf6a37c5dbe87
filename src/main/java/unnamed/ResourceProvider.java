package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lormevan.consumer.R;

/**
 * Texts for the search screens made from the app's resources, and the main-thread handler that
 * the autocomplete page delays its queries on.
 */
public class ResourceProvider extends Handler {

    public final Context context;

    public ResourceProvider(Context context) {
        super(Looper.getMainLooper());
        this.context = context;
    }

    /** "In - Out, 2 Adults, 1 Child, 1 Room"; children are named only when there are some. */
    public String formatSearchSummary(String checkInText, String checkOutText, int adultsCount,
                                      int childrenCount, int roomCount) {
        StringBuilder text = new StringBuilder();
        text.append(checkInText).append(" - ").append(checkOutText);
        text.append(", ").append(context.getResources().getQuantityString(R.plurals.adult_count_cap, adultsCount, String.valueOf(adultsCount)));
        if (childrenCount > 0) {
            text.append(", ").append(context.getResources().getQuantityString(R.plurals.child_count_cap, childrenCount, String.valueOf(childrenCount)));
        }
        text.append(", ").append(context.getResources().getQuantityString(R.plurals.room_count_cap, roomCount, String.valueOf(roomCount)));
        return text.toString();
    }

    public String getProgressDialogText(String checkInText, String checkOutText, int adultsCount,
                                        int childrenCount, int roomCount) {
        return formatSearchSummary(checkInText, checkOutText, adultsCount, childrenCount, roomCount);
    }

    public boolean isMalaysia() {
        return AppUtils.isMalaysiaCode(AbConfigManager.getInstance().getCountryCode());
    }
}
