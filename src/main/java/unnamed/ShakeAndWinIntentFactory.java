/*
 * Builds an Intent that opens ShakeAndWinActivity, with the contest name and parent screen as
 * extras under contest_name and parent_screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lormevan.consumer.shakeandwin.view.ShakeAndWinActivity;

public class ShakeAndWinIntentFactory {
    public Intent createIntent(Context context, String contestName, String parentScreen) {
        Intent intent = new Intent(context, ShakeAndWinActivity.class);
        intent.putExtra("contest_name", contestName);
        intent.putExtra("parent_screen", parentScreen);
        return intent;
    }
}
