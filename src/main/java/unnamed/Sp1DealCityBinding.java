package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of view_sp1_deal_city: the deal's city name over its list of cities. LayoutBindingImpl
 * builds it.
 */
public abstract class Sp1DealCityBinding extends ViewDataBinding {
    public final RecyclerView dealsList;
    public final OyoTextView cityNameText;

    public Sp1DealCityBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView dealsList,
                              OyoTextView cityNameText) {
        super(bindingComponent, root, localFieldCount);
        this.dealsList = dealsList;
        this.cityNameText = cityNameText;
    }

    public static Sp1DealCityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_sp1_deal_city, parent, attachToParent);
    }
}
