package unnamed;

import org.json.JSONObject;

// Interface for common operations on page objects
public interface PageInfo {
    // Convert page info to a JSON object
    JSONObject toJson();

    // Path of the page
    String path();

    // Page title
    String title();
}
