package unnamed;

import android.app.Activity;
import android.content.Context;

import com.lormevan.consumer.activity.BaseActivity;

/**
 * Leaves the date and room picker's screen; the dates it saved are read from SearchDateStore.
 */
public class CalendarPagerNavigator {
    public final BaseActivity activity;

    public CalendarPagerNavigator(BaseActivity activity) {
        this.activity = activity;
    }

    public void closeWithResult() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public Context getContext() {
        return activity;
    }
}
