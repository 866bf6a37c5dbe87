package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.oyowizard.ui.WizardPrivilegeView;

/** The wizard row listing a plan's privileges (view type 10). */
public class WizardPrivilegeViewHolder extends WizardViewHolder {
    private final WizardPrivilegeView privilegeView;

    public WizardPrivilegeViewHolder(WizardPrivilegeView privilegeView, Context context, WizardListener listener) {
        super(privilegeView, context, listener);
        // Built in code, the row gets no params from a parent; it spans the list as the benefits card does.
        privilegeView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.privilegeView = privilegeView;
    }

    @Override
    public void bind(ViewTypeProvider item) {
        if (item instanceof PrivilegeListData) {
            privilegeView.bindData((PrivilegeListData) item);
        }
    }
}
