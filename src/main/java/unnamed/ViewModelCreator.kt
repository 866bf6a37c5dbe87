package unnamed

import kotlin.jvm.functions.Function0

/**
 * Passed to ViewModelFactory; each call builds a fresh WizardPlusPlansViewModel.
 */
internal object ViewModelCreator : Function0<WizardPlusPlansViewModel> {
    override fun invoke(): WizardPlusPlansViewModel = WizardPlusPlansViewModel()
}
