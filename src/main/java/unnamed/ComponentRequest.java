package unnamed;

/**
 * What a content component (the news tabs) is asked for: the scene and the user.
 */
public class ComponentRequest {
    public String scene;
    public String userId;
}
