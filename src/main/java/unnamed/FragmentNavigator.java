/*
 * Stateless singleton that swaps a fresh PaymentModesFragment into a container of the given
 * activity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentNavigator {
    public static final FragmentNavigator INSTANCE = new FragmentNavigator();

    public final void addFragmentToBackStack(AppCompatActivity activity, int containerId, String backStackName) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(backStackName, "backStackName");
        PaymentModesFragment paymentModesFragment = new PaymentModesFragment();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "activity.getSupportFragm\u2026ager().beginTransaction()");
        // backStackName is passed only as the fragment tag. No addToBackStack call is made, and
        // commit schedules the replacement rather than running it at once.
        transaction.replace(containerId, paymentModesFragment, backStackName).commit();
    }
}
