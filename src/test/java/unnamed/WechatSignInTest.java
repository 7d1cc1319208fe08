package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-in: WeChat sign-in through the SDK's registered handler. Without WeChat on the device it answers "not signed in"
 * at once; WeChat's own answer (WXEntryActivity) reaches the app's standing sign-in listener. An authorisation goes
 * to the server's sign-in (UserService), whose address is hidden: it fails and no user is kept. A failed user query
 * reaches the error listener, also when no success listener is given.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatSignInTest {

    private final List<Profile> results = new ArrayList<>();
    private final List<BaseResp> answers = new ArrayList<>();
    private final WxLoginListener listener = new WxLoginListener() {
        @Override
        public void onAuthResult(Profile profile) {
            results.add(profile);
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
        }

        @Override
        public void onResp(BaseResp baseResp) {
            answers.add(baseResp);
        }
    };
    private Application app;

    @Before
    public void startSdk() {
        app = RuntimeEnvironment.getApplication();
        SdkCore.init(app, null);
        ClassMapRegistrar.registerAll();
        ClassRegistry.registerAll();
    }

    @Test
    public void withoutWeChatTheSignInAnswersNotSignedInAndWeChatsAnswerReachesTheStandingListener() {
        WxResponseHandler weChat = ComponentRegistry.getComponent(WxResponseHandler.class);

        weChat.onAdShow(app, 2, listener);

        assertEquals(1, results.size());
        assertEquals(-1, results.get(0).getCount());

        weChat.onAdInfo(listener);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        WXEntryActivity.tempFrom = 2;
        new WXEntryActivity().onResp(resp);

        assertEquals(1, answers.size());
        assertSame(resp, answers.get(0));
    }

    @Test
    public void weChatsAuthorisationGoesToTheServerAndWithoutItNoUserIsKept() throws Exception {
        WxResponseHandler weChat = ComponentRegistry.getComponent(WxResponseHandler.class);
        UserService users = ComponentRegistry.getComponent(UserService.class);
        weChat.onAdInfo(listener);
        Profile authorised = new Profile(); // WeChat's answer turned into the sign-in request (count 0 = authorised)
        authorised.setCode("open-id");

        weChat.onAdError(2, authorised);
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }

        assertEquals(1, results.size());
        assertEquals(-1, results.get(0).getCount()); // the server's sign-in failed
        assertNull(users.getUserInfo());
        assertFalse(users.isLoggedIn());
    }

    @Test
    public void aFailedUserQueryReachesAnErrorListenerGivenAlone() throws Exception {
        List<VolleyError> errors = new ArrayList<>();
        new UserManager(app).fetchUser(null, errors::add);
        for (int i = 0; i < 200 && errors.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }

        assertEquals(1, errors.size());
    }
}
