/*
 * Holds one wallet section's booking entries, in a list that starts empty rather than null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WalletSection {

    public List<BookingInfo2> items = new ArrayList<>();

}
