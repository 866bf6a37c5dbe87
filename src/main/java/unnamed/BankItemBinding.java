package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;

/**
 * View binding of bank_item, one row of the net banking bank list: the bank's logo and name.
 */
public final class BankItemBinding {
    private final LinearLayout rootView;
    public final ImageView bankLogo;
    public final TextView bankNameView;

    private BankItemBinding(LinearLayout rootView, ImageView bankLogo, TextView bankNameView) {
        this.rootView = rootView;
        this.bankLogo = bankLogo;
        this.bankNameView = bankNameView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BankItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.bank_item, null, false));
    }

    public static BankItemBinding bind(View root) {
        return new BankItemBinding((LinearLayout) root, root.findViewById(R.id.bank_logo),
                root.findViewById(R.id.bank_name_view));
    }
}
