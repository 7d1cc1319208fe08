/*
 * Contract for a component that is started with a Context and reports a Boolean outcome through a
 * registered callback.
 */
package unnamed;

import android.content.Context;

public interface FlagSource {

    void setCallback(Callback4<Boolean> callback);

    void initialize(Context context);
}
