package unnamed;

/**
 * Filters Track-Events that are eligible for auto-tracking.
 */
public final class AutoTrackFilter implements TaskRegistry.Filter {

    /**
     * Filters Track-Events that are eligible for auto-tracking.
     */
    @Override
    public boolean accept(TrackTask event) {
        return event.isAutoTrack()
                && event.getTrackEvent() != null
                && FlagUtils.hasFlag(event.getTrackEvent().getAutoTrackEventType(), 8);
    }
}
