/*
 * Loads a rewards list for a category and optional contest and shows it. start tracks the view and
 * posts loadRewards, which shows progress and fetches page 1 with the stored API metadata;
 * onSuccess checks the response and posts processRewardsResponse, which stores the categories,
 * category id and top-right CTA, updates the page filters and hands the data to the view. Choosing
 * an option from the title menu runs onCategorySelected, which refetches with that contest and
 * keeps it in lastSearchQuery, the value getRequestSource reports. Tab selection updates
 * categoryId and selectedIndex.
 */
package com.lormevan.consumer.referral.milestone.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.referral.milestone.model.RewardsApiConfig;
import com.lormevan.consumer.referral.milestone.model.RewardsCategory;
import com.lormevan.consumer.referral.milestone.model.RewardsCategoryData;
import com.lormevan.consumer.referral.milestone.model.RewardsResponse;
import com.lormevan.consumer.referral.milestone.viewmodel.RewardsPageVM;
import com.lormevan.consumer.shakeandwin.model.IconLabelCta;
import com.lormevan.consumer.utils.exceptions.EmptyResponseException;

import java.util.List;

import unnamed.UserPrefs;
import unnamed.RewardsTracker;
import unnamed.RewardsCallback;
import unnamed.RewardsCategoryMapper;
import unnamed.TaskExecutor2;
import unnamed.RewardsView;
import unnamed.DebugLogger2;
import unnamed.RewardsCallbacks;
import unnamed.StringUtils4;
import unnamed.BackgroundExecutor;
import unnamed.RetryableView;
import unnamed.Logger2;
import unnamed.RewardsInteractor;
import unnamed.ResourceUtils;
import unnamed.RewardDialogController;
import unnamed.AppUtils2;

public class RewardsContainerPresenter extends BasePresenter
        implements RetryableView, RewardsCallback, RewardsCallbacks.Listener {

    public static final String TAG = RewardsContainerPresenter.class.getSimpleName();

    public RewardsPageVM pageViewModel;
    public RewardsTracker analytics;
    public RewardDialogController router;
    public RewardsInteractor rewardsLoader;
    public RewardsCategoryMapper responseMapper;
    public RewardsView view;
    public List<RewardsCategory> rewardsCategories;
    public TaskExecutor2 executor;

    public String categoryId;
    /**
     * -1 means no tab chosen yet; the first selectCategory call records its index without calling
     * selectTab.
     */
    public final int defaultIndex = -1;
    public int selectedIndex = defaultIndex;

    /**
     * The contest picked from the title, which the pages' own loads send; the link's contest
     * until one is picked.
     */
    public String lastSearchQuery = null;
    public IconLabelCta topRightCta;

    /**
     * A null pageVm leaves categoryId and lastSearchQuery null; the tracker is built with the
     * category id as it stands here.
     */
    public RewardsContainerPresenter(RewardsView view, RewardsPageVM pageVm,
                                     RewardDialogController router) {
        this.view = view;
        this.pageViewModel = pageVm;
        if (pageVm != null) {
            this.categoryId = pageVm.getCategoryId();
            this.lastSearchQuery = pageVm.getContestId();
        }
        this.router = router;
        rewardsLoader = new RewardsInteractor();
        analytics = new RewardsTracker(categoryId);
        responseMapper = new RewardsCategoryMapper();
        executor = BackgroundExecutor.getInstance();
    }

    @Override
    public void start() {
        super.start();
        analytics.trackPageViewed();
        executor.runOnMainThread(this::loadRewards);
    }

    @Override
    public void stop() {
        super.stop();
        rewardsLoader.stop();
    }

    /**
     * The RewardsCategory only carries the id and page 1 into the request. The contest is sent
     * only when a page view model exists; processRewardsResponse creates one on the first
     * response, so later loads send lastSearchQuery.
     */
    public void loadRewards() {
        executor.runOnMainThread(this::showLoading);
        RewardsCategory category = new RewardsCategory();
        category.setNextPage(1);
        category.setId(categoryId);
        String contestId = null;
        if (pageViewModel != null) {
            contestId = lastSearchQuery;
        }
        rewardsLoader.fetchRewards(
                new RewardsApiConfig(category.getId(), category.getNextPage(),
                                     UserPrefs.getRewardTransApiMeta(), contestId, null),
                this);

    }

    /**
     * Example: with selectedIndex -1, selectCategory(2) only stores 2; a later selectCategory(0)
     * posts selectTab(0) and stores 0. Repeating the same index tracks the selection again but
     * posts nothing.
     */
    public void selectCategory(int index) {
        if (AppUtils2.isNullOrEmptyCollection(rewardsCategories)) {
            return;
        }
        // index must be a valid index into rewardsCategories, or get throws.
        RewardsCategory rewardsCategory = rewardsCategories.get(index);
        categoryId = rewardsCategory.getId();
        analytics.trackCategorySelected(categoryId);
        if (selectedIndex != index && selectedIndex != defaultIndex) {
            executor.runOnMainThread(() -> showCategoryTab(index));
        }
        selectedIndex = index;
    }

    private void showCategoryTab(int index) {
        view.selectTab(index);
    }

    private void showLoading() {
        view.showProgress();
    }

    /**
     * The categories and category id are stored before the isStopped check, so they change even
     * when nothing is shown.
     */
    public void processRewardsResponse(RewardsResponse response) {
        rewardsCategories = response.getRewardsCategoryList();
        categoryId = response.getCategoryId();
        if (isStopped()) {
            return;
        }
        if (pageViewModel == null) {
            this.pageViewModel = new RewardsPageVM(null, null, response.getFilters());
        } else {
            pageViewModel.setFilters(response.getFilters());
        }
        topRightCta = response.getTopRightCta();
        RewardsCategoryData data = responseMapper.toCategoryData(response);
        executor.runOnMainThread(() -> showRewards(response, data));
        // Metadata is saved only when non-empty and goes out with the next fetch from loadRewards
        // or onCategorySelected.
        if (!StringUtils4.isEmpty(response.getApiMetaData())) {
            UserPrefs.setRewardTransApiMeta(response.getApiMetaData());
        }

        analytics.trackCategorySelected(categoryId);
        analytics.trackRewardsLoaded(response.getTotalTransactions(), response.getSegmentId());
    }

    /**
     * A null response or an empty category list shows the generic error and logs an
     * EmptyResponseException whose message names the case.
     */
    @Override
    public void onSuccess(RewardsResponse response) {
        DebugLogger2.ignoreInfo(TAG, "Rewards  response received.");
        if (isStopped()) {
            return;
        }
        if (response != null && !AppUtils2.isNullOrEmptyCollection(
                response.getRewardsCategoryList())) {
            executor.runOnMainThread(() -> onRewardsResponse(response));
        } else {
            DebugLogger2.ignoreInfo(TAG, "Error in rewards  response.");
            executor.runOnMainThread(this::showGenericError);

            String errorMsg = response == null ? "RewardsResponse null." : "RewardsResponse list " +
                    "empty.";
            EmptyResponseException exception = new EmptyResponseException(errorMsg);
            Logger2.INSTANCE.e(exception);
        }
    }

    private void onRewardsResponse(RewardsResponse response) {
        processRewardsResponse(response);
    }

    private void showRewards(RewardsResponse response, RewardsCategoryData data) {
        view.setHeaderCta(response.getTopRightCta(), response.getPageTitle());
        view.showRewards(pageViewModel, response.getRewardsCategoryList(), data);
    }

    /**
     * An empty server message falls back to the error_occurred string resource.
     */
    private void showError(ServerErrorModel error) {
        String message = StringUtils4.isEmpty(
                error.message) ? ResourceUtils.getString(R.string.error_occurred) : error.message;
        view.showErrorMessage(message);
    }

    private void showLoadingState() {
        view.showProgress();
    }

    @Override
    public void onToolbarIconClick() {
        // Opens only after a response has set a CTA with a non-empty deeplink.
        if (topRightCta != null && !StringUtils4.isEmpty(topRightCta.getDeeplink())) {
            router.openUrl(topRightCta.getDeeplink());
        }
    }

    @Override
    public void onTitleClick() {
        // Shows the CTA options only when a response has set topRightCta with options.
        if (topRightCta != null && !AppUtils2.isNullOrEmptyCollection(topRightCta.getCtaOptions())) {
            router.showCtaOptions(topRightCta.getCtaOptions(), this);
        }
    }

    @Override
    public void onTabSelected(int position) {
        executor.runOnMainThread(() -> onCategoryTabSelected(position));
    }

    private void onCategoryTabSelected(int id) {
        selectCategory(id);
    }

    @Override
    public void onError(ServerErrorModel error) {
        executor.runOnMainThread(() -> showError(error));
        DebugLogger2.debugWithTag(TAG, "Rewards  response error.");
    }

    private void showGenericError() {
        view.showErrorMessage(ResourceUtils.getString(R.string.error_occurred));
    }

    @Override
    public String getRequestSource() {
        return lastSearchQuery;
    }

    @Override
    public void onRetryClick() {
        executor.runOnMainThread(this::loadRewards);
    }

    /**
     * The CTA dialog is dismissed first in every case. A query equal to the current one returns
     * without a fetch; otherwise the current categoryId and page 1 are requested with the new
     * contest.
     */
    @Override
    public void onCategorySelected(String searchQuery) {
        router.dismissCtaDialog();
        if (lastSearchQuery != null && lastSearchQuery.equals(searchQuery)) {
            return;
        }
        executor.runOnMainThread(this::showLoadingState);
        RewardsCategory category = new RewardsCategory();
        category.setNextPage(1);
        category.setId(categoryId);
        rewardsLoader.fetchRewards(
                new RewardsApiConfig(category.getId(), category.getNextPage(),
                                     UserPrefs.getRewardTransApiMeta(), searchQuery, null), this);
        // Stored as soon as the fetch is started, whatever its outcome, so repeating the same
        // choice after a failure does not refetch.
        lastSearchQuery = searchQuery;
    }

}
