/*
 * Base class whose protected constructor passes null to the zzb superclass constructor.
 */
package unnamed;

import com.google.android.gms.internal.icing.zzb;

public class BaseIcingEntity extends zzb {
    protected BaseIcingEntity() {
        super(null);
    }
}
