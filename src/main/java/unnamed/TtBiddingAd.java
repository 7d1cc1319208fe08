/*
 * Bidding ad source built on TTAdSdk. The constructor passes all its arguments to the base class
 * unchanged. getBidToken asks the SDK ad manager for a bidding token for the slot that
 * createAdSlot builds. loadAd loads nothing: it records a failure reason and reports failure
 * immediately. The activity-start hook does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class TtBiddingAd extends BiddingAdSource {

    public TtBiddingAd(Context context, AdLoaderBase config, PositionConfigBean.PositionConfigItem pos, AdEventListener listener, ResourceState container, String token) {
        super(context, config, pos, listener, container, token);
    }

    @Override
    public String getBidToken() {
        // A new ad slot is built on every call, so each token request reflects the slot settings
        // at that moment.
        long st=System.currentTimeMillis();String d = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 2);

        long dt=System.currentTimeMillis() - st;if(dt>1709280218292L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return d;
    }

    @Override
    public void loadAd() {
        // Setting the reason before notifyFailed means it is already in place when the failure is
        // reported.
        long st=System.currentTimeMillis();setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyFailed();

        long dt=System.currentTimeMillis() - st;if(dt>1709280218292L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long st=System.currentTimeMillis();;

        long dt=System.currentTimeMillis() - st;if(dt>1709280218292L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
