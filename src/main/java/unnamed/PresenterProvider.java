/*
 * Supplies a presenter whose type the caller chooses through the type parameter.
 */
package unnamed;

public interface PresenterProvider {
    <T> T getPresenter();
}
