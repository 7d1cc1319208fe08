package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The ratio of the user's config (share of an episode watched to finish it) as a number rounded to the given
 * decimal places; the new user's compare ads bid with it. No config gives 0.
 */
public final class RatioFormatter {
    public static final RatioFormatter instance = new RatioFormatter();

    private RatioFormatter() {
    }

    public double format(UserData.ConfigInfo config, int scale) {
        if (config == null) {
            return 0;
        }
        // valueOf works from the double's decimal text, so 0.125 at scale 2 rounds HALF_UP to 0.13
        // rather than drifting down.
        return BigDecimal.valueOf(config.viewFinishEpisodeRatio).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
