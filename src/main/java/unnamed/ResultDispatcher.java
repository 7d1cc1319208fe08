/*
 * Fans a login result out to registered listeners, with one dispatcher chosen per command code.
 * getListener picks either the list dispatcher or the primary dispatcher. Both take an auth
 * Profile and either pass it on at once or first ask the UserService component to load user info.
 * They then call onAuthResult on every non-null listener and empty the list. Because the lists are
 * kept by reference, clearing them also empties the lists the constructor was given, so each
 * registered listener hears one auth result, while the primary dispatcher's single primary
 * listener is notified every time. Raw onResp responses are forwarded without clearing anything.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class ResultDispatcher {
    private final WxLoginListener primaryDispatcher;
    private final WxLoginListener listDispatcher;

    /**
     * listeners feeds the primary dispatcher and listeners2 feeds the list dispatcher. The lists
     * are stored, not copied, and must support clear() because dispatch empties them.
     */
    public ResultDispatcher(List<WxLoginListener> listeners, List<WxLoginListener> listeners2, WxLoginListener listener) {
        listDispatcher = new ListDispatcher(listeners2);
        primaryDispatcher = new PrimaryDispatcher(listener, listeners);
    }

    /**
     * Command 1 and any unknown code give the list dispatcher; only 2 gives the primary one. For
     * example, 0 or 3 both return listDispatcher.
     */
    public WxLoginListener getListener(int cmd) {
        long startTime = System.currentTimeMillis();
        if (cmd == 0x01) {
            {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280218005L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return listDispatcher;
            }
        }
        if (cmd == 0x02) {
            {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280218005L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return primaryDispatcher;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280218005L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listDispatcher;

    }

    /**
     * Login listener that reports to one fixed primary listener plus a one-shot list of others.
     */
    public static final class PrimaryDispatcher implements WxLoginListener {
        /**
         * May be null; each use checks for null first.
         */
        private WxLoginListener primary;
        private final List<WxLoginListener> listeners;

        public PrimaryDispatcher(WxLoginListener listener, List<WxLoginListener> listeners) {
            this.listeners = listeners;
            this.primary = listener;
        }

        @Override
        public void onAuthResult(Profile auth) {
            long startTime = System.currentTimeMillis();
            // A non-null profile with isEmpty() true takes the lookup path below unless isActive()
            // is also true. Any other profile, null included, is dispatched at once.
            if (auth != null && auth.isEmpty()) {
                if (auth.isActive()) {
                    // Active profiles skip the user-info request and go straight to the listeners.
                    dispatchToAll(auth);
                    {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1709280218005L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    return;
                }
                // The lambda below needs an effectively final copy, since auth is reassigned in
                // the else branch.
                Profile finalAuth1 = auth;
                // Dispatch is deferred until the request completes. On success the info is logged
                // and the original profile is passed on; on failure an error profile is built. The
                // loaded UserInfo itself is not attached to the profile here.
                ComponentRegistry.getComponent(UserService.class).loadUserInfo(auth, info -> onUserInfoLoaded(finalAuth1, info), error -> onError(error));
            } else {
                if (auth == null) {
                    // A null result becomes an error profile with count -1, so listeners never
                    // receive null from this path.
                    auth = new Profile();
                    auth.setCount(-1);
                    auth.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchToAll(auth);
            }
            {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280218005L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280218005L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public void onResp(BaseResp response) {
            long startTime = System.currentTimeMillis();
            if (primary != null) {
                // Responses go to the primary listener and then to the list; unlike auth results,
                // the list is not cleared afterwards.
                primary.onResp(response);
            }
            for (WxLoginListener listener : listeners) {
                if (listener != null) {
                    listener.onResp(response);
                }
            }
            {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280218005L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        private void onUserInfoLoaded(Profile auth, UserInfo info) {
            long startTime = System.currentTimeMillis();
            LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
            dispatchToAll(auth);
            {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280218005L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        private void dispatchToAll(Profile auth) {
            long startTime = System.currentTimeMillis();
            if (primary != null) {
                primary.onAuthResult(auth);
            }
            for (WxLoginListener listener : listeners) {
                if (listener != null) {
                    listener.onAuthResult(auth);
                }
            }
            // Clearing after the loop makes the list listeners one-shot, so a second result
            // reaches only the primary listener. The cleared list is the same one passed to the
            // constructor.
            listeners.clear();
            {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280218005L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        private void onError(VolleyError error) {
            long startTime = System.currentTimeMillis();
            Profile auth = new Profile();
            // A server error keeps its own error code as the count; any other Volley failure gets
            // -1.
            if (error instanceof YGServerError) {
                auth.setCount(((YGServerError) error).getErrorCode());
            } else {
                auth.setCount(-1);
            }
            // The error message becomes the title and may be null if the error carries none.
            auth.setTitle(error.getMessage());
            dispatchToAll(auth);
            {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280218005L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Same flow as PrimaryDispatcher but with no primary listener: every result goes only to the
     * list, which is emptied after each auth result.
     */
    public static final class ListDispatcher implements WxLoginListener {
        private final List<WxLoginListener> listeners;

        public ListDispatcher(List<WxLoginListener> listeners) {
            this.listeners = listeners;
        }

        @Override
        public void onAuthResult(Profile auth) {
            long startTime = System.currentTimeMillis();
            // Same branch rules as PrimaryDispatcher: profiles with isEmpty() true and isActive()
            // false wait for the user-info request, and everything else dispatches immediately.
            if (auth != null && auth.isEmpty()) {
                if (auth.isActive()) {
                    dispatchToAll(auth);
                    {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1709280218004L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    return;
                }
                Profile finalAuth = auth;
                // If the request never calls back, these listeners stay registered, because
                // clearing happens only in dispatchToAll.
                ComponentRegistry.getComponent(UserService.class).loadUserInfo(auth, info -> onUserInfoLoaded(finalAuth, info), error -> onError(error));
            } else {
                if (auth == null) {
                    auth = new Profile();
                    auth.setCount(-1);
                    auth.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchToAll(auth);
            }
            {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280218004L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280218004L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public void onResp(BaseResp response) {
            long startTime = System.currentTimeMillis();
            // Responses reach every non-null list listener and the list is kept, so the same
            // listeners also get the later auth result.
            for (WxLoginListener listener : listeners) {
                if (listener != null) {
                    listener.onResp(response);
                }
            }
            {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280218004L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        private void onUserInfoLoaded(Profile auth, UserInfo info) {
            long startTime = System.currentTimeMillis();
            LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
            dispatchToAll(auth);
            {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280218004L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        private void dispatchToAll(Profile auth) {
            long startTime = System.currentTimeMillis();
            for (WxLoginListener listener : listeners) {
                if (listener != null) {
                    listener.onAuthResult(auth);
                }
            }
            // After this the constructor's list stays empty until its owner adds listeners again.
            listeners.clear();
            {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280218004L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        private void onError(VolleyError error) {
            long startTime = System.currentTimeMillis();
            Profile auth = new Profile();
            if (error instanceof YGServerError) {
                auth.setCount(((YGServerError) error).getErrorCode());
            } else {
                // -1 marks a failure with no server error code, matching the null-profile case in
                // onAuthResult.
                auth.setCount(-1);
            }
            auth.setTitle(error.getMessage());
            dispatchToAll(auth);
            {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280218004L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
