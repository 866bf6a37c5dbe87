package in.dortarix.godel.util;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import in.dortarix.godel.core.ConfigService;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentConfig {

	public static String configKey = "fragment_config";
	public static Map<String, Object> configMap;
	public static String tag = "in.dortarix.godel.util.FragmentConfig";

	public static void initConfig() {
		try {
			DortarixLogger.logDebug(tag, "Init Fragment Config");
			if(ConfigService.getInstance().getConfig() != null) {
				JSONObject fragmentConfig = ConfigService.getInstance().getJSONObject(configKey);
				if (fragmentConfig != null) {
					configMap = OtpUtil.toMap(fragmentConfig);
					DortarixLogger.logDebug(tag, "Fragment Config Map " + configMap.toString());
				} else {
					DortarixLogger.logError(tag, "Fragment Config was not initialized correctly");
				}
			}
		} catch (JSONException e) {
			DortarixLogger.logException(tag, "Exception - Trying to read fragment_config", e);
		}
	}

	public static Map<String, Object> getConfigMap() {
		if(configMap == null) {
			initConfig();
		}
		return configMap;
	}

	public static boolean hasKey(String key) {
		Map<String, Object> map = getConfigMap();
		return (map != null && map.containsKey(key));
	}

	public static int getColor(String key) {
		if(hasKey(key)) {
			return Color.parseColor(String.valueOf(getConfigMap().get(key)));
		} else {
			DortarixLogger.logDebug(tag, "Key: " + key + " not found..returning null");
			return 0;
		}
	}

	public static String getString(String key) {
		if(hasKey(key)) {
			return String.valueOf(getConfigMap().get(key));
		} else {
			DortarixLogger.logDebug(tag, "Key: " + key + " not found..returning null");
			return null;
		}
	}

	public static String getStringOrDefault(String key, String defaultValue) {
		if(hasKey(key)) {
			return String.valueOf(getConfigMap().get(key));
		} else {
			DortarixLogger.logDebug(tag, "Key: " + key + " not found..returning null");
			return defaultValue;
		}
	}

	public static void setTextFromConfig(String key, TextView textView) {
		String text = getString(key);
		if(text != null) {
			textView.setText(text);
		}
	}

	public static void setBackgroundFromConfig(String key, View view) {
		int color = getColor(key);
		if(color != 0) {
			view.setBackgroundColor(color);
		}
	}
}
