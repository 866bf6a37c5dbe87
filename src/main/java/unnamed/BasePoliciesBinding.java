package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Binding base of policies_container_view: the policies heading over their list.
 */
public abstract class BasePoliciesBinding extends ViewDataBinding {
    public final LinearLayout policiesLl;
    public final TextView policyHeading;

    public BasePoliciesBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout policiesLl, TextView policyHeading) {
        super(bindingComponent, root, localFieldCount);
        this.policiesLl = policiesLl;
        this.policyHeading = policyHeading;
    }
}
