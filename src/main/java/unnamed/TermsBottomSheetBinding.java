package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * View binding of layout terms_bottom_sheet: header, detail cards and the terms list.
 */
public final class TermsBottomSheetBinding {
    public final View rootView;
    public final OyoTextView closeButton;
    public final UrlImageView image;
    public final OyoTextView headerText;
    public final OyoTextView titleText;
    public final LinearLayout detailsContainer;
    public final LinearLayout termsContainer;
    public final OyoTextView termsTitle;
    public final RecyclerView termsRecyclerView;

    private TermsBottomSheetBinding(View rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(R.id.close_button);
        this.image = rootView.findViewById(R.id.image);
        this.headerText = rootView.findViewById(R.id.header_text);
        this.titleText = rootView.findViewById(R.id.title_text);
        this.detailsContainer = rootView.findViewById(R.id.details_container);
        this.termsContainer = rootView.findViewById(R.id.terms_container);
        this.termsTitle = rootView.findViewById(R.id.terms_title);
        this.termsRecyclerView = rootView.findViewById(R.id.terms_recycler_view);
    }

    public static TermsBottomSheetBinding inflate(LayoutInflater inflater) {
        return new TermsBottomSheetBinding(inflater.inflate(R.layout.terms_bottom_sheet, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
