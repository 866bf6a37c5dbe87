package unnamed

/**
 * What a hosted fragment asks of the activity that holds it.
 */
interface FragmentInteractionListener {

    fun onCloseRequested()
}
