/*
 * Builds and shows a waiting dialog for the browser fragment. It either animates the dialog's logo
 * or hands the dialog to a merchant branding callback. It also cycles status messages through a
 * Handler-driven MessageTimer. The constructor must build the dialog before the timer, because the
 * timer writes its first message into the dialog's text view straight away. The shared
 * DortarixWebViewClient.waitingDialogShown flag is cleared whenever the dialog is cancelled or
 * destroyed. destroy drops the dialog and fragment references, while release also stops the
 * message timer.
 */
package in.dortarix.godel.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.InflateException;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import in.dortarix.godel.R;
import in.dortarix.godel.browser.DortarixWebViewClient;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.util.DortarixLogger;
import in.dortarix.godel.util.DortarixRunnable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class DortarixWaitingDialog {

	public static final String TAG = "in.dortarix.godel.ui.dialog.DortarixWaitingDialog";
	public DortarixBrowserFragment browserFragment;
	public Dialog dialog;
	/**
	 * Shown when a message entry cannot be read.
	 */
	public final String defaultMessage = "Processing.. Please Wait.";

	public MessageTimer messageTimer;

	/**
	 * type and dortarixBranding only matter when SAFE is enabled on the fragment; a null
	 * dortarixBranding falls back to the built-in logo animation.
	 */
	public DortarixWaitingDialog(DortarixBrowserFragment browserFragment,
	                           int layout,
	                           int defaultDialogTheme,
	                           Object[] messages,
	                           DortarixBranding.WaitingDialogType type,
	                           DortarixBranding dortarixBranding) {
		this.browserFragment = browserFragment;

		setupDialog(layout, defaultDialogTheme, type, dortarixBranding);
		messageTimer = new MessageTimer(messages);

	}

	private void setupDialog(int layout, int defaultDialogTheme,
	                         DortarixBranding.WaitingDialogType type, DortarixBranding dortarixBranding) {
		// No dialog is created once the activity is detached or the session is finishing; dialog
		// then stays null and showMessage writes nothing.
		if (browserFragment.getActivity() != null && DortarixBrowserFragment.sessionState != DortarixBrowserFragment.state.FINISHING) {
			dialog = new Dialog(browserFragment.getHostActivity(), defaultDialogTheme);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(true);
			// Back cancels the dialog and fires the cancel listener below; touches outside it do
			// not.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			try {
				dialog.setContentView(browserFragment.getHostActivity().getLayoutInflater().inflate(layout,
						null));
			} catch (InflateException e) {
				DortarixLogger.error(TAG, "Exception while inflating layout. Will try default one");
				dialog.setContentView(browserFragment.getHostActivity().getLayoutInflater().inflate(R.layout
						.dortarix_generic_loading, null));
			}

			// Merchant callbacks run only for SAFE v2 or v3 with a branding object, which must
			// then be a DortarixBrandingV2 or DortarixBrandingV3 respectively, since it is cast
			// without a check. Every other case, including V1 and GENERIC types, gets the built-in
			// logo animation.
			if (browserFragment.isSafeEnabled() && browserFragment.getSafeVersion() != null
					&& browserFragment.getSafeVersion().equals("v2") && dortarixBranding != null) {
				if (type == DortarixBranding.WaitingDialogType.V2_MERCHANT_SPECIFIC_DIALOG_START) {
					((DortarixBrandingV2)dortarixBranding).onStartWaitingDialogCreated(dialog);
				} else if (type == DortarixBranding.WaitingDialogType.V2_MERCHANT_SPECIFIC_DIALOG_END) {
					((DortarixBrandingV2)dortarixBranding).onEndWaitingDialogCreated(dialog);
				} else {
					applyBrandingAnimation();
				}
			} else if (browserFragment.isSafeEnabled() && browserFragment.getSafeVersion() != null
					&& browserFragment.getSafeVersion().equals("v3")&& dortarixBranding != null) {
				if (type == DortarixBranding.WaitingDialogType.V3_MERCHANT_DIALOG) {
					((DortarixBrandingV3)dortarixBranding).onWaitingDialogCreated(dialog);
				} else {
					applyBrandingAnimation();
				}
			} else {
				applyBrandingAnimation();
			}

			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// Keeps the shared flag in step with the dialog after a back-press or
					// cancel().
					DortarixWebViewClient.waitingDialogShown = false;
				}

			});
		}
	}

	/**
	 * Does nothing when the current layout has no waiting_dialog_logo view.
	 */
	private void applyBrandingAnimation() {
		ImageView branding = (ImageView) dialog.findViewById(R.id.waiting_dialog_logo);
		if (branding != null) {

			if (browserFragment.isSafeEnabled() && "v1".equals(browserFragment.getSafeVersion())) {
				// Dortarix Branding
				branding.setBackgroundResource(R.drawable.dortarix_safe_branding_animation);
				branding.setAlpha(100);
				AnimationDrawable logoAnimation = (AnimationDrawable) branding.getBackground();

				if (logoAnimation != null && browserFragment != null) {
					try {
						// Every .png under assets dortarix/customAnimation is appended for 100 ms
						// each, in sorted order; names compare as strings, so f10.png comes before
						// f2.png.
						String[] frames = 	browserFragment.getHostActivity().getAssets().list
								("dortarix/customAnimation");
						Arrays.sort(frames);
						for (int i = 0; i < frames.length; i++) {
							if(isPngFile(frames[i])){
								InputStream frameStream = browserFragment.getHostActivity().getAssets().open("dortarix/customAnimation/"+frames[i]);
								try {
									Drawable  drawable = Drawable.createFromStream(frameStream,null);
									logoAnimation.addFrame(drawable,100);
								} finally {
									frameStream.close();
								}
							}

						}
					} catch (IOException e) {
						DortarixLogger.debug(TAG, "Exception While reading files for Custom Animation", e);
					} catch (Exception e) {
						DortarixLogger.debug(TAG, "Exception While Adding Frames for Custom Animation", e);
					}
					// Starts even after a read error, with whatever frames were added before it.
					logoAnimation.start();
				}
			} else {
				RotateAnimation anim = new RotateAnimation(0.0f, 350.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				anim.setInterpolator(new LinearInterpolator());
				anim.setRepeatCount(Animation.INFINITE);
				anim.setDuration(2100);

				// Fill-after keeps the last rotation applied if the animation ever ends.
				anim.setFillEnabled(true);
				anim.setFillAfter(true);

				branding.startAnimation(anim);
			}

			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				// Only the logo view, not the whole dialog, goes to a software layer.
				branding.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		}
	}

	public boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

	/**
	 * cancel() after dismiss() also fires the cancel listener. The references are nulled whether
	 * or not the dialog was showing or dismissal threw, but messageTimer keeps any pending
	 * callback.
	 */
	public void destroy() {
		if (isShowing()) {
			DortarixLogger.debug(TAG, "Destroy Dialog");
			try {
				dialog.dismiss();
				dialog.cancel();
				DortarixWebViewClient.waitingDialogShown = false;
				browserFragment = null;
				dialog = null;
			} catch (Exception e) {
				DortarixLogger.debug(TAG, "Exception while dismissing Waiting Dialog", e);
			}
		}
		browserFragment = null;
		dialog = null;
	}

	/**
	 * Cancels the dialog even when it is no longer showing, then removes any pending message
	 * callback; a second call does nothing because both references are nulled.
	 */
	public void release() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog.cancel();
			dialog = null;
		}
		if (messageTimer != null) {
			messageTimer.cancel();
			messageTimer = null;
		}
	}

	public class MessageTimer {
		// Pairs of (String message, Integer delay in milliseconds)
		public Object[] messages;
		public Handler handler;
		public DortarixRunnable runnable = null;
		public int currentIndex;

		/**
		 * Must run on a thread with a Looper, because new Handler() binds to the current thread's
		 * looper; entry 0 is shown at once.
		 */
		public MessageTimer(Object[] messages) {
			this.messages = messages;
			handler = new Handler();
			runnable = new DortarixRunnable("SHOW_MESSAGE", this, browserFragment);
			showMessage(0);
		}

		/**
		 * Entry n reads slots 2n and 2n+1: with {"A", 2000, "B", 3000}, entry 1 is "B" with a 3000
		 * ms delay.
		 */
		private String getMessage(int index) throws Exception {
			return (String) messages[ index * 2];
		}

		private Integer getDelay(int index) throws Exception {
			return (Integer) messages[index * 2 + 1];
		}

		/**
		 * Wraps after the last full pair. With four slots there are two entries, so 0 gives 1 and
		 * 1 gives 0. A trailing fifth slot would not add an entry.
		 */
		public int nextIndex() {
			if (currentIndex >= (messages.length / 2) - 1) {
				return 0;
			}
			return (currentIndex + 1);
		}

		/**
		 * If the message slot fails, currentIndex keeps its old value. If only the delay slot
		 * fails, currentIndex moves but the default text replaces the message. In either case
		 * nothing further is posted.
		 */
		public void showMessage(int index) {
			if (dialog != null) {
				TextView text = (TextView) dialog.findViewById(R.id.waiting_dialog_message);
				if (text != null) {
					try {
						text.setText(getMessage(index));
						currentIndex = index;
						handler.postDelayed(runnable, getDelay(index));
					} catch (Exception e) {
						DortarixLogger.debug(TAG, "Error processing Dialog Message", e);
						text.setText(defaultMessage);
					}
				}
			}
		}

		/**
		 * Removes the pending runnable and drops both references, so a second call does nothing.
		 */
		public void cancel() {
			if (handler != null) {
				handler.removeCallbacks(runnable);
				handler = null;
				runnable = null;
			}
		}
	}

	/**
	 * Case-insensitive suffix check, so FRAME.PNG also counts.
	 */
	private boolean isPngFile(String frameName) {
		if(frameName.toLowerCase().endsWith(".png")){
			return true;
		} else {
			return false;
		}
	}

}
