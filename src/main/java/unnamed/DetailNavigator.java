/*
 * Navigation helper bound to a BaseActivity. It swaps fragments into the activity's
 * container_frame and forwards messages to the activity's callback dialog. On finish, it reports a
 * result before handing off to BaseNavigator.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;

public class DetailNavigator extends BaseNavigator {

    public DetailNavigator(BaseActivity context) {
        super(context);
    }

    /**
     * Both the pop and the commit are queued on the FragmentManager, and the pop is requested
     * first, so it runs before the replacement. Passing addToBackstack records the replace under
     * an unnamed entry.
     */
    public void showFragment(BaseFragment baseFragment, boolean addToBackstack, boolean removeCurrentFragment) {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_frame, baseFragment);
        if (addToBackstack) {
            fragmentTransaction.addToBackStack(null);
        }
        if (removeCurrentFragment) {
            fragmentManager.popBackStack();
        }
        fragmentTransaction.commit();

    }


    public void showMessage(String message, LoadingDialog.Callback2 callback) {
        context.showDialogWithCallback(message, callback);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("show_instay_view", false);
        context.setResult(Activity.RESULT_OK, intent);
        super.finish();
    }
}
