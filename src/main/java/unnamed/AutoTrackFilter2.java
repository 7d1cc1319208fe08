/*
 * Tracking filter that first applies TaskRegistry's default filter, then rejects contexts whose
 * activity is excluded by the config, and, when fragment tracking is enabled, accepts only
 * contexts whose fragment config is absent or allows auto-tracking.
 */
package unnamed;

public final class AutoTrackFilter2 implements TaskRegistry.Filter {
  public final AutoTrackConfig config;

  public AutoTrackFilter2(AutoTrackConfig config) {
    this.config = config;
  }

  @Override
  public boolean shouldTrack(SdkContext context) {
    if (!TaskRegistry.defaultFilter.shouldTrack(context)) {
      return false;
    }

    if (context.isActivityExcluded(config.excludedActivities)) {
      return false;
    }

    if (config.fragmentTrackingEnabled) {
      return context.getFragmentConfig() == null || context.getFragmentConfig().isAutoTrackFragmentEnabled();
    }

    return true;
  }
}
