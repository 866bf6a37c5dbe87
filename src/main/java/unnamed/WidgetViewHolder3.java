/*
 * View holder that sizes its host view to match the parent's width (-1) and to wrap its content
 * height (-2).
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class WidgetViewHolder3 extends BaseViewHolder2 {
    public WidgetViewHolder3(WidgetHost host) {
        super(host);
        host.getView().setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
    }
}
