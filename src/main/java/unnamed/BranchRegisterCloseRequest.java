/*
 * Builds a Branch server request to the register-close path. The request always carries device
 * fingerprint, identity and session fields. It adds link click, content discovery and app version
 * fields only when each is available. The response handler passes the bnc_no_value marker to c_3,
 * the same marker the constructor tests before sending the link click field.
 */
package unnamed;

import android.content.Context;

import io.branch.referral.ServerRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * {@link ServerRequest} sub-class for making a request to register device close.
 * </p>
 */
public class BranchRegisterCloseRequest extends ServerRequest {
    public BranchRegisterCloseRequest(Context context) {
        super(context, ApiRequestPath.RegisterClose.getPath());

        JSONObject params = new JSONObject();
        try {
            params.put(JsonField.DeviceFingerprintID.getKey(), c_3.r());
            params.put(JsonField.IdentityID.getKey(), c_3.x());
            params.put(JsonField.SessionID.getKey(), c_3.N());

            // The link click field is left out when G() returns the bnc_no_value marker.
            if (!c_3.G().equals("bnc_no_value")) {
                params.put(JsonField.LinkClickID.getKey(), c_3.G());
            }

            // The manifest is attached only when the content discoverer returns one for this
            // context.
            JSONObject contentDiscoveryManifest = ContentDiscoverer.getInstance().getManifest(context);
            if (contentDiscoveryManifest != null) {
                params.put(JsonField.ContentDiscovery.getKey(), contentDiscoveryManifest);
            }

            // When no DeviceInfo instance exists, the app version field is omitted instead of
            // failing.
            if (DeviceInfo.getInstance() != null) {
                params.put(JsonField.AppVersion.getKey(), DeviceInfo.getInstance().getAppVersion());
            }

            z(params);
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON failure skips the call to z, so none of the params built so far are handed
            // on, and j is set.
            j = true;
        }
    }

    @Override
    public void b() {

    }

    @Override
    public void n(int statusCode, String causeMsg) {

    }

    @Override
    public boolean p() {
        return false;
    }

    @Override
    public void v(BranchResponse je, io.branch.referral.a branch) {
        c_3.y0("bnc_no_value");
    }

    @Override
    public boolean r() {
        return false;
    }

    /**
     * Takes a ready params object and passes it straight to the superclass, with none of the
     * fields above added.
     */
    public BranchRegisterCloseRequest(String t, JSONObject params, Context context) {
        super(t, params, context);
    }
}
