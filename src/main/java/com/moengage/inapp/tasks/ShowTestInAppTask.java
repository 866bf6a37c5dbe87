/*
 * Fetches a draft campaign by id from the in-app repository and displays it on the current
 * activity for testing. Each failure is reported to the tester in an alert dialog as well as in
 * the log. execute runs a fixed chain of guards: module enabled, non-empty id, not a tablet, then
 * the network fetch, then payload checks, then view building and two display guards. It returns at
 * the first guard that fails. Self-handled templates skip view building and go to the controller,
 * and showErrorDialog depends on the controller's tracked current activity.
 */
package com.moengage.inapp.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;
import com.moengage.inapp.InAppController;
import com.moengage.inapp.InAppInjector;
import com.moengage.inapp.InAppUtils;
import com.moengage.inapp.ViewCreationMeta;
import com.moengage.inapp.model.TestCampaignResponse;

public class ShowTestInAppTask extends SDKTask {

	public static final String TAG = "InApp_4.2.02_ShowTestInAppTask";
	/**
	 * Draft campaign id, appended to most error messages so the tester can quote it.
	 */
	public String campaignId;

	/**
	 * Constructs a new Show Test In-App Task.
	 * 
	 * @param context
	 *            Valid Context instance. Cannot be null.
	 * @param campaignId
	 *            Campaign id in draft state.
	 */
	public ShowTestInAppTask(Context context, String campaignId) {
		super(context);
		this.campaignId = campaignId;
	}

	@Override
	public TaskResult execute() {
		try {
			Logger.v(TAG + " execute() : Executing ShowTestInAppTask.");
			// When the module is disabled the result is returned untouched and no dialog is shown,
			// unlike most later failures.
			if (!InAppController.getInstance().isModuleEnabled(context)) {
				Logger.v(TAG + " execute() : InApp Module is disabled. Cannot show in-app.");
				return taskResult;
			}

			// An empty id is the only early exit that explicitly marks the result as failed.
			if (MoEUtils.isEmptyString(campaignId)) {
				Logger.e(TAG + " execute() : Empty campaign id. Cannot show test in-app.");
				taskResult.setIsSuccess(false);
				return taskResult;
			}

			// Tablets are rejected before any network fetch is made.
			if (InAppController.getInstance().isTablet(context)) {
				Logger.e(TAG + " execute() : Cannot show in-app on tablet.");
				showErrorDialog("Cannot show in-app on Tablet devices.");
				return taskResult;
			}

			TestCampaignResponse response = InAppInjector.getInstance().getInAppRepository(context)
					.fetchTestCampaignPayload(campaignId);

			// A null response and an unsuccessful response both end in a dialog that carries the
			// draft id. The unsuccessful case prefers the server's own error message and falls
			// back to the generic text when that message is empty.
			if (response == null) {
				showErrorDialog("Something went wrong. Could not show in-app.\n Try again or Contact MoEngage Support.\n Draft-id: "
								+ campaignId);
				return taskResult;
			} else if (!response.isSuccess) {
				String err = response.errorMessage;
				if (MoEUtils.isEmptyString(err)) {
					err = "Something went wrong. Could not show in-app.\n Try again or Contact MoEngage Support.";
				}
				err = err + "\n Draft-id: " + campaignId;
				showErrorDialog(err);
				return taskResult;
			}
			// A successful response without a payload ends with only a verbose log and no dialog.
			if (response.campaignPayload == null) {
				Logger.v(TAG + " execute() : Campaign payload empty.");
				return taskResult;
			}
			// Self-handled campaigns are delivered to the controller instead of being rendered,
			// and they count as success.
			if ("SELF_HANDLED".equals(response.campaignPayload.templateType)) {
				InAppController.getInstance().onSelfHandledAvailable(response.campaignPayload);
				taskResult.setIsSuccess(true);
				return taskResult;
			}
			// The view is built against the device's screen size and status bar height.
			ViewCreationMeta viewMeta = new ViewCreationMeta(InAppUtils.getScreenDimension(context),
					InAppUtils.getStatusBarHeight(context));
			View view = InAppController.getInstance().buildInApp(response.campaignPayload, viewMeta);
			// A null view means building failed. Otherwise the view's unconstrained measured size
			// is compared with the screen, and an in-app larger than the screen is refused with a
			// dialog.
			if (view == null) {
				Logger.e(TAG + " execute() : Cannot show in-app. View creation failed.");
				showErrorDialog("Something went wrong in creating the in-app view. Cannot show in-app.\n"
						+ "Try again or Contact MoEngage Support.\nDraft-id: " + campaignId);
				return taskResult;
			} else if (InAppUtils.isInAppExceedingScreen(InAppUtils.getUnspecifiedViewDimension(view),
					InAppUtils.getScreenDimension(context))) {
				showErrorDialog("Created in-app exceeds screen dimensions.\n"
						+ " Cannot show in-app, please check and edit the in-app template on MoEngage Dashboard.");
				return taskResult;
			} else {
				// Only portrait mode adds the view to the current activity's hierarchy and marks
				// success; landscape mode is refused with a dialog.
				if (!InAppController.getInstance().isLandscapeMode(context)) {
					InAppController.getInstance().addInAppToViewHierarchy(InAppController.getInstance().getCurrentActivity(),
							view, response.campaignPayload);
					taskResult.setIsSuccess(true);
				} else {
					Logger.e(TAG + " execute() : Cannot show in-app in landscape mode.");
					showErrorDialog("Cannot show in-app in landscape mode.");
					return taskResult;
				}
			}
			Logger.v(TAG + " execute() : Completed executing ShowTestInAppTask.");
		} catch (Exception e) {
			// Any exception is logged and the result is returned as it stands.
			Logger.e(TAG + " execute() : ", e);
		}
		return taskResult;
	}

	@Override
	public String getTaskTag() {
		return "TEST_INAPP_TASK";
	}

	@Override
	public boolean isSynchronous() {
		return true;
	}

	/**
	 * Shows an alert dialog with given message to the user.
	 * 
	 * @param message
	 *            Message to be shown in the alert dialog
	 */
	private void showErrorDialog(String message) {
		// The dialog builder needs an activity, so with no tracked activity the message is only
		// logged.
		Activity currentActivity = InAppController.getInstance().getCurrentActivity();
		if (currentActivity == null) {
			Logger.e(TAG + " showErrorDialog() : Cannot show error dialog. Activity instance is null.");
			return;
		}
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(currentActivity);
		alertDialog.setMessage(message).setTitle("Test in-app error");
		alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// OK only dismisses the dialog; no further action follows.
				dialog.dismiss();
			}
		});
		// the dialog is created and shown on the UI thread
		currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				alertDialog.create().show();
			}
		});

	}
}
