package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of the weekly contest widget (view_contest_wdiget_soft_checkin): title, description, the
 * week chips in their scrolling header, the winners grid and its loading spinner.
 */
public abstract class GeneratedWeekBinding extends ViewDataBinding {
    public final OyoProgressBar progressBar;
    public final RecyclerView winnersList;
    public final OyoTextView description;
    public final OyoTextView title;
    public final HorizontalScrollView winnersHeader;
    public final LinearLayout weekContainer;

    public GeneratedWeekBinding(Object bindingComponent, View root, int localFieldCount, OyoProgressBar progressBar,
            RecyclerView winnersList, OyoTextView description, OyoTextView title, HorizontalScrollView winnersHeader,
            LinearLayout weekContainer) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.winnersList = winnersList;
        this.description = description;
        this.title = title;
        this.winnersHeader = winnersHeader;
        this.weekContainer = weekContainer;
    }

    /** The layout's views are merged into parent. */
    public static GeneratedWeekBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (GeneratedWeekBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_contest_wdiget_soft_checkin,
                parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
