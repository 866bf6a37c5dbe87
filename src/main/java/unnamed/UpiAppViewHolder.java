/*
 * Holds one UPI app row: bind stores the app id as the view tag, and a click reads that tag back
 * and passes it to the listener.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.payament.upi.model.UpiAppModel;
import com.lormevan.consumer.payament.upi.views.UpiItemView;

public class UpiAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public UpiItemView itemView;

    public UpiRazorListener listener;

    public UpiAppViewHolder(View itemView, UpiRazorListener listener) {
        super(itemView);

        this.listener = listener;
        // The row view must be a UpiItemView, or this cast throws.
        this.itemView = (UpiItemView) itemView;
        this.itemView.setOnClickListener(this);
    }

    public void bind(UpiAppModel appModel) {
        itemView.bindApp(appModel);
        itemView.setTag(appModel.getAppId());
    }

    @Override
    public void onClick(View v) {
        // A null listener makes clicks do nothing.
        if (listener != null) {
            listener.onUpiAppSelected((String) itemView.getTag());
        }
    }
}
