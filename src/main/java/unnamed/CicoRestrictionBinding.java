package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of hotel_cico_restriction_view, one check-in/check-out policy row of the hotel page: its title and value.
 */
public abstract class CicoRestrictionBinding extends ViewDataBinding {
    public final OyoTextView title;
    public final OyoTextView value;

    public CicoRestrictionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , OyoTextView title
            , OyoTextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.value = value;
    }

    public static CicoRestrictionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.hotel_cico_restriction_view, root, attachToRoot);
    }

    public static CicoRestrictionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.hotel_cico_restriction_view, null, false);
    }
}
