package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.results.widgets.holder.InfoWidgetsHolderView;
import com.lormevan.consumer.ui.view.IconView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of fragment_results_info_v2, the search results' empty and error screen: the info
 * widgets, icon or image, message, the two actions and the "or" row between them. NoResultBinding
 * builds it.
 */
public abstract class ResultsInfoBinding extends ViewDataBinding {
    public final View dash1;
    public final View dash2;
    public final InfoWidgetsHolderView infoView;
    public final OyoTextView primaryButton;
    public final OyoTextView secondaryButton;
    public final IconView iconView;
    public final AppCompatImageView imageView;
    public final OyoTextView titleView;
    public final OyoConstraintLayout headerView;
    public final OyoTextView orText;

    public ResultsInfoBinding(Object bindingComponent, View root, int localFieldCount, View dash1, View dash2,
                              InfoWidgetsHolderView infoView, OyoTextView primaryButton,
                              OyoTextView secondaryButton, IconView iconView, AppCompatImageView imageView,
                              OyoTextView titleView, OyoConstraintLayout headerView, OyoTextView orText) {
        super(bindingComponent, root, localFieldCount);
        this.dash1 = dash1;
        this.dash2 = dash2;
        this.infoView = infoView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.headerView = headerView;
        this.orText = orText;
    }

    public static ResultsInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_results_info_v2, parent, attachToParent);
    }
}
