/*
 * Declares two no-argument callbacks, one fired on show and one on hide.
 */
package unnamed;

public interface CorrectionListener {

    void onShow();

    void onHide();

}
