/*
 * Supplies a new WizardPlusPlansViewModel each time it is invoked as a function.
 */
package unnamed

internal object ViewModelCreator : () -> WizardPlusPlansViewModel {
    override fun invoke(): WizardPlusPlansViewModel = WizardPlusPlansViewModel()
}
