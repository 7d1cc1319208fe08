package unnamed;

import java.util.List;

/**
 * A page host whose view ignores touches inside the given areas (the page marks them over its video).
 */
public interface DisableTouchAreaContainer extends InjectJSContainer {
    /**
     * The areas are in pixels, as DisableTouchAreaBean holds them.
     */
    void setDisableTouchAreas(List<DisableTouchAreaBean> areas);
}
