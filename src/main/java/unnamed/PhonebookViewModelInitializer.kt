/*
 * Supplies a new view model whenever the factory invokes it.
 */
package unnamed

object PhonebookViewModelInitializer : () -> PhoneBookDialogViewModel {
    override fun invoke(): PhoneBookDialogViewModel {
       return PhoneBookDialogViewModel()
    }


}
