package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData;

/**
 * Bottom sheet listing the payment offers of a booking under their title.
 */
public class OffersBottomSheet extends BottomSheetDialogFragment {

    private static final String ARG_OFFERS = "offers_data";

    /** Told the position of the offer whose terms link was tapped; may stay null. */
    public PageSelectionListener pageListener;

    public static OffersBottomSheet newInstance(OfferData offersData) {
        OffersBottomSheet sheet = new OffersBottomSheet();
        Bundle args = new Bundle();
        args.putParcelable(ARG_OFFERS, offersData);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int padding = AppUtils2.dpToPx(16f);
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(inflater.getContext());
        title.setTextSize(18f);
        RecyclerView offers = new RecyclerView(inflater.getContext());
        offers.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        BcpPaymentOfferAdapter adapter = new BcpPaymentOfferAdapter();
        offers.setAdapter(adapter);
        content.addView(title);
        content.addView(offers);
        OfferData data = getArguments() == null ? null : getArguments().getParcelable(ARG_OFFERS);
        if (data != null) {
            title.setText(data.getTitle());
            if (data.getOfferList() != null) {
                adapter.updatePaymentOffers(data.getOfferList(), pageListener == null ? null : pageListener::onPageSelected);
            }
        }
        return content;
    }
}
