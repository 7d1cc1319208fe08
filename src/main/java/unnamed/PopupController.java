/*
 * Contract for the floating window over activities: showing and hiding it, pushing data or a
 * status message into it, reacting to page changes, navigation and the back key, and sending typed
 * events.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

/**
 * 悬浮窗控制
 */
public interface PopupController {
    void show(Activity activity);

    void pushEmptyData(Activity activity);

    void pushData(Activity activity, JSONObject data);

    void pushMessage(String status);

    void hide();

    void refresh();

    void onPageChange(Activity activity, String pageName);

    void onNavigate(String url);

    boolean canShow(Activity activity);

    boolean dispatchBack();

    void rememberActivity(Activity activity);

    void sendEvent(int type, int value, String url);
}
