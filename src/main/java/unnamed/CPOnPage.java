package unnamed;

/**
 * The ad positions of the play page's full-screen (splash-style) ads: the one shown to remove the pause,
 * and the one shown after an episode is unlocked.
 */
public final class CPOnPage {

    public static String getRemoveButton() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getKpaDrama() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
