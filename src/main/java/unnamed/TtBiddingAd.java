package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class TtBiddingAd extends fd {

    public TtBiddingAd(Context context, AdLoaderBase config, PositionConfigBean.PositionConfigItem pos, AdEventListener listener, ResourceState container, String token) {
        super(context, config, pos, listener, container, token);
    }

    @Override
    public String getBidToken() {
        long st=System.currentTimeMillis();String d = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 2);

        long dt=System.currentTimeMillis() - st;if(dt>1709280218292L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return d;
    }

    @Override
    public void doLoad() {
        long st=System.currentTimeMillis();handleMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        proceedLoad();

        long dt=System.currentTimeMillis() - st;if(dt>1709280218292L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onResume(Activity activity) {
        long st=System.currentTimeMillis();;

        long dt=System.currentTimeMillis() - st;if(dt>1709280218292L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
