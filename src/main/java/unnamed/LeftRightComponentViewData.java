/*
 * Immutable pair of TextItemConfig values for a left and a right text, with value equality over
 * both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;

public final class LeftRightComponentViewData {

    public final TextItemConfig leftText;
    public final TextItemConfig rightText;

    public LeftRightComponentViewData(final TextItemConfig leftTextData ,final TextItemConfig rightTextData) {
        leftText = leftTextData;
        rightText = rightTextData;
    }

    public final TextItemConfig getLeftText() {
        return leftText;
    }

    public final TextItemConfig getRightText() {
        return rightText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LeftRightComponentViewData)) {
            return false;
        }
        final LeftRightComponentViewData other2 = (LeftRightComponentViewData) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
        // compare without throwing.
        if (!Intrinsics.areEqual(leftText, other2.leftText)) {
            return false;
        }
        if (!Intrinsics.areEqual(rightText, other2.rightText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as left * 31 + right, over the same fields equals uses, so equal
        // objects hash alike.
        int result = leftText.hashCode();
        result = result * 31 + rightText.hashCode();
        return result;
    }

    @Override
    public String toString() {
        final TextItemConfig leftText = this.leftText;
        final TextItemConfig rightText = this.rightText;
        // Labels the fields with the constructor parameter names leftTextData and rightTextData
        // rather than the field names.
        return "LeftRightComponentViewData(leftTextData=" + leftText + ", rightTextData=" + rightText + ")";
    }
}
