/*
 * Base presenter for the developer-option log lists. Subclasses supply loadItems, clearItems and
 * openItem, and this class handles loading, selection, counting and sharing. start calls loadData,
 * which builds the reversed items and their view models on a background task and then passes
 * viewModels to the view. Selected positions index viewModels and stay in a set until the list is
 * cleared.
 */
package com.lormevan.consumer.developer_options.presenter;

import android.text.TextUtils;

import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.developer_options.model.IDevOptionsItemConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BackgroundExecutor;
import unnamed.DevOptionsDataSource;
import unnamed.DevOptionsItemVM;
import unnamed.DevOptionsNavigator;
import unnamed.HotelsListener;
import unnamed.IDevOptionsLogsListPresenter;
import unnamed.ItemClickListener;
import unnamed.ProgressListener;

public abstract class DevOptionsLogsListPresenter extends BasePresenter implements IDevOptionsLogsListPresenter {

    /**
     * A set, so selecting the same position twice keeps it only once.
     */
    public final Set<Integer> selectedPositions = new HashSet<>();

    public HotelsListener view;
    public DevOptionsNavigator messenger;
    public DevOptionsDataSource dataSource;
    public ItemClickListener clickListener;

    public ProgressListener countView;
    public List<? extends IDevOptionsItemConfig> items;
    public List<DevOptionsItemVM> viewModels;

    public DevOptionsLogsListPresenter(
            HotelsListener view,
            DevOptionsNavigator messenger,
            DevOptionsDataSource dataSource) {
        this.view = view;
        this.messenger = messenger;
        this.dataSource = dataSource;
        // The method reference dispatches to the subclass's openItem, so each list opens its own
        // detail screen.
        this.clickListener = this::openItem;
    }

    @Override
    public void onCountRequested() {
        // Call setCountListener and let loadData finish first; until then countView or viewModels
        // is null and this throws NullPointerException.
        countView.onProgress(viewModels.size());
    }

    @Override
    public void setCountListener(ProgressListener countView) {
        this.countView = countView;
    }

    @Override
    public void onShareClicked() {
        if (selectedPositions.isEmpty()) {
            messenger.showMessage("Nothing selected to share!");
            return;
        }

        final String text = buildShareText();
        messenger.shareText(text);
    }

    @Override
    public ItemClickListener getItemClickListener() {
        return clickListener;
    }

    @Override
    public void onClearClicked() {
        // The view receives null rather than an empty list. viewModels becomes empty so that a
        // later count reports 0.
        view.onHotelsChanged(null);
        selectedPositions.clear();
        viewModels = new ArrayList<>();
        clearItems();
    }

    @Override
    public void onItemSelectionChanged(int position, boolean isSelected) {
        if (isSelected) {
            selectedPositions.add(position);
            return;
        }
        // Set has no index-based remove, so the int is boxed and removed by value.
        selectedPositions.remove(position);
    }

    public final void prepareItems() {
        // The copy is needed because reverse modifies the list in place. After reversing, the last
        // item loaded is shown first.
        items = new ArrayList<>(loadItems());
        Collections.reverse(items);
        viewModels = new ArrayList<>();
        for (IDevOptionsItemConfig item : items) {
            viewModels.add(
                    item.getVM()
            );
        }
    }

    @Override
    public void start() {
        super.start();
        loadData();
    }

    public final void loadData() {
        BackgroundExecutor.getInstance().newTask().doInBackground(
                this::prepareItems
        ).onPostExecute(
                this::showViewModels
        ).execute();
    }

    private void showViewModels() {
        view.onHotelsChanged(viewModels);
    }

    public final String getShareText(int position) {
        // Guards against positions beyond a list that has since shrunk or been cleared. Negative
        // positions are not checked.
        final boolean canGetText = (viewModels != null && viewModels.size() > position);
        return canGetText ? viewModels.get(position).getShareText() : null;
    }

    public final String buildShareText() {
        final List<String> stringsList = new ArrayList<>();
        // HashSet order is neither the order of selection nor the order of positions, so shared
        // texts can appear in any order.
        for (Integer position : selectedPositions) {
            final String text = getShareText(position);
            if (text != null) {
                stringsList.add(text);
            }
        }
        // For example, texts "A" and "B" give "A\n|||\nB". With no texts the result is an empty
        // string.
        return TextUtils.join("\n|||\n", stringsList);
    }

    public abstract List<? extends IDevOptionsItemConfig> loadItems();

    public abstract void clearItems();

    public abstract void openItem(int position);
}
