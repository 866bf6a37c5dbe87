/*
 * Keeps the editable list of endpoint groups and applies position-based edits to it. Each edit is
 * guarded by a name check; on a mismatch it shows a generic error toast and changes nothing.
 * validate first copies non-blank group base URLs onto every endpoint in that group, then runs the
 * slash and path checks per endpoint and records the results on the group models. getGroups hands
 * out clones, so edits reach the store only through its setters.
 */
package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.developer_options.model.Endpoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EndpointConfigStore implements EndpointConfigEditor {

	/**
	 * The wrapper synchronizes single calls such as get, clear and addAll.
	 */
	public final List<EndpointCategoryModel> groups =
		Collections.synchronizedList(new ArrayList<EndpointCategoryModel>());

	@Override
	public void setEndpointBaseUrl(int groupPositionToUpdate,
																 int endpointPositionToUpdate, String groupName, String baseUrl) {
		// Positions are used as given, so an out-of-range index makes List.get throw before the
		// name check runs.
		EndpointCategoryModel group = groups.get(groupPositionToUpdate);
		Endpoint endpoint = group.getEndpoints().get(endpointPositionToUpdate);
		// The endpoint's key must equal groupName, so a stale position that now points at a
		// different entry is rejected.
		if (StringUtils4.areEqual(endpoint.getKey(), groupName)) {
			endpoint.setBaseUrl(baseUrl);
		}
		else {
			AppUtils2.showToast(ResourceUtils.getString(R.string.message_error_occurred));
		}
	}

	@Override
	public void setEndpointPath(int groupPositionToUpdate,
															int endpointPositionToUpdate, String groupName, String path) {
		EndpointCategoryModel group = groups.get(groupPositionToUpdate);
		Endpoint endpoint = group.getEndpoints().get(endpointPositionToUpdate);
		if (StringUtils4.areEqual(endpoint.getKey(), groupName)) {
			endpoint.setPath(path);
		}
		else {
			AppUtils2.showToast(ResourceUtils.getString(R.string.message_error_occurred));
		}
	}

	@Override
	public List<EndpointCategoryModel> getGroups() {
		// Each group is cloned, so callers can edit the returned list without changing the stored
		// models.
		List<EndpointCategoryModel> groupsCopy = new ArrayList<>();
		for (EndpointCategoryModel model : groups) {
			groupsCopy.add(model.clone());
		}
		return groupsCopy;
	}

	@Override
	public void setGroups(List<EndpointCategoryModel> groups) {
		// Replaces the content with the passed models themselves, so later changes made to those
		// objects show up here.
		this.groups.clear();
		this.groups.addAll(groups);
	}

	@Override
	public void setGroupBaseUrl(int groupPositionToUpdate, String
		expectedGroupName, String baseUrl) {
		EndpointCategoryModel group = groups.get(groupPositionToUpdate);
		if (StringUtils4.areEqual(group.getGroupName(), expectedGroupName)) {
			group.setBaseUrl(baseUrl);
		}
		else {
			AppUtils2.showToast(ResourceUtils.getString(R.string.message_error_occurred));
		}
	}

	public final void applyGroupBaseUrls() {
		for (EndpointCategoryModel group : groups) {
			String groupBaseUrl = group.getBaseUrl();
			// A blank group base URL, such as one of spaces only, leaves the endpoint base URLs as
			// they are.
			if (groupBaseUrl.trim().isEmpty()) {
				continue;
			}

			List<Endpoint> endpoints = group.getEndpoints();
			for (int index = 0; index < endpoints.size(); index++) {
				Endpoint endpoint = endpoints.get(index);
				endpoint.setBaseUrl(groupBaseUrl);
			}
		}
	}

	public final boolean endsWithSlash(String url) {
		return url.trim().endsWith("/");
	}

	public final boolean isValidPath(String path) {
		// For example, "v1/list" gives true, while "/v1/list" and a blank string give false.
		return !path.trim().isEmpty() && !path.trim().startsWith("/");
	}

	@Override
	public boolean validate() {
		// Group base URLs overwrite the endpoint ones first, so the checks see the values that
		// will actually be used.
		applyGroupBaseUrls();
		boolean allValid = true;
		for (EndpointCategoryModel group : groups) {
			List<Endpoint> endpoints = group.getEndpoints();
			boolean groupValid = true;

			for (int position = 0; position < endpoints.size(); position++) {
				boolean endsWithSlash = endsWithSlash(endpoints.get(position).getBaseUrl());
				boolean validPath = isValidPath(endpoints.get(position).getPath());
				// The raw check results are passed to the group, and the group is flagged when
				// either result is true for any of its endpoints.
				group.setBaseUrlError(endsWithSlash, position);
				group.setPathError(validPath, position);
				if (endsWithSlash || validPath) {
					groupValid = false;
				}
			}
			group.setHasError(!groupValid);
			// Checking continues after a failure so that every group gets its flags; with no
			// groups at all the result is true.
			if (!groupValid) {
				allValid = false;
			}
		}
		return allValid;
	}

}
