/*
 * Callbacks for a start event, a possibly null JSON config and a time value.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface LogEventListener {
	void onStart();

	void onConfigLoaded(@Nullable JSONObject autoEventCfg);

	void onTimeChanged(long time);
}
