package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentNavigator {
    public static final FragmentNavigator INSTANCE = new FragmentNavigator();

    /**
     * Always adds a new PaymentModesFragment into container i; backStackName is checked for null
     * but is only passed as the fragment tag.
     */
    public final void addFragmentToBackStack(AppCompatActivity appCompatActivity, int i, String str) {
        NullChecks.checkParameterNotNull(appCompatActivity, "activity");
        NullChecks.checkParameterNotNull(str, "backStackName");
        PaymentModesFragment paymentModesFragment = new PaymentModesFragment();
        FragmentTransaction transaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
        NullChecks.checkExpressionNotNull(transaction, "activity.getSupportFragm\u2026ager().beginTransaction()");
        // Committed asynchronously, so the fragment is not attached yet when this returns.
        transaction.u(i, paymentModesFragment, str).k();
    }
}
