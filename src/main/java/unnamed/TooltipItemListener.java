/*
 * Callback for an item's click, and for its state change with a removed flag, by position.
 */
package unnamed;

public interface TooltipItemListener {

    void onItemClick(TransportContext transportContext, int position);

    void onItemStateChanged(
            TransportContext transportContext,
            int position, boolean removed);
}
