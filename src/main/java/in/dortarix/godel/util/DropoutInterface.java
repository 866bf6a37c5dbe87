package in.dortarix.godel.util;

import org.json.JSONObject;

public interface DropoutInterface {

	public void dropResult(JSONObject dropResult);
}
