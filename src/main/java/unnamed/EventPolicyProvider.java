/*
 * Declares a provider that builds an EventPolicy from scenes, event name and JSON payload, and
 * reports a priority.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bytedance.applog.event.EventPolicy;

import org.json.JSONObject;

public interface EventPolicyProvider {

  EventPolicy createPolicy(final int scenes, @NonNull final String eventName, @NonNull final JSONObject obj);
  int getPriority();
}
