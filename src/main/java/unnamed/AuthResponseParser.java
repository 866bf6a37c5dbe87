/*
 * Reads the "state" query parameter of a stored redirect URI and splits it into a map, treating
 * the value as '&'-separated key=value pairs; a missing parameter raises an AuthError.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.amazon.identity.auth.device.AuthError;

import java.util.HashMap;
import java.util.Map;

public class AuthResponseParser {

   public final Uri redirectUri;


   public AuthResponseParser(Uri redirectUri) {
      this.redirectUri = redirectUri;
   }

   public Map<String, String> parseState() throws AuthError {
      String state = this.redirectUri.getQueryParameter("state");
      // A missing parameter is an error, but an empty one is not: TextUtils.split returns no
      // pieces for "", so the result is an empty map.
      if(state == null) {
         String message = String.format("Response does not have a state parameter: %s", new Object[]{this.redirectUri.toString()});
         throw new AuthError(message, AuthError.c.ERROR_SERVER_REPSONSE);
      } else {
         HashMap params = new HashMap();
         String[] pairs = TextUtils.split(state, "&");
         int count = pairs.length;

         for(int index = 0; index < count; ++index) {
            String[] keyValue = TextUtils.split(pairs[index], "=");
            // Only pieces with exactly one '=' are kept, so "a=1&b&c=2=3" yields {a=1}. A repeated
            // key keeps its last value.
            if(keyValue != null && keyValue.length == 2) {
               params.put(keyValue[0], keyValue[1]);
            }
         }

         return params;
      }
   }
}
