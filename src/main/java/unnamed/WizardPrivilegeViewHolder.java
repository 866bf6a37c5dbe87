package unnamed;

import android.content.Context;

import com.lormevan.consumer.oyowizard.ui.WizardPrivilegeView;

/** The wizard row listing a plan's privileges (view type 10). */
public class WizardPrivilegeViewHolder extends WizardViewHolder {
    private final WizardPrivilegeView privilegeView;

    public WizardPrivilegeViewHolder(WizardPrivilegeView privilegeView, Context context, WizardListener listener) {
        super(privilegeView, context, listener);
        this.privilegeView = privilegeView;
    }

    @Override
    public void bind(ViewTypeProvider item) {
        if (item instanceof PrivilegeListData) {
            privilegeView.bindData((PrivilegeListData) item);
        }
    }
}
