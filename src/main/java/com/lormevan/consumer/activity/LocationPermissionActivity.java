/*
 * Runs a location-fetch screen: each incoming intent rebuilds a LocationHelper from its extras and
 * starts it, and this activity receives the helper's callbacks. A permission result for request
 * 133 either restarts fetching or, on denial, cancels the shared LocationHelper2 request and
 * offers a settings dialog. When the settings-popup flag is set, both outcomes instead return a
 * granted or denied result and close. The handler and its two runnables time the loading dialog
 * between onDismissed and onLocationSelected. A selected location is kept in a field and handed to
 * LocationHelper2 in onDestroy.
 */
package com.lormevan.consumer.activity;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.api.model.LocationData;

import unnamed.AppUtils;
import unnamed.BackgroundExecutor;
import unnamed.DrawableUtils;
import unnamed.EcommerceAnalytics;
import unnamed.LocationHelper;
import unnamed.LocationHelper2;
import unnamed.LocationSelectionListener;
import unnamed.PermissionUtils;
import unnamed.ResourceUtils;
import unnamed.UserProfileTracker;

public class LocationPermissionActivity extends BaseActivity implements LocationSelectionListener {

	private static final String ANALYTICS_SCREEN_NAME = "LOCATION FETCHING ACTIVITY";

	public LocationHelper locationFetcher;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the activity, so
	 * both runnables run on that thread.
	 */
	public final Handler handler = new Handler();
	public String source;
	public LocationData location;
	public boolean showSettingsPopup;
	public EcommerceAnalytics eventTracker;
	public boolean useLastKnownLocation = false;

	public final Runnable showFetchingRunnable = () -> showFetchingMessage();
	public final Runnable timeoutRunnable = () -> dismissLoadingDialog();

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request 1013, a cancel pauses LocationHelper2 and closes the screen; any other
		// result resumes it and passes the result code to the current fetcher.
		if (requestCode == 1013) {
			if (resultCode == Activity.RESULT_CANCELED) {
				LocationHelper2.getInstance().onPause();
				finish();
			} else {
				LocationHelper2.getInstance().onResume();
				locationFetcher.onActivityResult(resultCode);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location_fetch);
		applyStatusBarStyleLegacy(ContextCompat.getColor(context, R.color.transparent), true);
		// Sends the launch intent through onNewIntent so the first launch and later intents share
		// the same setup.
		onNewIntent(getIntent());
	}

	@Override
	public void onDestroy() {
		// Stops the fetcher and drops both pending runnables so neither fires after destruction;
		// the location is handed over only if one was selected.
		locationFetcher.stop();
		handler.removeCallbacks(showFetchingRunnable);
		handler.removeCallbacks(timeoutRunnable);
		if (location != null) {
			LocationHelper2.getInstance().setLocation(location);
		}
		super.onDestroy();
	}

	public final String normalizeSource(String source) {
		if ("Home Page".equals(source)) {
			return "Home Page";
		}
		return source;
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		source = intent.getStringExtra("source");
		useLastKnownLocation = intent.getBooleanExtra("lastKnownLocation", false);
		showSettingsPopup	= intent.getBooleanExtra("should show settings popup", false);
		// A new fetcher is built on every intent, replacing the one from the previous intent
		// after stopping it.
		if (locationFetcher != null) {
			locationFetcher.stop();
		}
		locationFetcher = new LocationHelper(LocationPermissionActivity.this, normalizeSource(source));
		eventTracker = new EcommerceAnalytics();
		// The last-known-location flag reaches the fetcher before start() is called.
		locationFetcher.onPermissionResult(useLastKnownLocation);
		locationFetcher.start();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 133) {
			if (PermissionUtils.areAllPermissionsGranted(grantResults)) {
				onLocationPermissionGranted();
			} else {
				showPermissionDeniedDialog();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	public final void onLocationPermissionGranted() {
		BackgroundExecutor.getInstance().execute(() -> logLocationAllowed());

		// When finishWithResult returns true the activity is already finishing, so fetching is not
		// restarted.
		if (finishWithResult(true)) {
			return;
		}

		locationFetcher.start();
	}

	public final void showPermissionDeniedDialog() {
		BackgroundExecutor.getInstance().execute(() -> logLocationDenied());
		// The shared request is cancelled before the early-finish check, so both branches cancel
		// it.
		LocationHelper2.getInstance().cancelRequest();
		if (finishWithResult(false)) {
			return;
		}

		final DialogInterface.OnClickListener cancelClickListener = (dialog, which) -> onCancelClicked(dialog, which);
		final DialogInterface.OnClickListener settingsClickListener = (dialog, which) -> openAppSettings(dialog, which);

		// The dialog is not cancelable, so only its two buttons close it, and both handlers finish
		// the activity.
		new AlertDialog.Builder(LocationPermissionActivity.this)
				.setMessage(R.string.location_permission_denied)
				.setNegativeButton(R.string.cancel, cancelClickListener)
				.setPositiveButton(R.string.goto_setting, settingsClickListener)
				.setCancelable(false)
				.show();
	}

	/**
	 * When the flag is set, the result code is always RESULT_OK and the outcome travels in the
	 * "permission granted" extra; otherwise nothing changes and false is returned.
	 */
	public final boolean finishWithResult(boolean result) {
		if (showSettingsPopup) {
			Intent data = new Intent();
			data.putExtra("permission granted", result);
			setResult(Activity.RESULT_OK, data);
			finish();
			return true;
		}
		return false;
	}

	private void openAppSettings(DialogInterface dialog, int which) {
		final Intent intent = new Intent();
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The package-scheme URI points the application-details settings screen at this app, and
		// the screen then finishes.
		final Uri uri = Uri.fromParts("package", getPackageName(), null);
		intent.setData(uri);
		startActivity(intent);
		finish();
	}

	private void onCancelClicked(DialogInterface dialog, int which) {
		finish();
	}

	private void logLocationDenied() {
		eventTracker.sendEvent(normalizeSource(source), "Location denied");
	}

	private void logLocationAllowed() {
		eventTracker.sendEvent(normalizeSource(source), "Location allowed");
	}

	public final void showFetchingMessage() {
		// With last-known location requested, no loading dialog is shown.
		if (!useLastKnownLocation) {
			showSimpleLoadingDialog(ResourceUtils.getString(this, R.string.msg_fetching_location));
		}
	}

	@Override
	public void onDismissed() {
		// Shows the fetching message after a short delay and gives up after a timeout.
		handler.removeCallbacks(showFetchingRunnable);
		handler.removeCallbacks(timeoutRunnable);
		// Example: dismissed at t=0 shows the message at 200 ms and dismisses the dialog at 8000
		// ms unless a location arrives first; the removals above make repeat calls restart both
		// timers rather than stack them.
		handler.postDelayed(showFetchingRunnable, 200L);
		handler.postDelayed(timeoutRunnable, 8000L);
	}

	@Override
	public void onLocationSelected(LocationData location, boolean useCity) {
		// A null location is ignored, so the pending timers keep running.
		if (location != null) {
			handler.removeCallbacks(showFetchingRunnable);
			handler.removeCallbacks(timeoutRunnable);
			dismissLoadingDialog();
			this.location = location;
			AppUtils.broadcastLocationReceived();
			finish();
			// finish() does not end this method, so the reverse-geocode call still runs with the
			// stored coordinates as "latitude,longitude".
			UserProfileTracker.getInstance().reverseGeocode(this.location.getLatitude() + "," + this.location.getLongitude());
		}
	}

	@Override
	public String getSource() {
		return ANALYTICS_SCREEN_NAME;
	}
}
