package unnamed;

import com.lormevan.consumer.base.Interactor;

/** Sends the membership wizard's requests through the app's request queue. */
public class WizardNetworkDataSource extends Interactor {
}
