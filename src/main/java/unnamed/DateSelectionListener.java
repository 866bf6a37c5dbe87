/*
 * Callback that receives a single selected Date.
 */
package unnamed;

import java.util.Date;

public interface DateSelectionListener {
    void onDateSelected(Date date);
}
