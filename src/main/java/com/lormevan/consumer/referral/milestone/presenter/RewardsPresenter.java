/*
 * Drives one category page of the rewards list. It requests pages of reward transactions through
 * RewardsInteractor, maps each response into widget configs, and pushes those widgets, the filter
 * bar, pagination and the empty or error state to the view. Requests and response handling run via
 * scheduler.runInBackground, and every view update is posted with runOnUiThread. Data either
 * arrives preloaded through setPageData before start, or is fetched from page 1 when start runs. A
 * filter toggle sets filterChanged so the next response rebuilds the list from scratch, and a
 * failed request after a toggle flips that filter back.
 */
package com.lormevan.consumer.referral.milestone.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.model.ReferralCtaModel;
import com.lormevan.consumer.referral.milestone.model.RewardsApiConfig;
import com.lormevan.consumer.referral.milestone.model.RewardsCategory;
import com.lormevan.consumer.referral.milestone.model.RewardsCategoryData;
import com.lormevan.consumer.referral.milestone.model.RewardsFilter;
import com.lormevan.consumer.referral.milestone.model.RewardsResponse;
import com.lormevan.consumer.referral.milestone.viewmodel.RewardsPageVM;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsFilterConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsTransactionItemConfig;
import com.lormevan.consumer.shakeandwin.model.IconLabelCta;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.UserPrefs;
import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.RewardDialogController;
import unnamed.ResourceUtils;
import unnamed.RewardDetailsDialog;
import unnamed.RewardsAnalytics;
import unnamed.RewardsCallback;
import unnamed.RewardsFilterView2;
import unnamed.RewardsInteractor;
import unnamed.RewardsMvpPresenter;
import unnamed.RewardsCategoryMapper;
import unnamed.RewardsWidgetFilter;
import unnamed.StringUtils4;

public class RewardsPresenter extends BasePresenter implements RewardsMvpPresenter, RewardsCallback, RewardDetailsDialog.RewardActionListener {

    /**
     * Stays "N/A" until a response or preloaded category data replaces it; it is reported with the
     * rewards-viewed analytics event.
     */
    public String segmentId = "N/A";
    public String emptyViewTitle;
    public String emptyViewSubtitle;
    public int totalTransactions;
    public int totalPages;
    public RewardsCategoryData categoryData;
    public RewardsCategory category;
    public List<RewardsFilter> filters;
    public List<OyoWidgetConfig> widgets;
    public RewardsAnalytics analytics;
    public RewardsWidgetFilter widgetMapper;
    public RewardsCategoryMapper dataMapper;
    public RewardsFilterView2 view;
    /**
     * True from onFilterToggled until the next response or error; it decides whether a response
     * replaces or appends data, and whether an error reverts the filter.
     */
    public boolean filterChanged;
    /**
     * Copy written into filters by the last toggle; toggleFilter looks it up to flip it back.
     */
    public RewardsFilter pendingFilter;
    public RewardsInteractor apiInteractor;
    public final RewardDialogController navigator;

    public BackgroundExecutor scheduler;

    public RewardsPresenter(RewardsCategory category, RewardDialogController navigator) {
        this.category = category;
        if (category != null) {
            // The page counter starts at 1, so the first fetch made in start requests page 1.
            category.setNextPage(1);
        }
        this.navigator = navigator;
        apiInteractor = new RewardsInteractor();
        widgetMapper = new RewardsWidgetFilter();
        dataMapper = new RewardsCategoryMapper();
        analytics = new RewardsAnalytics(category == null ? null : category.getId());
        scheduler = BackgroundExecutor.getInstance();
    }

    /**
     * This is the API metadata saved from the previous response in handleRewardsResponse, so each
     * request echoes back what the last one returned.
     */
    public final String getTrackingSource() {
        return UserPrefs.getRewardTransApiMeta();

    }

    /**
     * Returns null when no filters are known; otherwise it returns the types of the selected
     * filters, possibly an empty list. This is the filter set sent with every request.
     */
    public List<String> getSelectedFilterTypes() {
        if (AppUtils2.isEmptyCollection(filters)) {
            return null;
        }
        List<String> list = new ArrayList<>();
        String filterType;
        for (RewardsFilter filter : filters) {
            if (filter != null && filter.isFilterSelected()) {
                filterType = filter.getType();
                list.add(filterType);
            }
        }
        return list;
    }

    /**
     * Flips the selection of the pending filter back
     */
    public void toggleFilter() {
        if (pendingFilter != null && filters != null) {
            boolean selected = pendingFilter.isFilterSelected();
            RewardsFilter updatedFilter;
            RewardsFilter filter;
            // A new object replaces the list entry instead of mutating it. If pendingFilter is no
            // longer found in filters, nothing changes.
            updatedFilter = copyFilter(pendingFilter, !selected);
            filter = pendingFilter;
            int index = filters.indexOf(filter);
            if (CommonUtils.isValidIndex(filters,index)) {
                filters.set(index,updatedFilter);
                // This method is called from a background task, so the filter bar redraw is posted
                // to the UI thread.
                scheduler.runOnUiThread(this::updateFilterConfig);
            }
        }
    }

    public final void updateFilterConfig() {
        // A single filter offers no choice, so zero or one filter gives the bar a null list.
        if (AppUtils2.isEmptyCollection(filters) || filters.size() <= 1) {
            view.showFilter(0, new RewardsFilterConfig(null));
        } else {
            view.showFilter(0, new RewardsFilterConfig(filters));
        }
    }

    /**
     * Fetches the Rewards
     */
    public void fetchRewards(RewardsApiConfig config) {
        apiInteractor.fetchRewards(config, this);
    }

    /**
     * Loads the given page of rewards.
     */
    @Override
    public void loadPage(int position) {
        // Without a category no request can be built.
        if (category == null) {
            return;
        }
        category.setNextPage(position);

        // The selected filters are read on the background thread at request time.
        scheduler.runInBackground(() -> {
            fetchRewards(new RewardsApiConfig(category.getId(), category.getNextPage(),
                    getTrackingSource(), view.getRequestSource(), getSelectedFilterTypes()));
        });
    }

    /**
     * Runs on a background thread, posted from onSuccess.
     */
    public void handleRewardsResponse(RewardsResponse response) {
        if (category == null) {
            return;
        }
        segmentId = response.getSegmentId();
        totalTransactions = response.getTotalTransactions();
        analytics.setCategoryId(response.getCategoryId());
        emptyViewTitle = response.getEmptyViewTitle();
        emptyViewSubtitle = response.getEmptyViewSubtitle();
        // The server's filters replace the local list, so the selection shown afterwards is the
        // one the server reports.
        filters = response.getFilters();
        // After a toggle the response holds page 1 for the new filter set, so the old data is
        // dropped instead of having this page appended to it.
        if (filterChanged) {
            filterChanged = false;
            category.setNextPage(1);
            // build the adapter from new data
            categoryData = null;
        }
        // The first response is mapped in full and replaces the list; later pages go through
        // toPageData and are appended to categoryData and to the view.
        if (categoryData == null) {
            categoryData = dataMapper.toCategoryData(response);
            updatePagination(categoryData.getTotalPages(), categoryData.getCurrentPage());
            setWidgets(categoryData.getOyoWidgetConfigList());
        } else {
            RewardsCategoryData temp = dataMapper.mapToCategoryData(response, false);
            categoryData.appendData(temp);
            appendWidgets(temp.getOyoWidgetConfigList());
        }
        // Read back by getTrackingSource for the next request.
        UserPrefs.setRewardTransApiMeta(response.getApiMetaData());
    }

    /**
     * Opens the given link
     */
    @Override
    public void openLink(String link) {
        // An empty link is ignored and is not tracked.
        if (StringUtils4.isNullOrEmpty(link)) {
            return;
        }
        analytics.trackLinkClick(link);
        navigator.openUrl(link);
    }

    /**
     * Updates pagination
     */
    public void updatePagination(int totalPages, int currentPage) {
        this.totalPages = totalPages;
        scheduler.runOnUiThread(() -> view.updateProgress(this.totalPages, currentPage));
    }

    /**
     * appends data to the adapter
     */
    public void appendWidgets(List<OyoWidgetConfig> widgetConfigs) {
        // Results that arrive after stop are dropped so the view is not touched.
        if (isStopped()) {
            return;
        }
        // widgets holds only this page's filtered widgets, not the combined list.
        widgets = widgetMapper.filterWidgetConfigs(widgetConfigs);
        scheduler.runOnUiThread(() -> {
            view.appendWidgets(widgets);
            updateFilterConfig();
        });
        // showEmptyState checks categoryData, which already contains the appended page.
        showEmptyState();
    }

    /**
     * this method 1- sets data in adapter 2- sets the pre and post text / view
     * @param widgetConfigs widget which should be shown in adapter
     */
    public void setWidgets(List<OyoWidgetConfig> widgetConfigs) {
        if (isStopped()) {
            return;
        }
        widgets = widgetMapper.filterWidgetConfigs(widgetConfigs);
        scheduler.runOnUiThread(() -> {
            view.showWidgets(widgets);
            updateFilterConfig();
        });
        showEmptyState();
    }

    @Override
    public void start() {
        super.start();
        // Preloaded data from setPageData is reused without a network call. Otherwise the first
        // page is fetched.
        if (category == null && categoryData == null) {
            return;
        }
        if (categoryData != null) {
            segmentId = categoryData.getSegmentId();
            totalTransactions = categoryData.getTotalTransactions();
            analytics.setCategoryId(categoryData.getCategoryId());
            emptyViewTitle = categoryData.getEmptyViewTitle();
            emptyViewSubtitle = categoryData.getEmptyViewSubtitle();
            updatePagination(categoryData.getTotalPages(), categoryData.getCurrentPage());
            scheduler.runInBackground(() -> setWidgets(categoryData.getOyoWidgetConfigList()));

        } else {
            // initial Data
            view.hideFilter();
            scheduler.runInBackground(() -> fetchRewards(new RewardsApiConfig(category.getId(), category.getNextPage(),
                    getTrackingSource(), view.getRequestSource(), getSelectedFilterTypes())));
        }
    }

    @Override
    public void stop() {
        super.stop();
        // Stops the interactor together with the presenter. Callbacks that still arrive are
        // ignored through the isStopped checks in setWidgets, appendWidgets and onError.
        apiInteractor.stop();
    }

    @Override
    public void onClose() {
        navigator.dismissRewardDialog();
    }

    @Override
    public void onInfoTextClick() {
        navigator.dismissRewardDialog();
    }

    @Override
    public void onRewardsViewed() {
        analytics.trackRewardsViewed(segmentId, totalTransactions);
    }

    /**
     * This method is used to check the need of empty view,
     * adds in adapter a empty view
     */
    public void showEmptyState() {
        // The empty message is shown only when there is no data or no widget at all. The title
        // falls back to a string resource, and the subtitle is passed on even if it is null.
        if (categoryData == null || AppUtils2.isEmptyCollection(categoryData.getOyoWidgetConfigList())) {
            String popUpMsg;
            popUpMsg = StringUtils4.isNullOrEmpty(emptyViewTitle) ?
                    ResourceUtils.getNonEmptyString(R.string.empty_rewards_screen_message_title) :
                    emptyViewTitle;
            scheduler.runOnUiThread(() -> view.showMessage(popUpMsg, emptyViewSubtitle));
        }
    }

    /**
     * Sets the initial category data and filters of the page
     */
    @Override
    public void setPageData(RewardsPageVM pageVM, RewardsCategoryData categoryData) {
        // Must be called before start for start to reuse this data instead of fetching.
        this.categoryData = categoryData;
        if (pageVM != null) {
            filters = pageVM.getFilters();
        }
    }

    /**
     * Call back from api Interactor
     */
    @Override
    public void onSuccess(RewardsResponse data) {
        // A null response is treated as an error with an empty ServerErrorModel, so onError shows
        // the generic message.
        if (data == null) {
            onError(new ServerErrorModel());
            return;
        }
        scheduler.runInBackground(() -> handleRewardsResponse(data));
    }

    /**
     * Shares the transaction's CTA message, else opens its deep link
     * @param pending transaction
     */
    @Override
    public void onTransactionCtaClick(RewardsTransactionItemConfig pending) {
        if (pending == null) {
            return;
        }
        // When the transaction has neither a message nor a link, the click does nothing.
        if (StringUtils4.isNullOrEmpty(pending.getCtaMessage()) && StringUtils4.isNullOrEmpty(pending.getDeepLink())) {
            return;
        }

        // The message wins: when both are set, the text is shared and the deep link is ignored.
        if (!StringUtils4.isNullOrEmpty(pending.getCtaMessage())) {
            navigator.shareInvite("", pending.getCtaMessage(), pending.getCtaMessage());
        } else {
            navigator.openUrl(pending.getDeepLink());
        }
    }

    /**
     * Shows the reward details of the transaction
     */
    @Override
    public void onTransactionClick(RewardsTransactionItemConfig transaction) {
        if (transaction != null && transaction.getRewardDetails() != null) {
            navigator.showRewardDetails(transaction.getRewardDetails(), this);
        }
    }

    @Override
    public void onSecondaryCtaClick(IconLabelCta labelCta) {
        if (labelCta != null && !StringUtils4.isNullOrEmpty(labelCta.getDeeplink())) {
            navigator.openUrl(labelCta.getDeeplink());
        }
    }

    @Override
    public void onMainCtaClick(ReferralCtaModel model) {
        if (model != null && !StringUtils4.isNullOrEmpty(model.getDeepLink())) {
            navigator.openUrl(model.getDeepLink());
        }
    }

    /**
     * Server Error
     * @param error the model of the error request
     */
    @Override
    public void onError(ServerErrorModel error) {
        if (isStopped()) {
            return;
        }
        String errorMessage;
        // A missing server message falls back to the generic error string.
        errorMessage = StringUtils4.isNullOrEmpty(error.message) ?
                ResourceUtils.getNonEmptyString(R.string.error_occurred) :
                error.message;

        // An error after a toggle restores the previous selection and shows the message through
        // navigator, so the list already on screen stays. Any other error replaces the page with
        // the view's error state.
        if (filterChanged) {
            filterChanged = false;
            scheduler.runInBackground(this::toggleFilter);
            String tempErrorMessage = errorMessage;
            scheduler.runOnUiThread(() -> {
                navigator.showMessage(tempErrorMessage);
            });

        } else {
            scheduler.runOnUiThread(() -> view.showError(errorMessage));
        }
    }

    /**
     * copies the filter and changes its status
     */
    public final RewardsFilter copyFilter(RewardsFilter filter, boolean selected) {
        // Null in gives null out. The result is always a new instance, so the list entry it
        // replaces is found by indexOf rather than by reference.
        if (filter == null) {
            return null;
        }
        return new RewardsFilter(
                filter.getType(),
                filter.getIcLink(),
                filter.getTitle(),
                filter.getSubtitle(),
                selected
        );
    }

    @Override
    public void onShareAppClick(ShareAppsWidgetsConfig appsWidgetsConfig) {
        if (appsWidgetsConfig == null) {
            return;
        }
        // The invite description is passed as both the second and third argument, just as
        // onTransactionCtaClick repeats the CTA message.
        navigator.shareInviteWithSubject(appsWidgetsConfig.getInviteTitle(),
                appsWidgetsConfig.getInviteDescription(),
                appsWidgetsConfig.getInviteDescription(),
                appsWidgetsConfig.getShareableMedia());
    }

    @Override
    public void setView(RewardsFilterView2 view) {
        this.view = view;
    }

    @Override
    public void onFilterToggled(RewardsFilter filter, boolean selected) {
        if (category == null || filter == null || AppUtils2.isEmptyCollection(filters)) {
            return;
        }

        // indexOf relies on RewardsFilter equality. If the filter is not found, the list stays
        // unchanged and the request's filter types do not include this toggle.
        int filterIndex = filters.indexOf(filter);
        pendingFilter = copyFilter(filter, selected);
        filterChanged = true;
        if (CommonUtils.isValidIndex(filters, filterIndex)) {
            filters.set(filterIndex, pendingFilter);
        }
        // The bar is hidden while the filtered list reloads; setWidgets or appendWidgets shows it
        // again through updateFilterConfig.
        view.hideFilter();
        // A load of the old filter set still on its way (the next page) is dropped: whichever came
        // first, its answer would take the place of the filtered one or be added to it.
        apiInteractor.cancelRequests();

        // Always page 1 for a new filter set. The category's own page counter is reset only when
        // the response arrives in handleRewardsResponse.
        scheduler.runInBackground(() -> fetchRewards(
                new RewardsApiConfig(
                        this.category.getId(),
                        1, // loading from 1st page
                        getTrackingSource(),
                        view.getRequestSource(),
                        getSelectedFilterTypes()
                )));
    }
}
