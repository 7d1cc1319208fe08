/*
 * Resolves a FileTask for a file name. It returns null when the settings report the name as
 * blocked and otherwise returns TaskRegistry's lookup.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ServiceFactory {

    @Nullable
    public static FileTask createService(String fileName) {
        if(((TaskConfig.Settings) null).isBlocked(fileName)){
            return null;
        }
        return TaskRegistry.find(fileName);
    }
}
