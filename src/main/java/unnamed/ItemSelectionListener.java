/*
 * Callback that receives a selected value together with a tag string.
 */
package unnamed;

public interface ItemSelectionListener {

    void onDataSelected(String val, String tag);

}
