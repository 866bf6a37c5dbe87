package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the membership wizard page; it binds the item the adapter hands it and reports taps to the listener. */
public abstract class WizardViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final WizardListener listener;

    public WizardViewHolder(View view, Context context, WizardListener listener) {
        super(view);
        this.context = context;
        this.listener = listener;
    }

    public abstract void bind(ViewTypeProvider item);
}
