/*
 * List item of view type 6 that carries corporate wallet info, a limits callback and a selection
 * flag.
 */
package unnamed;

import com.lormevan.consumer.api.model.CorporateWalletInfo;

public class CorporateWalletItem implements Typed {
    public CorporateWalletInfo info;
    public LimitsListener callback;
    public boolean selected;

    @Override
    public int getType() {
        return 6;
    }
}
