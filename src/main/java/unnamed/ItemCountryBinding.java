package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Views of item_country: the country's flag, its name and the tick of the selected one.
 */
public final class ItemCountryBinding {
    public final View root;
    public final UrlImageView imgCountryFlag;
    public final OyoTextView txtCountryName;
    public final IconTextView icoTick;

    public ItemCountryBinding(View root) {
        this.root = root;
        this.imgCountryFlag = root.findViewById(R.id.img_country_flag);
        this.txtCountryName = root.findViewById(R.id.txt_country_name);
        this.icoTick = root.findViewById(R.id.ico_tick);
    }

    public static ItemCountryBinding inflate(LayoutInflater inflater) {
        return new ItemCountryBinding(inflater.inflate(R.layout.item_country, null, false));
    }

    public View getRoot() {
        return root;
    }
}
