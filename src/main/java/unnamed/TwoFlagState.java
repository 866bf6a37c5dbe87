/*
 * Holds two nullable Boolean flags and folds them into one code from 1 to 4.
 */
package unnamed;

public final class TwoFlagState {
    public final Boolean firstFlag;
    public final Boolean secondFlag;

    public TwoFlagState(Boolean firstFlag, Boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public final int getCombinedState() {
        // Each flag counts as set only when BooleanUtils.isTrue reports it so.
        boolean isFirstTrue = BooleanUtils.isTrue(this.firstFlag);
        boolean isSecondTrue = BooleanUtils.isTrue(this.secondFlag);

        // Both set gives 4, only the first gives 3, only the second gives 2, and neither gives 1.
        if (isFirstTrue && isSecondTrue) {
            return 4;
        } else if (isFirstTrue) {
            return 3;
        } else if (isSecondTrue) {
            return 2;
        } else {
            return 1;
        }
    }
}
