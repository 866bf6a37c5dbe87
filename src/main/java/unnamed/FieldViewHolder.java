/*
 * Wraps one FieldView as a RecyclerView row and passes binding calls straight to it: bindField
 * hands over the field, its index and the callback, and setFieldStates hands over two verification
 * flags.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.social_login.models.UserDetailFields;
import com.lormevan.consumer.social_login.onboarding.view.FieldView;

public final class FieldViewHolder extends RecyclerView.ViewHolder {
    public final FieldView fieldView;

    public FieldViewHolder(FieldView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.fieldView = view;
    }


    public final void bindField(UserDetailFields field, int index, OnBoardingViewCallback endIconClickListener) {
        this.fieldView.bind(field, index, endIconClickListener);
    }

    /**
     * The flags are boxed Booleans, so null can reach updateVerifyVisibility; how null is treated
     * depends on FieldView.
     */
    public final void setFieldStates(Boolean isPrefilledAndVerified,
                                     Boolean isUserEnteredAndVerified) {
        this.fieldView.updateVerifyVisibility(isPrefilledAndVerified, isUserEnteredAndVerified);
    }


}
