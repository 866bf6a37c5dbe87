/*
 * Holds the app's rules config as one shared JSONObject and answers typed lookups against it
 * (dialogs, trust manager, keyboards, logging, URL exclusions, alert suppression). At startup
 * initConfig loads the previously generated config file. renewInfo then fetches the config script
 * in the background, either from assets or from RemoteAssetService. It hands the script to
 * renewWithJs, which runs it in a JS engine with session variables defined first, then encrypts
 * and stores the result and swaps it into config through setConfig. Several lookups cache their
 * parsed results in fields the first time they are read.
 */
package in.dortarix.godel.core;

import android.content.Context;
import android.os.AsyncTask;

import in.dortarix.godel.R;
import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.jseval.JsEvaluator;
import in.dortarix.godel.jseval.interfaces.JsCallback;
import in.dortarix.godel.jseval.interfaces.JsEvaluatorInterface;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.util.EncryptionHelper;
import in.dortarix.godel.util.DortarixLogger;
import in.dortarix.godel.util.KeyValueStore;
import in.dortarix.godel.util.OtpUtil;
import in.dortarix.godel.util.SessionInfo;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigService {

	/**
	 * Lazily created under the class lock in getInstance; cleared only by resetSingleton.
	 */
	public static ConfigService instance;
	public static final String logTag = ConfigService.class.toString();
	/**
	 * Read once when the class loads and read again in initConfig; renewInfo passes it to
	 * RemoteAssetService as the content key.
	 */
	public static String browserKey = DortarixBrowserFragment.getConfigLocation();
	/**
	 * Starts empty, so lookups before initConfig or a renewal fall into their missing-key paths;
	 * setConfig replaces the whole object rather than merging.
	 */
	public JSONObject config = new JSONObject();
	/**
	 * Null means not yet read; once filled, setConfig does not reset these two caches, so they
	 * keep the lists from the config that was current at first read.
	 */
	public JSONArray whiteListedLogs = null;
	public JSONArray blackListedLogs = null;
	/**
	 * -1 can never equal a level read from config, so the first successful getCurrentLogLevel
	 * always emits the log_level_set event.
	 */
	public int currentLogLevel = -1;
	/**
	 * Maps a URL pattern to an alert-text pattern; built once by loadSuppressAlertPatterns.
	 */
	public HashMap<Pattern, Pattern> suppressAlertPatterns;
	/**
	 * Null until renewInfo creates it, so getKeyValueStore returns null before the first renewal.
	 */
	public KeyValueStore keyValueStore;

	public static ConfigService getInstance() {
		synchronized (ConfigService.class) {
			if (instance == null) {
				instance = new ConfigService();
			}
			return instance;
		}
	}

	/**
	 * Clears the shared instance only after the browser session has ended; otherwise the current
	 * instance and its caches survive.
	 */
	public void resetSingleton() {
		if (DortarixBrowserFragment.sessionEnded) {
			instance = null;
		} else {
			DortarixLogger.logDebug(logTag,
					"Stopping reset singleton of Config Service");
		}
	}

	/**
	 * Reads the generated config file, which holds the output of the last JS evaluation; on any
	 * read or parse failure the error is logged and config keeps its previous value.
	 */
	public void initConfig(Context context) {
		try {
			JSONObject configJson = new JSONObject(
					AssetService.getInstance().readFromFile(
							context.getString(R.string.config_gen_filename),
							context));
			setConfig(configJson);
			browserKey = DortarixBrowserFragment.getConfigLocation();
			String version = config.optString("version");
			DortarixLogger.logVerbose(logTag, "Config version:" + version);
		} catch (Exception e) {
			DortarixLogger.logException(logTag, "Error when initializing config",
					e);
		}
	}

	/**
	 * Runs in three steps: the fetch on a background thread, then on the main thread the script is
	 * reread and evaluated through renewWithJs, and finally the three TTL values are saved and
	 * callback runs. failureCallback runs when the fetch fails or the script cannot be read or
	 * handed to renewWithJs; a JSON parse failure inside renewWithJs runs neither callback.
	 */
	public void renewInfo(final boolean isRemoteAssetsDownloadEnabled,
			final String clientId, final Context context,
			final Runnable callback, final Runnable failureCallback) {

		DortarixLogger.logDebug(logTag, "renew info called");
		keyValueStore = new KeyValueStore(context);
		new AsyncTask<Object, Object, Boolean>() {

			private Exception failure;
			private String configJson;

			// Copies a numeric config value into the KeyValueStore so the next renewal can read
			// it; a missing or non-numeric key leaves the stored value unchanged.
			private void storeConfigAsPreference(String key) {
				DortarixLogger.logDebug(logTag,
						"renew info storeConfigAsPreference");
				if (config.has(key)) {
					try {
						if (keyValueStore != null) {
							keyValueStore.putLong(key, config.getLong(key));
							DortarixLogger.logDebug(logTag,
									key + " stored preference is updated with value "
											+ config.getLong(key));
						}
					} catch (JSONException e) {
						DortarixLogger.logException(logTag,
								"Unable to read " + key + " from rules", e);
					}
				} else
					DortarixLogger.logDebug(logTag, key
							+ " - key not present in rules config.");
			}

			@Override
			protected Boolean doInBackground(Object... params) {

				DortarixLogger.logDebug(logTag, "renew info doInBackground");

				// Returning true when remote download is disabled still leads onPostExecute to
				// reread and evaluate the local config script.
				if (isRemoteAssetsDownloadEnabled) {
					if (SessionInfo.getInstance().useLocalAssets(context))
						return loadAssetConfig(
								context.getString(R.string.config_filename),
								context);
					else {
						try {
							return loadRemoteConfig(browserKey);
						} catch (Exception e) {
							DortarixLogger.logException(logTag,
									"Something went wrong when renewing.. ", e);
							failure = e;
						}
						return false;
					}
				} else {
					DortarixLogger
							.logDebug(logTag,
									"isRemoteAssetsDownloadEnabled set to false by Merchant");
					Event event = new Event()
							.setValue(
									"isRemoteAssetsDownloadEnabled set to false by Merchant")
							.setLabel("merchant_pref")
							.setCategory(Event.Category.GODEL);
					GodelTracker.getInstance().trackEvent(event);
					return true;
				}
			}

			// The text read here into configJson is not used afterwards, because onPostExecute
			// reads the file again; this step only checks that it can be read.
			private Boolean loadAssetConfig(String configFileName,
					Context context) {
				try {
					DortarixLogger.logDebug(logTag,
							"Using config from assets.. ");
					configJson = AssetService.getInstance().readFromFile(
							configFileName, context);
					return true;
				} catch (Exception e) {
					DortarixLogger
							.logException(logTag,
									"There is a problem in loading config from assets",
									e);
					return false;
				}
			}

			// The TTL comes from the value stored by an earlier renewal, defaulting to 30000 ms.
			private boolean loadRemoteConfig(String key) {
				DortarixLogger.logDebug(logTag, "renew info loadConfig");
				DortarixLogger.logDebug(logTag, "configTTL: "
						+ keyValueStore.getLong("CONFIG_TTL_MILLISECONDS",
								30000L));
				try {
					RemoteAssetService
							.getInstance()
							.getContent(
									key,
									context,
									keyValueStore.getLong(
											"CONFIG_TTL_MILLISECONDS", 30000L));
					return true;
				} catch (Exception e) {
					DortarixLogger
							.logException(
									logTag,
									"Exception trying to read weblab config file: "
											+ key, e);
					failure = e;
					return false;
				}
			}

			@Override
			protected void onPostExecute(Boolean result) {

				DortarixLogger.logDebug(logTag, "renew info onPostExecute - " + result);
				if (result) {
					try {
						// The third argument is true only when remote assets are in use, so the
						// read follows the same source choice that doInBackground made.
						configJson = AssetService.getInstance()
								.readFromFile(
										context.getString(R.string.config_filename),
										context,
										!SessionInfo.getInstance().useLocalAssets(context));
						renewWithJs(clientId, context, configJson, new Runnable() {

							@Override
							public void run() {

								DortarixLogger.logDebug(logTag, "config: "
										+ config);
								String version = config.optString("version");
								DortarixLogger.logVerbose(logTag,
										"Config version:" + version);
								Event configVersion = new Event()
								.setAction(Event.Action.INFO)
								.setCategory(Event.Category.CONFIG)
								.setLabel("version").setValue(version);
								GodelTracker.getInstance().trackEvent(
										configVersion);
								// The TTL keys are stored only after the new config is in place,
								// so values from the freshly evaluated config are what later
								// renewals read.
								if (config != null) {
									if (keyValueStore != null) {
										storeConfigAsPreference("CONFIG_TTL_MILLISECONDS");
										storeConfigAsPreference("REMOTE_ASSET_TTL_MILLISECONDS");
										storeConfigAsPreference("WEBLAB_PROBABLISTIC_STICKINESS_MILLISECONDS");
									}
									if (callback != null)
										callback.run();

								}

								DortarixBrowserFragment browserFragment = DortarixBrowserFragment
										.getInstance();
								// Shows the on-screen display only when a browser fragment exists,
								// has a display, and the display is not already visible.
								if (browserFragment != null
										&& browserFragment.getOnScreenDisplay() != null
										&& !browserFragment.osdVisible) {
									DortarixBrowserFragment
											.getInstance()
											.showOnScreenDisplay(
													DortarixBrowserFragment
															.getInstance()
															.getOnScreenDisplay());
								}
							}

						});

					} catch (Exception e) {
						DortarixLogger
								.logException(
										logTag,
										"There was an issue converting config.jsa to config.gen.jsa!",
										e);
						if (failureCallback != null)
							failureCallback.run();
					}

				} else {
					DortarixLogger.logException(logTag,
							"There was an issue renewing the config!", failure);
					if (failureCallback != null)
						failureCallback.run();

				}

			}
		}.execute(null, null, null);

	}

	/**
	 * The script must define getConfigString; that function's returned string becomes the new
	 * config.
	 */
	public void renewWithJs(final String clientId, final Context context,
			String configJs, final Runnable callback) {
		DortarixLogger.logDebug(logTag, "renewWithJs called");
		JsEvaluatorInterface jei = new JsEvaluator(context);

		DortarixLogger.logDebug(logTag, "Loading configJs:" + configJs);
		// Logs only the last quarter of the script: for a length of 100 it prints substring(75),
		// the final 25 characters.
		DortarixLogger.logDebug(logTag,
				"renewWithJs Loading configJs:"
						+ configJs.substring(configJs.length() * 3 / 4));

		class AssetConfigCallback implements JsCallback {

			public String callbackId;

			public AssetConfigCallback(String callbackId) {
				DortarixLogger.logDebug(logTag,
						"renewWithJs AssetConfigCallback - " + callbackId);
				this.callbackId = callbackId;
			}

			@Override
			public void onResult(String result) {
				DortarixLogger.logDebug(logTag,
						"renewWithJs AssetConfigCallback onResult - " + result);
				DortarixLogger.logDebug(logTag, "Received value from js evaluation: " + result + " for id: " + callbackId);
				// The string "undefined" is checked for because it marks a script that returned no
				// value.
				if (result != null && !result.equals("undefined")) {
					try {
						// The output is parsed before it is encrypted and written, so text that
						// fails to parse never replaces the generated config.
						JSONObject configAfterJsEval = new JSONObject(result);
						byte[] encryptedBytes = EncryptionHelper
								.getInstance()
								.encrypt(result.getBytes(),
										context.getString(R.string.dortarix_encryption_version));

						AssetService.getInstance().writeFile(
								context.getString(R.string.config_gen_filename),
								encryptedBytes, context);

						ConfigService.this.setConfig(configAfterJsEval);
						callback.run();
					} catch (JSONException e) {
						DortarixLogger
								.logException(
										logTag,
										"Exception when parsing JSON for AssetConfigCallback id:"
												+ callbackId, e);
					}
				} else {
					// fall back to the previously generated config
					try {
						// Falls back to the config generated last time, read from the same source
						// as the script.
						String oldConfigJson = AssetService.getInstance()
								.readFromFile(
										context.getString(R.string.config_gen_filename),
										context, !SessionInfo.getInstance()
												.useLocalAssets(context));

						JSONObject oldConfig = new JSONObject(oldConfigJson);
						ConfigService.this.setConfig(oldConfig);
						callback.run();
						DortarixLogger.logInfo(logTag,
								"Reading stale config json");
					} catch (JSONException e) {
						DortarixLogger
								.logException(
										logTag,
										"Exception when parsing JSON from assets/internal storage",
										e);
					}
				}
			}
		}

		// The variable declarations come first so the config script can refer to clientId, device
		// data and session values as globals.
		String configEvalScript = buildJsVariables(clientId, context)
				+ configJs;
		jei.callFunction(configEvalScript, new AssetConfigCallback(
				"config_js_eval"), "getConfigString");
	}

	// Declares session values as JS variables ahead of the config script
	private String buildJsVariables(String clientId, Context context) {
		StringBuilder result = new StringBuilder();
		result.append("var clientId = '" + clientId + "';");
		result.append("var dortarixDeviceId = '"
				+ SessionInfo.getInstance().getDeviceId(context) + "';");
		result.append("var godelRemotesVersion = '"
				+ SessionInfo.getInstance().getGodelRemotesVersion() + "';");
		result.append("var godelVersion = '"
				+ SessionInfo.getInstance().getGodelVersion() + "';");
		result.append("var buildVersion = '"
				+ SessionInfo.getInstance().getBuildVersion() + "';");
		Map<String, String> sessionData = GodelTracker.getInstance()
				.getSessionData();
		if (sessionData != null) {
			for (Map.Entry<String, String> entry : sessionData.entrySet()) {
				if (entry.getKey() != null
						&& entry.getKey().matches("[A-Za-z_$][A-Za-z0-9_$]*")) {
					result.append("var " + entry.getKey() + " = "
							+ JSONObject.quote(String.valueOf(entry.getValue())) + ";");
				}
			}
			result.append("var device_location = "
					+ sessionData.get("device_location") + ";");
		}
		return result.toString();
	}

	public JSONObject getConfig() {
		return config;
	}

	/**
	 * getJSONObject throws when the key is absent or not an object, so the caller gets null and a
	 * logged exception.
	 */
	public JSONObject getConfigForWaitingDialog() {
		if (config != null) {
			try {
				return config.getJSONObject("waiting_dialog_config");
			} catch (Exception e) {
				DortarixLogger.logException(logTag,
						"Exception while getting waiting_dialog config", e);
			}
		}
		return null;
	}
	
	public JSONObject getConfigForTrustManager() {
		if (config != null) {
			try {
				return config.getJSONObject("trust_manager_config");
			} catch (Exception e) {
				DortarixLogger.logException(logTag,
						"Exception while getting trust_manager config", e);
			}
		}
		return null;
	}

	/**
	 * Uses optJSONObject, so a missing key yields null without an exception.
	 */
	public JSONObject getConfigLoseConditions() {
		if (config != null) {
			try {
				return config.optJSONObject("config_lose_conditions");
			} catch (Exception e) {
				DortarixLogger.logException(logTag,
						"Exception while getting config lose conitions", e);
			}
		}
		return null;
	}

	/**
	 * Defaults to true. It turns false only when keyboards_enabled and the given key are both
	 * present and at least one of them is false. A missing key throws, which leaves the result
	 * true and skips the tracked event.
	 */
	public boolean checkKeyboardEnabled(String key) {
		boolean keyboardEnabled = true;
		if (config != null) {
			try {
				JSONObject keyboardConfigJson = config
						.getJSONObject("keyboard_config");
				Event keyboardEvent = new Event()
						.setCategory(Event.Category.UI)
						.setAction(Event.Action.INFO)
						.setLabel(key)
						.setValue(
								(keyboardConfigJson
										.getBoolean("keyboards_enabled") && keyboardConfigJson
										.getBoolean(key)) + "");
				GodelTracker.getInstance().trackEvent(keyboardEvent);
				if (!keyboardConfigJson.getBoolean("keyboards_enabled")
						|| !keyboardConfigJson.getBoolean(key)) {
					keyboardEnabled = false;
				}
			} catch (Exception e) {
				DortarixLogger.logException(logTag,
						"Exception while getting keyboard config", e);
			}
		}
		return keyboardEnabled;
	}

	public JSONObject getJSONObject(String key) throws JSONException {
		return config.optJSONObject(key);
	}

	public JSONArray getJSONArray(String key) throws JSONException {
		return config.optJSONArray(key);
	}

	public synchronized void setConfig(JSONObject config) {
		this.config = config;
	}
	
	/**
	 * JSONObject.NULL is the sentinel org.json uses for a JSON null, so it is checked alongside a
	 * Java null.
	 */
	public static boolean isNotNull(JSONArray jsonarray) {
		return jsonarray != null && jsonarray != JSONObject.NULL;
	}

	/**
	 * On first success it caches the config's white_list array itself and appends two fixed label
	 * entries to it. If the lookup fails, a fresh empty array is returned but not cached, so the
	 * next call tries again.
	 */
	public JSONArray getWhiteListedLogs() {
		JSONArray whiteListedLogs = this.whiteListedLogs;
		if (whiteListedLogs == null) {
			whiteListedLogs = new JSONArray();
			try {
				whiteListedLogs = this.config
						.getJSONObject("logging_level_config").getJSONArray(
								"white_list");
				this.whiteListedLogs = whiteListedLogs;
				JSONObject log1 = new JSONObject(
						"{label:log_level_set}");
				this.whiteListedLogs.put(log1);
				JSONObject log2 = new JSONObject(
						"{label:godel_engine_initialized}");
				this.whiteListedLogs.put(log2);
			} catch (Exception e) {
			}
			return whiteListedLogs;
		} else {
			return whiteListedLogs;
		}
	}

	/**
	 * Same caching rule as the white list, without extra entries.
	 */
	public JSONArray getBlackListedLogs() {
		JSONArray blackListedLogs = this.blackListedLogs;
		if (blackListedLogs == null) {
			blackListedLogs = new JSONArray();
			try {
				blackListedLogs = this.config
						.getJSONObject("logging_level_config").getJSONArray(
								"black_list");
				this.blackListedLogs = blackListedLogs;
			} catch (Exception e) {
			}
			return blackListedLogs;
		} else {
			return blackListedLogs;
		}
	}

	/**
	 * Returns 0 when the level cannot be read. The tracked event fires only when the level differs
	 * from the last one seen, so repeated calls with an unchanged config emit nothing.
	 */
	public int getCurrentLogLevel() {
		int logLevel = 0;
		try {
			logLevel = this.config.getJSONObject("logging_level_config").getInt("log_level");
			if (logLevel != currentLogLevel) {
				currentLogLevel = logLevel;
				Event logEvent = new Event()
				.setCategory(Event.Category.GODEL)
				.setAction(Event.Action.INFO)
				.setLabel("log_level_set")
				.setValue(String.valueOf(logLevel));
				GodelTracker.getInstance().trackEvent(logEvent);
			}
		} catch (Exception e) {
		}
		return logLevel;
	}

	/**
	 * Returns null only when config is null. A missing key gives an empty list. A pattern that
	 * fails to compile stops the loop, leaving the patterns compiled before it.
	 */
	public List<Pattern> getExcludeUrlsPatternList() {
		List<Pattern> excludeUrlPatterns = null;
		if(this.config != null) {
			try{
				excludeUrlPatterns = new LinkedList<Pattern>();
				JSONArray excludeUrls = this.config.getJSONArray("exclude_url_patterns");
				if(isNotNull(excludeUrls)) {
					for(int i = 0; i < excludeUrls.length(); i++){
						excludeUrlPatterns.add(Pattern.compile(excludeUrls.get(i).toString()));
					}						
				}
			} catch(JSONException e) {
				DortarixLogger.logException(logTag, "Json Exception while fetching excludeUrlPatterns from config", e);
			} catch(Exception e){
				DortarixLogger.logException(logTag, "Exception while compiling patterns in excludeUrlPatterns from config", e);
			}			
		}
		return excludeUrlPatterns;
	}
	
	/**
	 * Applies every feature override listed under pi_config[key] through setFeaturesValue, in
	 * array order, so a later entry for the same path wins.
	 */
	public void updatePiConfig(String key){
		try {
			JSONObject piConfig = this.config.optJSONObject("pi_config");
			if(OtpUtil.isNotNull(piConfig)) {
				JSONArray piArray = piConfig.optJSONArray(key);
				if(piArray != null && isNotNull(piArray) && piArray.length() > 0){
					for(int i = 0; i < piArray.length(); i++){
						JSONObject newObj =  piArray.optJSONObject(i);
						setFeaturesValue(newObj);
					}
				}
			}
		} catch (Exception e) {
			DortarixLogger.logException(logTag, "Exception while getting PI config", e);
		}
	}
	
	/**
	 * Writes into the singleton's config, not necessarily this instance's. For featureName a.b.c,
	 * obj starts at config.a, the loop moves to a.b, and c is set there. A single-part name such
	 * as a sets key a inside config.a. An unknown valueType or a missing intermediate object
	 * changes nothing.
	 */
	public void setFeaturesValue(JSONObject featureObj){
		String featureName = featureObj.optString("featureName");
		String[] path = featureName.split("\\.");
		
		if(ConfigService.getInstance() != null){
			try {
				JSONObject obj = ConfigService.getInstance().getConfig().optJSONObject(path[0]);
				if(OtpUtil.isNotNull(obj)){
					// walk down to the object holding the last key of the path
					for (int j = 1; j < path.length - 1; j++) {
						obj = obj.optJSONObject(path[j]);
					}
					if(OtpUtil.isNotNull(obj)){
						if(featureObj.optString("valueType").equals("int")){
							obj.put(path[path.length - 1], featureObj.optInt("featureValue"));
						} else if(featureObj.optString("valueType").equals("string")){
							obj.put(path[path.length - 1], featureObj.optString("featureValue"));
						} else if(featureObj.optString("valueType").equals("double")){
							obj.put(path[path.length - 1], featureObj.optDouble("featureValue"));
						} else if(featureObj.optString("valueType").equals("long")){
							obj.put(path[path.length - 1], featureObj.optLong("featureValue"));
						} else if(featureObj.optString("valueType").equals("boolean")){
							obj.put(path[path.length - 1], featureObj.optBoolean("featureValue"));
						}
					}
				}
			} catch(Exception e){
				DortarixLogger.logException(logTag, "Exception while getting json object from config", e);
			}
		}
	}

	/**
	 * Built only once: after the map is created it stays non-null, so if parsing fails partway the
	 * entries added so far are kept and never reloaded.
	 */
	private HashMap<Pattern, Pattern> loadSuppressAlertPatterns() {
		if (config != null && this.suppressAlertPatterns == null) {
			try {
				this.suppressAlertPatterns = new HashMap<Pattern, Pattern>();
				JSONObject jsAlert = this.config
						.getJSONObject("suppress_js_alert");
				if (OtpUtil.isNotNull(jsAlert)) {
					JSONArray jsAlertObjects = jsAlert
							.getJSONArray("js_alert_object");
					if (jsAlertObjects != null && jsAlertObjects.length() > 0) {
						for (int i = 0; i < jsAlertObjects.length(); i++) {
							if (jsAlertObjects.getJSONObject(i)
									.getString("url") != null
									&& jsAlertObjects.getJSONObject(i)
											.getString("alertText") != null) {
								this.suppressAlertPatterns.put(Pattern
										.compile(jsAlertObjects
												.getJSONObject(i).getString(
														"url")), Pattern
										.compile(jsAlertObjects
												.getJSONObject(i).getString(
														"alertText")));
							}
						}
					}
				}
			} catch (Exception e) {
				DortarixLogger.logException(logTag,
						"Exeption while getting SuppressAlterConfig", e);
			}
		}
		return this.suppressAlertPatterns;
	}

	/**
	 * Both patterns must match in full (matches, not find) for the alert to be suppressed.
	 */
	public boolean shouldSuppressJsAlert(String url, String alertText) {
		this.loadSuppressAlertPatterns();
		if (this.suppressAlertPatterns != null) {
			for (Map.Entry<Pattern, Pattern> entry : this.suppressAlertPatterns
					.entrySet()) {
				if (entry.getKey().matcher(url).matches()
						&& entry.getValue().matcher(alertText).matches()) {
					return true;
				}
			}
		}
		return false;
	}

	public static String getLogTag() {
		return logTag;
	}

	public static String getBrowserKey() {
		return browserKey;
	}

	/**
	 * Returns the given instance's store, which is null until renewInfo has run on it.
	 */
	public static KeyValueStore getKeyValueStore(ConfigService instance) {
		return instance.keyValueStore;
	}

	public static JSONObject getConfigOf(ConfigService instance) {
		return instance.config;
	}
}
