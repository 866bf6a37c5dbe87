package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentNavigator {
    public static final FragmentNavigator INSTANCE = new FragmentNavigator();

    /**
     * Always adds a new PaymentModesFragment into container i; backStackName is checked for null
     * but is only passed as the fragment tag.
     */
    public final void addFragmentToBackStack(AppCompatActivity appCompatActivity, int i, String str) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "activity");
        Intrinsics.checkNotNullParameter(str, "backStackName");
        PaymentModesFragment paymentModesFragment = new PaymentModesFragment();
        FragmentTransaction transaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "activity.getSupportFragm\u2026ager().beginTransaction()");
        // Committed asynchronously, so the fragment is not attached yet when this returns.
        transaction.replace(i, paymentModesFragment, str).commit();
    }
}
