package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.home.v2.model.configs.QuickNavLocalitiesWidgetConfig;

import java.util.List;

/**
 * Horizontal list of quick-navigation city cards, each with its localities.
 */
public class QuickNavLocalitiesView extends RecyclerView {

    private final QuickNavLocalitiesAdapter adapter;

    public QuickNavLocalitiesView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new QuickNavLocalitiesAdapter(context);
        setAdapter(adapter);
    }

    public void setLocalities(List<QuickNavLocalitiesWidgetConfig> localities) {
        adapter.setLocalities(localities);
    }

    public void setEventListener(QuickNavWidgetEventListener eventListener) {
        adapter.setEventListener(eventListener);
    }
}
