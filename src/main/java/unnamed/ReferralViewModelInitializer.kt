/*
 * Builds a fresh ReferralNudgeViewModel each time it is invoked.
 */
package unnamed

object ReferralViewModelInitializer : () -> ReferralNudgeViewModel {
    override fun invoke(): ReferralNudgeViewModel = ReferralNudgeViewModel(
    )
}
