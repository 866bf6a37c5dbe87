/*
 * Supplies a new view model whenever the factory invokes it.
 */
package unnamed

object PhonebookViewModelInitializer : () -> PhoneBookNudgeViewModel {
    override fun invoke(): PhoneBookNudgeViewModel {
       return PhoneBookNudgeViewModel()
    }


}
