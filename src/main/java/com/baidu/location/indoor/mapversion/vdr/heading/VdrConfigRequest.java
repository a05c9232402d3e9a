/*
 * Fetches a remote configuration over HTTP through the HttpTask base and stores it. On success,
 * onRequestFinished parses the JSON body and saves error, data, md5 and time to shared preferences
 * under the same keys the HeadingEstimator constructor reads. It also pushes the values into the
 * HeadingEstimator singleton. The loading flag blocks a second request until the first finishes.
 * The thread pool is used when one is available.
 */
package com.baidu.location.indoor.mapversion.vdr.heading;

import android.content.SharedPreferences;

import com.baidu.location.core.PrefsStore;
import com.baidu.location.core.ThreadPoolManager;
import com.baidu.location.net.HttpTask;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class VdrConfigRequest extends HttpTask {
	// --------------- version request ---------------
	private SharedPreferences prefs = null;
	int errorCode = 0;
	String data = "";
	String md5 = "";
	long time = 0;
	public VdrConfigRequest() {
		prefs = PrefsStore.getInstance().getPreferences();
	}
	private boolean loading = false;
	private int retryCount = 0;

	public void requestConfig() {
	
		// Only one request can be in flight; later calls are dropped until onRequestFinished
		// clears the flag.
		if (loading) {
			return;
		}
		loading = true;
		ExecutorService exe = ThreadPoolManager.getInstance().getExecutor();
		if (exe != null) {
			String url = "https://location-config.example/cfgs/loc/commcfgs";
			executeWithPool(exe, url);
		} else {
			String url = "https://location-config.example/cfgs/loc/commcfgs";
			execute(url);
		}
	}

	@Override
	public void onRequestFinished(boolean success) {
		if (success) 
		{
			String json = this.responseBody;
			try {
				if (json != null) {
					JSONObject obj = new JSONObject(json);
					// Only bodies with an "error" key are applied. A missing data, md5 or time key
					// throws into the outer catch, so nothing is saved or forwarded.
					if (obj.has("error")) {
						errorCode = obj.getInt("error");
						data = obj.getString("data");
						md5 = obj.getString("md5");
						// The server time is in seconds and is stored in milliseconds, for example
						// "120" becomes 120000.
						time = Long.parseLong(obj.getString("time")) * 1000;
						// 保存到sp
						try {
							// A failure while saving is swallowed, so the in-memory singleton is
							// still updated.
							SharedPreferences.Editor editor = prefs.edit();
							editor.putInt("error", errorCode);
							editor.putString("data", data);
							editor.putString("md5", md5);
							editor.putLong("time", time);
							editor.commit();
						} catch (Exception e) {
						}

						HeadingEstimator.getInstance().setVersionData(data,
								errorCode, md5, time);
					}
				}
			} catch (Exception e) { }
		}
		// Cleared whatever the outcome, so the next requestConfig call can run.
		loading = false;
	}

	@Override
	public void fillParams() {
		
		if (this.params == null) {
			this.params = new HashMap<String, Object>();
		}

		if (this.params != null) {
			this.params.clear();
			// Each request carries only qt=gps; clearing first drops parameters left from an
			// earlier fill.
			this.params.put("qt", "gps");
		} 
	}

}
