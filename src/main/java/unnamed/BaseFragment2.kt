package unnamed

import android.os.Bundle

/**
 * The search landing's autocomplete screen as the landing sees it: it takes the landing as its
 * calendar listener and the text typed in the landing's search tab.
 */
abstract class BaseFragment2 : BaseFragment() {

    abstract fun onBottomSheetAction(provider: CalendarListener)

    abstract fun onTabAction(searchText: String, addDelay: Boolean)

    /** Makes the autocomplete screen with the landing's search arguments. */
    class Factory {
        fun newInstance(args: Bundle): BaseFragment2 {
            val fragment = AutocompleteFragment()
            fragment.arguments = args
            return fragment
        }
    }

    companion object {
        @JvmField
        val FACTORY = Factory()

        fun create(args: Bundle): BaseFragment2 = FACTORY.newInstance(args)
    }
}
