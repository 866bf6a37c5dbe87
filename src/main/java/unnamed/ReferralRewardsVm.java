/*
 * Holds a nullable title and a required reward list, with equals, hashCode and toString derived
 * from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReferralRewardsVm {
    public final String title;
    public final List<ReferralRewardVm> rewardVmList;

    public ReferralRewardsVm(String title, List<ReferralRewardVm> rewardVmList) {
        // A null list fails here at once, while the title may be null.
        Intrinsics.checkNotNullParameter(rewardVmList, "rewardVmList");
        this.title = title;
        this.rewardVmList = rewardVmList;
    }

    public final List<ReferralRewardVm> getRewardVmList() {
        return this.rewardVmList;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReferralRewardsVm)) {
            return false;
        }
        ReferralRewardsVm other = (ReferralRewardsVm) o;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardVmList, other.rewardVmList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String titleValue = this.title;
        // A null title counts as 0. For example, a null title with an empty list gives 0 * 31 + 1
        // = 1, since an empty List hashes to 1. The list's hash depends on its current elements.
        return ((titleValue == null ? 0 : titleValue.hashCode()) * 31) + this.rewardVmList.hashCode();
    }

    @Override
    public String toString() {
        return "ReferralRewardsVm(title=" + ((Object) this.title) + ", rewardVmList=" + this.rewardVmList + ')';
    }
}
