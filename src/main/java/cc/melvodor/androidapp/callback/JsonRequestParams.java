/*
 * Request parameters whose body is a JSON object sent as UTF-8 text.
 */
package cc.melvodor.androidapp.callback;

import com.lidroid.xutils.http.RequestParams;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

public class JsonRequestParams extends RequestParams {

	public void setJsonBody(JSONObject jsonBody) {
		try {
			setBodyEntity(new StringEntity(jsonBody.toString(), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			// If this exception occurs, the body entity is left unset.
			e.printStackTrace();
		}
	}

}
