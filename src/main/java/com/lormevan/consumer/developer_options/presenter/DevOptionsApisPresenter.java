/*
 * Drives the endpoint-override screen. It loads cloned endpoint categories into an editable store,
 * forwards the view's edits to that store, validates them, and on submit saves changed endpoints
 * and restarts the app. Loading, cloning and merging run on a background task, and the results
 * reach the view and messenger in onPostExecute. endpointsModel is the shared state:
 * cloneEndpoints replaces its groups, the edit listener changes them, and validate, submit and the
 * view refresh read them back.
 */
package com.lormevan.consumer.developer_options.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.developer_options.model.Endpoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.DevOptionsDataSource;
import unnamed.DevOptionsNavigator;
import unnamed.EndpointCategoryModel;
import unnamed.EndpointConfigEditor;
import unnamed.EndpointConfigStore;
import unnamed.EndpointMerger;
import unnamed.EndpointOverridesStore;
import unnamed.EndpointRegistry;
import unnamed.IDevOptionsApisPresenter;
import unnamed.ItemsListener;
import unnamed.ConfigCopier;
import unnamed.ResourceUtils;
import unnamed.RoomSelectionHandler;
import unnamed.UserPrefs;

public class DevOptionsApisPresenter extends BasePresenter implements IDevOptionsApisPresenter {

    /**
     * Edits are collected here rather than in dataSource, which is why reset can discard them by
     * cloning again.
     */
    public EndpointConfigEditor endpointsModel = new EndpointConfigStore();

    public ItemsListener view;
    public DevOptionsNavigator messenger;
    public DevOptionsDataSource dataSource;
    /**
     * Each callback from the view passes its arguments unchanged to the matching setter on the
     * store.
     */
    public RoomSelectionHandler listener = new RoomSelectionHandler() {
        @Override
        public void onGroupChanged(int groupPosition, String categoryName, String item) {
            endpointsModel.setGroupBaseUrl(groupPosition, categoryName, item);
        }

        @Override
        public void onChildBaseUrlChanged(int groupPosition, int childPosition, String endpoint, String metadata) {
            endpointsModel.setEndpointBaseUrl(groupPosition, childPosition, endpoint, metadata);
        }

        @Override
        public void onChildPathChanged(int groupPosition, int childPosition, String endpoint, String metadata) {
            endpointsModel.setEndpointPath(groupPosition, childPosition, endpoint, metadata);
        }
    };

    public DevOptionsApisPresenter(
            ItemsListener view,
            DevOptionsNavigator messenger,
            DevOptionsDataSource dataSource
    ) {
        this.view = view;
        this.messenger = messenger;
        this.dataSource = dataSource;
    }

    @Override
    public void onValidateClicked() {
        // Validation runs before the groups are sent to the view, so the view redraws with
        // whatever state validate left in them.
        final boolean isValid = endpointsModel.validate();
        view.onCategoriesLoaded(
                endpointsModel.getGroups()
        );
        messenger.showMessage(
                isValid ? "Validated and applied successfully!\nPress 'SUBMIT & RESTART' to submit"
                        : "Invalid entries found!"
        );
    }

    @Override
    public RoomSelectionHandler getEditListener() {
        return listener;
    }

    @Override
    public void onSubmitClicked() {
        messenger.showLoader();
        // These carry the background results into the post-execute step, since lambdas can only
        // capture effectively final holders.
        final AtomicBoolean validated = new AtomicBoolean(false);
        final AtomicBoolean hasChanged = new AtomicBoolean(false);

        BackgroundExecutor.getInstance().newTask().doInBackground(
                () -> {
                    validated.set(
                            endpointsModel.validate()
                    );
                    if (!validated.get()) {
                        return;
                    }
                    final List<EndpointCategoryModel> currentEndpoints = endpointsModel.getGroups();
                    // This first merge only tests for changes against a copy of the registry. When
                    // it returns an empty list, nothing is saved.
                    final List<Endpoint> changedEndpoints = EndpointMerger.mergeEndpoints(
                            EndpointRegistry.getInstance().getEndpointsCopy(),
                            currentEndpoints
                    );
                    hasChanged.set(!changedEndpoints.isEmpty());
                    if (hasChanged.get()) {
                        // The list that gets saved comes from a second merge over the registry's
                        // loaded endpoints, not from the copy used for the test.
                        final List<Endpoint> updatedEndpoints = EndpointMerger.mergeEndpoints(
                                EndpointRegistry.getInstance().loadEndpoints(),
                                currentEndpoints
                        );
                        EndpointOverridesStore.getInstance().save(updatedEndpoints);
                    }
                }
        ).onPostExecute(
                () -> {
                    final List<EndpointCategoryModel> currentEndpoints = endpointsModel.getGroups();
                    // There are three outcomes: invalid input, no change, or a restart. The first
                    // two refresh the view and hide the loader. The restart path leaves the loader
                    // showing.
                    if (!validated.get()) {
                        view.onCategoriesLoaded(currentEndpoints);
                        messenger.hideLoader();
                        messenger.showMessage("Invalid entries found!");
                    } else if (!hasChanged.get()) {
                        view.onCategoriesLoaded(currentEndpoints);
                        messenger.hideLoader();
                        messenger.showMessage("No changes were made!");
                    } else {
                        AppUtils.restartApp();
                    }
                }
        ).execute();
    }

    @Override
    public void onResetClicked() {
        // Reset throws away any pending edits by reloading and cloning the categories from
        // dataSource again.
        loadEndpoints();
    }

    public final List<EndpointCategoryModel> cloneEndpoints() {
        // The cast needs dataSource to return an ArrayList; any other List type throws
        // ClassCastException.
        ArrayList<EndpointCategoryModel> presenterModel = (ArrayList) dataSource.getEndpointCategories();
        List<EndpointCategoryModel> toBeEditedModel = new ArrayList<>();

        for (EndpointCategoryModel currItem : presenterModel) {
            // Items are cloned so that the store edits the objects returned by clone rather than
            // the data source's own list entries.
            toBeEditedModel.add(currItem.clone());
        }

        // This runs on the background thread from loadEndpoints and replaces the groups that every
        // later edit and validation works on.
        endpointsModel.setGroups(toBeEditedModel);
        return toBeEditedModel;
    }

    @Override
    public void start() {
        super.start();
        loadEndpoints();
    }

    @Override
    public void onCopyClicked() {
        try {
            final String jsonStr = ConfigCopier.toJson(
                    EndpointRegistry.getInstance().getEndpointsCopy()
            );
            AppUtils2.copyToClipboard(
                    messenger.getActivity(),
                    jsonStr
            );
        } catch (Exception e) {
            messenger.showMessage(e.getMessage());
        }
        messenger.showMessage("Copied successfully!");
    }

    @Override
    public void onVersionCodeSubmitted(String versionCode) {
        final int currentCode = UserPrefs.getVersionCode();
        // An unparsable value falls back to the current code and so is rejected. For example, with
        // a current code of 12, "abc" becomes 12 and shows the invalid_code toast, while "13" is
        // saved and triggers a restart.
        final int newCode = AppUtils2.parseIntOrDefault(versionCode, currentCode);
        if (currentCode == newCode) {
            AppUtils2.showToast(ResourceUtils.getString(R.string.invalid_code));
            return;
        }
        UserPrefs.setVersionCode(newCode);
        AppUtils.restartApp();
    }

    public final void loadEndpoints() {
        // Filled on the background thread and read only in onPostExecute, after the fill has
        // finished.
        final List<EndpointCategoryModel> endpointsCopy = new ArrayList<>();
        BackgroundExecutor.getInstance().newTask().doInBackground(
                () -> {
                    endpointsCopy.addAll(cloneEndpoints());
                }
        ).onPostExecute(
                () -> {
                    view.onCategoriesLoaded(endpointsCopy);
                }
        ).execute();
    }
}
