package unnamed

import kotlin.jvm.functions.Function0

/**
 * Builds the view model with its nearby repository over the interactor, for use through BaseViewModelFactory.
 */
object NearbyViewModelFactory : Function0<NearbyPlacesViewModel> {
    override fun invoke(): NearbyPlacesViewModel {
        return NearbyPlacesViewModel(
            BcpNearbyRepo(
                BookingConfirmationInteractor()
            )
        )
    }
}
