/*
 * Shared 3-D Secure constants: supported protocol versions, one- and two-character flag and code
 * values as char arrays, and the SDK identity strings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ThreeDsConstants {
    public static final boolean IS_ENABLED = true;


    public static final char[] EMPTY_CHARS = new char[]{};
    /**
     * final fixes only the reference, so any caller can add to or clear this one shared list.
     */
    public static final List<JSONObject> PENDING_JSON = new ArrayList<>();
    public static final List<String> SUPPORTED_VERSIONS = Arrays.asList("2.1.0", "2.2.0");
    public static final char[] FLAG_YES = "Y".toCharArray();
    public static final char[] FLAG_YES_RESPONSE = "Y".toCharArray();
    public static final char[] FLAG_NO = "N".toCharArray();
    public static final char[] CODE_01 = "01".toCharArray();
    public static final char[] CODE_06 = "06".toCharArray();

    /**
     * These two are not final, so they can be reassigned at run time.
     */
    public static String SDK_ID = "3DS_LOA_SDK_CACC_020100_00063";
    public static String SDK_VERSION = "2.2.5-1";
}
