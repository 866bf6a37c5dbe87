/*
 * Loads the navigation drawer menu, and a small state machine decides on each start() what to
 * reload. The first start reads the cached drawer config and requests the remote one. Both arrive
 * in onConfigLoaded, which saves a copy to the file cache on a background thread and then hands
 * the menu items to the view. Later starts either request the remote config again or, after a
 * network load plus a refresh request, rebuild the list with wallet and wizard items flagged to
 * refresh.
 */
package com.lormevan.consumer.home.v2.presenters;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.home.v2.model.HomePageV2FileCache;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerConfig;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerItemConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListWidgetView;
import unnamed.NavigationItemsListener;
import unnamed.BackgroundExecutor;
import unnamed.ConfigCopier;
import unnamed.FileStorage;
import unnamed.AppUtils;

/**
 * Presenter to load list of drawer items.
 */
public class HomeNavBarPresenter extends BasePresenter
        implements ListWidgetView,
        NavigationDrawerInteractor.NavigationDrawerListener {

    /**
     * menuState starts at STATE_MENU_INIT and is changed only by loadMenu and showEmptyState;
     * dispatchState reads it.
     */
    private static final int STATE_MENU_INIT = 1;
    private static final int STATE_LOAD_FROM_CACHE = 2;
    private static final int STATE_LOAD_FROM_NETWORK_COPY = 3;
    private static final int STATE_EMPTY_MENU = 4;

    public final NavigationItemsListener view;
    public final NavigationDrawerInteractor navView;
    public final HomePageV2FileCache fileCache;
    public List<NavigationDrawerItemConfig> menuItems;
    public boolean shouldRefresh;
    public int menuState;

    public HomeNavBarPresenter(final NavigationItemsListener view,
                               final NavigationDrawerInteractor navView,
                               final FileStorage fileStorage) {
        super();
        this.view = view;
        this.navView = navView;
        this.fileCache = HomePageV2FileCache.get(fileStorage);
        this.menuState = STATE_MENU_INIT;
    }

    @Override
    public void onConfigLoaded(final NavigationDrawerConfig config,
                               final boolean isFromCache) {
        // A config without data or menu widgets is dropped without changing state or the view.
        if (config == null ||
                config.getData() == null ||
                AppUtils.isNullOrEmptyCollection(config.getData().getMenuWidgets())) {
            return;
        }
        // Saving and the state change run on the background executor. showMenu runs afterwards and
        // posts the stored items to the view.
        BackgroundExecutor.getInstance().newTask()
                .doInBackground(() -> loadMenu(isFromCache, config))
                .onPostExecute(this::showMenu)
                .execute();
    }

    @Override
    public void onConfigError(final ServerErrorModel serverErrorModel) {

    }

    @Override
    public void showEmptyState() {
        menuState = STATE_EMPTY_MENU;
    }

    private void loadMenu(final boolean isFromCache, final NavigationDrawerConfig config) {
        menuState = isFromCache ? STATE_LOAD_FROM_CACHE : STATE_LOAD_FROM_NETWORK_COPY;
        // The config is round-tripped through JSON, so the saved copy is a separate object from
        // the one whose menu items stay in use.
        NavigationDrawerConfig savedConfig = ConfigCopier.fromJson(ConfigCopier.toJson(config), NavigationDrawerConfig.class);
        navView.saveConfig(fileCache, savedConfig);
        menuItems = config.getData().getMenuWidgets();
    }

    private void showMenu() {
        view.onNavigationItemsLoaded(menuItems);
    }

    @Override
    public void setRefreshing(final boolean isRefreshing) {
        shouldRefresh = isRefreshing;
    }

    public final void dispatchState() {
        switch (menuState) {
            case STATE_MENU_INIT:
                initMenu();
                break;
            case STATE_LOAD_FROM_CACHE:
            // An empty menu is handled like a cached one: only the remote config is requested
            // again.
            case STATE_EMPTY_MENU:
                showNavFromCache();
                break;
            case STATE_LOAD_FROM_NETWORK_COPY:
                refreshMenuCopy();
                break;
            default:
                break;

        }
    }

    @Override
    public void start() {
        super.start();
        dispatchState();
    }

    @Override
    public void refresh() {
        // refresh ignores menuState and always reloads both the cached and the remote config.
        initMenu();
    }

    public final void showNavFromCache() {
        navView.fetchRemoteConfig(this);
    }

    public final void refreshMenuCopy() {
        // Copies are made only if setRefreshing(true) was called and a menu has been loaded;
        // otherwise the list already shown stays as it is.
        if (shouldRefresh && !AppUtils.isNullOrEmptyCollection(menuItems)) {
            final List<NavigationDrawerItemConfig> copies = new ArrayList<>();
            BackgroundExecutor.getInstance().newTask()
                    .doInBackground(() -> copyMenuItems(copies))
                    .onPostExecute(() -> showCopiedMenu(copies))
                    .execute();
        }
    }

    /**
     * Copies all menu items into a safe list and marks which items should be refreshed
     */
    private void copyMenuItems(final List<NavigationDrawerItemConfig> copies) {
        for (int index = 0; index < menuItems.size(); index++) {
            NavigationDrawerItemConfig copy = menuItems.get(index).getCopy();
            // Only wallet and wizard sections are flagged to refresh; every other item is copied
            // with the flag cleared.
            switch (copy.getType()) {
                case "menu_section_wallets":
                case "menu_section_wizard":
                    copy.setShouldRefresh(true);
                    break;
                default:
                    copy.setShouldRefresh(false);
                    break;
            }
            copies.add(copy);
        }
        // Clearing the flag makes the next start skip copying until setRefreshing(true) is called
        // again.
        shouldRefresh = false;
    }

    private void showCopiedMenu(final List<NavigationDrawerItemConfig> copies) {
        view.onNavigationItemsLoaded(copies);
    }

    public final void initMenu() {
        // The cache load and the remote fetch both end in onConfigLoaded, so the menu can be shown
        // twice, first from the cache and then from the network.
        navView.loadConfig(fileCache, this);
        navView.fetchRemoteConfig(this);
    }

}
