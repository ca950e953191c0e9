/*
 * Callback for a finished web request: success passes the parsed JSON with the task name, failure
 * passes a Boolean.
 */
package welladex;

import org.json.JSONException;
import org.json.JSONObject;

public interface OnTaskCompleted {

    void OnSuccessWebservices(JSONObject result, String task) throws JSONException;

     void OnFailureWebservices(Boolean result);
}
