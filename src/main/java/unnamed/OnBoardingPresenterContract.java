package unnamed;

/**
 * The sign-up screen's presenter as the screen holds it: the presenter contract, and the callback of
 * the form rows it hands to the field adapter.
 */
public interface OnBoardingPresenterContract extends OnBoardingContract, OnBoardingViewCallback {
}
