/*
 * Extends AdEventCallback with a getSettings accessor that returns an AdEventListener.
 */
package unnamed;

public interface AdSettingsProvider extends AdEventCallback {
    AdEventListener getSettings();
}
