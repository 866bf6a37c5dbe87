package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of the bottom dialog with a background image, its content list, a divider and the terms list (saas_bottom_dialog); ImageTermsBinding is the one the mapper builds.
 */
public abstract class BaseImageTermsBinding extends ViewDataBinding {
    public final UrlImageView imgBackground;
    public final RecyclerView reclContent;
    public final RecyclerView reclTermsCondition;
    public final View view;

    public BaseImageTermsBinding(Object bindingComponent, View root, int localFieldCount, UrlImageView imgBackground, RecyclerView reclContent, RecyclerView reclTermsCondition, View view) {
        super(bindingComponent, root, localFieldCount);
        this.imgBackground = imgBackground;
        this.reclContent = reclContent;
        this.reclTermsCondition = reclTermsCondition;
        this.view = view;
    }

    public static BaseImageTermsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseImageTermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.saas_bottom_dialog, parent, attachToParent);
    }
}
