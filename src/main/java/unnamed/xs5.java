package unnamed;

import android.content.Context;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

public class xs5 {
    /**
     * Calls PlayCoreDialogWrapperActivity.a with the context, builds er8 from mu8.a's result, and
     * returns it wrapped in review c as ws5.
     */
    public static ws5 a(Context context) {
        PlayCoreDialogWrapperActivity.a(context);
        Context packageContext = mu8.a(context);
        er8 reviewService = new er8(packageContext);
        return new com.google.android.play.core.review.c(reviewService);
    }
}
