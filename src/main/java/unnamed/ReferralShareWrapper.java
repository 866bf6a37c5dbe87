/*
 * Immutable pair of a share type and a referral share model with value-based equality. The
 * constructor rejects null for either field. equals, hashCode and toString all use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.oyowizard.model.WizardReferralShareModel;

public final class ReferralShareWrapper {

    public final String shareType;
    public final WizardReferralShareModel wizardReferralShareModel;

    public ReferralShareWrapper(String shareType,
                                WizardReferralShareModel wizardReferralShareModel) {
        // Both checks throw at construction when an argument is null, so later methods can use the
        // fields without null checks.
        Intrinsics.checkNotNullParameter(shareType, "shareType");
        Intrinsics.checkNotNullParameter(wizardReferralShareModel, "wizardReferralShareModel");
        this.shareType = shareType;
        this.wizardReferralShareModel = wizardReferralShareModel;
    }

    public final String getShareType() {
        return this.shareType;
    }

    public final WizardReferralShareModel getWizardReferralShareModel() {
        return wizardReferralShareModel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferralShareWrapper)) {
            return false;
        }
        ReferralShareWrapper referralShareWrapper = (ReferralShareWrapper) obj;
        // Intrinsics.areEqual is a null-tolerant equals comparison; fields are compared in
        // declaration order and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.shareType, referralShareWrapper.shareType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wizardReferralShareModel, referralShareWrapper.wizardReferralShareModel)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal wrappers hash alike. Neither
        // field can be null here, because the constructor checks both.
        return shareType.hashCode() * 31 + wizardReferralShareModel.hashCode();
    }

    @Override
    public String toString() {
        // The text begins with the label WizardPlusReferralShareModel, not this class's name.
        return "WizardPlusReferralShareModel(shareType=" + shareType + ", " +
                "wizardReferralShareModel=" + wizardReferralShareModel + ')';
    }
}
