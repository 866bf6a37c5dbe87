package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding base of country_list_item: the country name, its flag and the tick of the chosen one.
 */
public abstract class CountrySelectItemBindingBase extends ViewDataBinding {
    public final OyoTextView countryName;
    public final UrlImageView flagIcon;
    public final IconTextView tickIcon;

    public CountrySelectItemBindingBase(Object component, View root, int localFieldCount,
            OyoTextView countryName, UrlImageView flagIcon, IconTextView tickIcon) {
        super(component, root, localFieldCount);
        this.countryName = countryName;
        this.flagIcon = flagIcon;
        this.tickIcon = tickIcon;
    }
}
