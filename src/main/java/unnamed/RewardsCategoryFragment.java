package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.model.RewardsCategory;
import com.lormevan.consumer.referral.milestone.model.RewardsCategoryData;
import com.lormevan.consumer.referral.milestone.presenter.RewardsPresenter;
import com.lormevan.consumer.referral.milestone.viewmodel.RewardsPageVM;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsFilterConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsHeaderConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsTransactionItemConfig;
import com.lormevan.consumer.referral.milestone.widgets.view.RewardsHeaderWidgetView;

import java.util.ArrayList;
import java.util.List;

/**
 * One category page of the rewards screen: the filter bar, the category's header and
 * transactions, the next page loaded when the list nears its end, and an empty or error message.
 * The data its host already loaded for the category is shown without a fetch.
 */
public class RewardsCategoryFragment extends BaseFragment implements RewardsFilterView2 {

    public RewardsMvpPresenter presenter;
    public RecyclerView listView;
    public TextView messageView;
    public RewardsWidgetsAdapter adapter;
    public RewardsFilterConfig filterConfig;
    public int filterPosition;
    public final List<OyoWidgetConfig> widgets = new ArrayList<>();
    public int totalPages;
    public int currentPage;
    public boolean loadingPage;

    public static RewardsCategoryFragment newInstance(RewardsPageVM pageVM, RewardsCategory category,
                                                      RewardsCategoryData categoryData) {
        Bundle args = new Bundle();
        args.putParcelable("page_vm", pageVM);
        args.putParcelable("category", category);
        args.putParcelable("category_data", categoryData);
        RewardsCategoryFragment fragment = new RewardsCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return "Rewards";
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(View.GONE);
        root.addView(messageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        RewardsCategory category = args == null ? null : args.getParcelable("category");
        RewardDialogController navigator = new RewardDialogController((BaseActivity) getActivity());
        RewardsPresenter rewardsPresenter = new RewardsPresenter(category, navigator);
        presenter = rewardsPresenter;
        adapter = new RewardsWidgetsAdapter(getContext(), rewardsPresenter, navigator);
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                loadNextPageNearEnd();
            }
        });
        presenter.setView(this);
        if (args != null) {
            presenter.setPageData(args.getParcelable("page_vm"), args.getParcelable("category_data"));
        }
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onRewardsViewed();
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }

    /** Loads the category again from its first page. */
    public void refresh() {
        if (presenter != null) {
            presenter.loadPage(1);
        }
    }

    /** Two items before the end, the next page is asked for once, until the last page is in. */
    public final void loadNextPageNearEnd() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
        if (loadingPage || layoutManager == null || currentPage >= totalPages) {
            return;
        }
        if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
            loadingPage = true;
            presenter.loadPage(currentPage + 1);
        }
    }

    public final void refreshList() {
        List<OyoWidgetConfig> items = new ArrayList<>(widgets);
        if (filterConfig != null) {
            items.add(Math.min(filterPosition, items.size()), filterConfig);
        }
        adapter.updateItems(items);
    }

    @Override
    public void showFilter(int position, RewardsFilterConfig filterConfig) {
        this.filterPosition = position;
        this.filterConfig = filterConfig;
        refreshList();
    }

    @Override
    public void hideFilter() {
        filterConfig = null;
        refreshList();
    }

    @Override
    public String getRequestSource() {
        return getActivity() instanceof RewardsPageHost ? ((RewardsPageHost) getActivity()).getRequestSource() : null;
    }

    @Override
    public void updateProgress(int totalPages, int currentPage) {
        this.totalPages = totalPages;
        this.currentPage = currentPage;
        this.loadingPage = false;
    }

    @Override
    public void showWidgets(List<OyoWidgetConfig> widgetConfigs) {
        widgets.clear();
        if (widgetConfigs != null) {
            widgets.addAll(widgetConfigs);
        }
        messageView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        refreshList();
    }

    @Override
    public void appendWidgets(List<OyoWidgetConfig> widgetConfigs) {
        if (widgetConfigs != null) {
            widgets.addAll(widgetConfigs);
        }
        currentPage++;
        loadingPage = false;
        refreshList();
    }

    @Override
    public void showMessage(String title, String subtitle) {
        messageView.setText(StringUtils4.isNullOrEmpty(subtitle) ? title : title + "\n" + subtitle);
        messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        loadingPage = false;
        listView.setVisibility(View.GONE);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    /**
     * The page's widgets: header (140), transactions (141) and the filter bar (183); taps go to
     * the presenter, a copied code to the clipboard.
     */
    public static final class RewardsWidgetsAdapter extends BaseRecyclerAdapter<OyoWidgetConfig> {
        public final RewardsPresenter presenter;
        public final RewardDialogController navigator;

        public RewardsWidgetsAdapter(Context context, RewardsPresenter presenter, RewardDialogController navigator) {
            super(context);
            this.presenter = presenter;
            this.navigator = navigator;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getTypeInt();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof BaseViewHolder2) {
                OyoWidgetConfig config = items.get(position);
                config.setPosition(position);
                ((BaseViewHolder2) holder).widget.bind(config);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            switch (viewType) {
                case 140:
                    return new FullWidthViewHolder(new HeaderWidget(context));
                case 141: {
                    RewardsTransactionItemWidget widget = new RewardsTransactionItemWidget(context);
                    widget.setListener(new RewardsTransactionItemWidget.TransactionListener() {
                        @Override
                        public void onCodeClicked(String couponCode) {
                            navigator.copyReferralCode(couponCode);
                        }

                        @Override
                        public void onDetailsClicked(RewardsTransactionItemConfig config) {
                            presenter.onTransactionCtaClick(config);
                        }

                        @Override
                        public void onActionClicked(RewardsTransactionItemConfig config) {
                            presenter.onTransactionClick(config);
                        }
                    });
                    return new FullWidthViewHolder(widget);
                }
                case 183: {
                    RewardsFilterWidget widget = new RewardsFilterWidget(context);
                    widget.setListener(presenter::onFilterToggled);
                    return new FullWidthViewHolder(widget);
                }
                default:
                    return new WidgetDelegate(new EmptyListingHolder(context));
            }
        }
    }

    public static final class HeaderWidget extends BaseWidget<RewardsHeaderWidgetView, RewardsHeaderConfig> {
        public HeaderWidget(Context context) {
            super(context);
        }

        @Override
        public RewardsHeaderWidgetView createView(Context context) {
            return new RewardsHeaderWidgetView(context);
        }

        @Override
        public String getWidgetType() {
            return "rewards_header";
        }
    }
}
