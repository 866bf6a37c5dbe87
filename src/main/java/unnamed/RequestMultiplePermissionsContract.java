/*
 * Activity-result contract for asking for several permissions at once. It builds the standard
 * REQUEST_PERMISSIONS intent, can skip the request when every permission is already held, and
 * turns the returned intent into a map from permission name to granted flag.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RequestMultiplePermissionsContract
    extends ActivityResultContract<String[], Map<String, Boolean>> {
  public static Intent createPermissionsIntent(String[] permissions) {
    return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
        .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
  }

  @Override
  public Intent createIntent(Context context, String[] input) {
    return createPermissionsIntent(input);
  }

  @Override
  public ActivityResultContract.SynchronousResult<Map<String, Boolean>> getSynchronousResult(
      Context context, String[] input) {
    // Nothing to ask for, so an empty map is returned without launching any request.
    if (input == null || input.length == 0) {
      return new ActivityResultContract.SynchronousResult<>(Collections.emptyMap());
    }
    ArrayMap<String, Boolean> result = new ArrayMap<>();
    boolean allGranted = true;
    for (String permission : input) {
      // 0 is PackageManager.PERMISSION_GRANTED; any other value counts as not granted.
      boolean isGranted = ContextCompat.checkSelfPermission(context, permission) == 0;
      result.put(permission, isGranted);
      if (!isGranted) {
        allGranted = false;
      }
    }
    if (allGranted) {
      return new ActivityResultContract.SynchronousResult<>(result);
    }
    // A null result means at least one permission is missing, so the caller must launch the real
    // request through createIntent.
    return null;
  }

  @Override
  public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
    // -1 is Activity.RESULT_OK; a cancelled or failed request yields an empty map.
    if (resultCode != -1) {
      return Collections.emptyMap();
    }
    if (intent == null) {
      return Collections.emptyMap();
    }
    String[] permissions =
        intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
    int[] grantResults =
        intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
    if (grantResults == null || permissions == null) {
      return Collections.emptyMap();
    }
    Map<String, Boolean> result = new HashMap<>();
    // Pairs the arrays by index; for example, permissions [CAMERA, RECORD_AUDIO] with grants [0,
    // -1] give {CAMERA=true, RECORD_AUDIO=false}. A name repeated in the array keeps its last
    // flag.
    for (int i = 0; i < permissions.length; i++) {
      result.put(permissions[i], grantResults[i] == 0);
    }
    return result;
  }
}
