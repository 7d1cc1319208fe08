/*
 * Callback contract that takes an event name with its JSON properties and returns a boolean.
 */
package unnamed;

import org.json.JSONObject;

public interface EventHandler {

	public boolean handle(String name, JSONObject properties);

}
