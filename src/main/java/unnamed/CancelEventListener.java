/*
 * Callback that receives a CancelEvent and extends the ContactSyncer contract.
 */
package unnamed;

public interface CancelEventListener extends ContactSyncer {

    void onEvent(CancelEvent event);

}
