package in.dortarix.godel.util;

import android.content.Context;

import in.dortarix.godel.R;
import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.core.RemoteAssetService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;

public class FileUtil {

	public static String tag = FileUtil.class.toString();

	public static File getInternalFile(String fileName, Context context) {
		DortarixLogger.logDebug(tag, "Context while reading Internal Storage :" + context);
		List<String> gunzipfileListWithVersion = new ArrayList<String>();

		gunzipfileListWithVersion.add("asset_metadata.json");
		gunzipfileListWithVersion.add(context.getString(R.string.acs_filename));
		gunzipfileListWithVersion.add(context.getString(R.string.uber_filename));
		gunzipfileListWithVersion.add(context.getString(R.string.uber_html_filename));
		gunzipfileListWithVersion.add(context.getString(R.string.config_filename));
		gunzipfileListWithVersion.add(context.getString(R.string.config_gen_filename));
		gunzipfileListWithVersion.add(context.getString(R.string.dropout_filename));


		if (gunzipfileListWithVersion.contains(fileName)) {
			try {
				int index = fileName.indexOf(".");
				if (index == -1) {
					index = fileName.length();
				}
				String suffix = fileName.substring(index);
				fileName = fileName.substring(0, index) +  "-" + context.getString(R.string.godel_remotes_version) + "-" +
						context.getString(R.string.godel_version) + "-" + context.getString(R.string.build_version) + suffix;
			} catch (Exception e) {
				DortarixLogger.logDebug(tag, "Exception while retrieving " + fileName +
						" from internal storage. " + e);
			}
		}

		DortarixLogger.logDebug(tag, "Getting file from internal storage. Filename: " + fileName);
		return new File(context.getDir("dortarix", Context.MODE_PRIVATE), fileName);
	}

	public static byte[] gzip(byte[] input) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length);
			GZIPOutputStream gz = new GZIPOutputStream(bos);
			gz.write(input);
			bos.close();
			gz.close();
			DortarixLogger.logDebug(tag, "Gzipping complete");
			return bos.toByteArray();
		} catch (IOException e) {
			DortarixLogger.logException(tag, "Could not gzip", e);
			throw new RuntimeException(e);
		}
	}

	public static byte[] readInternalFile(String fileName, Context context) {
		try {
			return copyStream(new ByteArrayOutputStream(), new FileInputStream(getInternalFile(fileName, context)))
					.toByteArray();
		} catch (FileNotFoundException e) {
			DortarixLogger.logException(tag, "Could not read " + fileName, e);
			try {
				RemoteAssetService.getInstance().resetMetadata(fileName.replace(".zip", ""), context);
			} catch (JSONException e1) {
				DortarixLogger.logException(tag, "Couldn't reset " + fileName, e);
			}
			throw new RuntimeException(e);
		} catch (IOException e) {
			DortarixLogger.logException(tag, "Could not read " + fileName, e);
			deleteCorruptedFile(fileName, context);
			throw new RuntimeException(e);
		} catch (Exception e) {
			DortarixLogger.logException(tag, "Could not read " + fileName, e);
			deleteCorruptedFile(fileName, context);
			throw new RuntimeException(e);
		}
	}

	public static boolean deleteCorruptedFile(String fileName, Context context) {
		File file = FileUtil.getInternalFile(fileName, context);
		if (file.exists()) {
			DortarixLogger.logDebug(tag, "Deleting " + fileName + " from internal storage");
			DortarixLogger.logWarning(tag, "FILE CORRUPTED. DISABLING GODEL");
			SessionInfo.getInstance().setGodelDisabledReason("JS_FILES_CORRUPTED");
			Event fileCorruptedEvent = new Event().setCategory(Event.Category.GODEL)
					.setAction(Event.Action.FALLBACK).setLabel("file_corrupted").setValue(fileName);
			GodelTracker.getInstance().trackEvent(fileCorruptedEvent);
			try {
				RemoteAssetService.getInstance().resetMetadata(fileName.replace(".zip", ""), context);
			} catch (Exception e) {
				DortarixLogger.logException(tag, "Error while resetting etag", e);
			}
			return file.delete();
		}
		DortarixLogger.logWarning(tag, fileName + " not found");
		return false;
	}

	public static byte[] readAsset(String fileName, Context context) {
		try {
			return copyStream(new ByteArrayOutputStream(), context.getAssets().open("dortarix/" + fileName))
					.toByteArray();
		} catch (FileNotFoundException e) {
			DortarixLogger.logException(tag, "Could not read " + fileName, e);
			throw new RuntimeException(e);
		} catch (IOException e) {
			DortarixLogger.logException(tag, "Could not read " + fileName, e);
			deleteCorruptedFile(fileName, context);
			throw new RuntimeException(e);
		} catch (Exception e) {
			DortarixLogger.logException(tag, "Could not read " + fileName, e);
			deleteCorruptedFile(fileName, context);
			throw new RuntimeException(e);
		}
		
	}

	public static byte[] gunzip(byte[] bytes) {
		GZIPInputStream zis = null;
		ByteArrayInputStream bis = null;
		ByteArrayOutputStream bos = null;
		byte[] buffer = new byte[1024];
		int len;
		try {
			bis = new ByteArrayInputStream(bytes);
			bos = new ByteArrayOutputStream();
			zis = new GZIPInputStream(bis, 1024);
			while ((len = zis.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			byte[] unzipped = bos.toByteArray();
			zis.close();
			bis.close();
			bos.close();
			return unzipped;
		} catch (IOException e) {
			DortarixLogger.logException(tag, "Error while gunzipping", e);
			throw new RuntimeException(e);
		}
	}

	public static ByteArrayOutputStream copyStream(ByteArrayOutputStream outs, InputStream ins) throws IOException {
		byte[] buffer = new byte[4096];
		while (true) {
			int read = ins.read(buffer);
			if (read == -1)
				break;
			outs.write(buffer, 0, read);
		}
		outs.close();
		ins.close();
		return outs;
	}
}
