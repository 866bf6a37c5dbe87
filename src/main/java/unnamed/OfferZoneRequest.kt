package unnamed

/**
 * What the offer zone view model tells its screen: the widgets have loaded, or back was pressed.
 * The plain request asks for nothing more.
 */
open class OfferZoneRequest {

    open fun onDataLoaded() {
    }

    open fun onBackPressed() {
    }
}
