/*
 * The constructor parses a JSON string once into six public string fields, so the result can then
 * be serialized as a plain value object.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

// Fields parsed from a 3-D Secure authentication JSON response; missing keys become ""


public class ThreeDsAuthResult implements Serializable
{
    public  String cavv;
    public  String ecIFlag;
    public  String xid;
    public  String paResStatus;
    public  String signatureVerification;
    public  String enrolled;

    public ThreeDsAuthResult(String json) throws JSONException {
        // Malformed JSON throws JSONException out of the constructor, so no object is created;
        // optString's empty default means an absent key never leaves a field null.
        JSONObject jsonObject = new JSONObject(json);
        cavv=jsonObject.optString("CAVV","");
        ecIFlag=jsonObject.optString("ECIFlag","");
        xid=jsonObject.optString("XID","");
        paResStatus=jsonObject.optString("PAResStatus","");
        signatureVerification=jsonObject.optString("SignatureVerification","");
        enrolled=jsonObject.optString("Enrolled","");
    }
}
