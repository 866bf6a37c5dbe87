/*
 * Shows one brand category's hotel widgets in a paged list, with a status view for messages.
 * onCreateView reads the category and its preloaded data from the arguments, replaces any earlier
 * presenter with a new BrandPresenter bound to this view, then looks up the views and attaches the
 * adapter; onActivityCreated starts that presenter. The presenter then drives the screen through
 * showStatus, showBrands and setupPagination, and page requests from the list go back to
 * presenter.loadPage.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormevan.consumer.R;
import com.lormevan.consumer.brandlanding.model.BrandCategory;
import com.lormevan.consumer.brandlanding.model.BrandCategoryData;
import com.lormevan.consumer.brandlanding.presenter.BaseBrandPresenter;
import com.lormevan.consumer.brandlanding.presenter.BrandPresenter;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SuperRecyclerView;

import java.util.List;

public class BrandCategoryFragment extends BaseFragment implements BrandView {
    public static final String TAG = BrandCategoryFragment.class.getSimpleName();
    public View statusContainer;
    public ProgressBar progressBar;
    public SuperRecyclerView recyclerView;
    public OyoTextView statusText;
    public BaseBrandPresenter presenter;
    public HotelWidgetAdapter adapter;
    /**
     * Taken from the category argument and passed to the adapter in initViews; it stays null when
     * the arguments or the category are missing.
     */
    public String categoryId;
    public View rootView;

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void setupPagination(int threshold, int goalCounts) {
        // The list decides when to ask for a page, and each request is forwarded to the current
        // presenter with its page number.
        recyclerView.enablePagination(threshold, new RoomCallback() {
            @Override
            public void loadPage(int pageNumber) {
                presenter.loadPage(pageNumber);
            }

            @Override
            public void onLoadComplete() {
            }
        }, goalCounts);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is already set, because onCreateView runs before onActivityCreated.
        presenter.start();
    }

    /**
     * Must run after rootView is inflated and categoryId is set, since it looks up the views in
     * rootView and builds the adapter with the category id.
     */
    public final void initViews() {
        statusContainer = rootView.findViewById(R.id.container_brand_status);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar_brand);
        statusText = (OyoTextView) rootView.findViewById(R.id.tv_brand_status);
        recyclerView = (SuperRecyclerView) rootView.findViewById(R.id.rv_brand_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HotelWidgetAdapter(getActivity(), categoryId);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showStatus(String status) {
        statusContainer.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        // The progress bar and the list are hidden, so the status text is the only visible
        // content.
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        statusText.setText(status);
    }

    @Override
    public void showBrands(List<OyoWidgetConfig> brands) {
        statusContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The presenter hands over each loaded page's widgets: they follow those already shown.
        int shown = adapter.getItemCount();
        adapter.addItems(brands);
        // Example: with 10 items already shown and 5 new ones, positions 10 to 14 are reported as
        // inserted; for this, shown has to be read before addItems.
        adapter.notifyItemRangeInserted(shown, brands.size());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand, container, false);
        Bundle args = getArguments();
        BrandCategory category = null;
        BrandCategoryData data = null;

        if (args != null) {
            category = args.getParcelable("brand_category_info");
            if (category != null) categoryId = category.getId();
            data = args.getParcelable("brand_category_data");
        }

        // When the view is created again, the old presenter is stopped before it is replaced, so
        // that only one presenter drives this view.
        if (presenter != null) presenter.stop();
        // category may be null when the arguments are absent, and it is passed on unchanged.
        presenter = new BrandPresenter(category);
        presenter.setCategoryData(data);
        presenter.setView(this);
        initViews();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // The current presenter stops in onDestroy, so it may outlive the view between onDestroyView
        // and this call.
        super.onDestroy();
        presenter.stop();
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }
}
