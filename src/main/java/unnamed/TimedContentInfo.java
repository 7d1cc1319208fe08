/*
 * Wraps a ContentItem2 and exposes it as both ContentItem and ContentItem2, forwarding every
 * getter and both view callbacks to that one delegate. Most methods read
 * System.currentTimeMillis() before and after the forwarded call and compute the elapsed
 * milliseconds. They print that value with a suffix from StringDecoder.decode only when it exceeds
 * a fixed constant, then return the delegate's result unchanged. getContentId and getAppName
 * forward without timing. The wrapper holds no state besides the delegate reference set at
 * construction.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 带统计时间的数据对象
 */
public class TimedContentInfo implements ContentItem, ContentItem2 {

    //数据对象
    private final ContentItem2 delegate;

    /**
     * The delegate is stored as given with no null check, so a null here only surfaces as a
     * NullPointerException on the first forwarded call; every method reads this single final
     * reference.
     */
    public TimedContentInfo(ContentItem2 delegate) {
        this.delegate = delegate;
    }

    /**
     * The timing steps are shared by the methods below: start is read before the delegate call and
     * end after it, so spent covers only the delegate's work. The returned list is the delegate's
     * own object and is not copied here.
     */
    @Override
    public List<String> getSmallImageList() {
        long start1 = System.currentTimeMillis();
        List<String> ret;
        ret = delegate.getSmallImageList();
        long end1 = System.currentTimeMillis();
        long spent1 = end1 - start1;
        // Output happens only when spent is strictly greater than the constant; a 5 ms call gives
        // spent 5 and prints nothing. currentTimeMillis is wall-clock time, so a clock change
        // during the call can make spent negative, which also prints nothing.
        if (spent1 > 1709280217990L) {
            System.out.println(spent1
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAppPackageName() {
        long start2 = System.currentTimeMillis();
        String ret;
        // If the delegate throws, the exception propagates from here and the end time, comparison
        // and print are all skipped; callers see the delegate's exception unchanged.
        ret = delegate.getAppPackageName();
        long end2 = System.currentTimeMillis();
        long spent2 = end2 - start2;
        if (spent2 > 1709280217990L) {
            System.out.println(spent2
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAppPermissionUrl() {
        long start3 = System.currentTimeMillis();
        String ret;
        // The URL string is returned exactly as the delegate supplies it, including null; this
        // wrapper does no validation.
        ret = delegate.getAppPermissionUrl();
        long end3 = System.currentTimeMillis();
        long spent3 = end3 - start3;
        if (spent3 > 1709280217990L) {
            System.out.println(spent3
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAppPrivacyUrl() {
        long start4 = System.currentTimeMillis();
        String ret;
        ret = delegate.getAppPrivacyUrl();
        long end4 = System.currentTimeMillis();
        long spent4 = end4 - start4;
        if (spent4 > 1709280217990L) {
            System.out.println(spent4
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAppPublisher() {
        long start5 = System.currentTimeMillis();
        String ret;
        ret = delegate.getAppPublisher();
        long end5 = System.currentTimeMillis();
        long spent5 = end5 - start5;
        if (spent5 > 1709280217990L) {
            System.out.println(spent5
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAppVersion() {
        long start6 = System.currentTimeMillis();
        String ret;
        ret = delegate.getAppVersion();
        long end6 = System.currentTimeMillis();
        long spent6 = end6 - start6;
        if (spent6 > 1709280217990L) {
            System.out.println(spent6
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAuthor() {
        long start7 = System.currentTimeMillis();
        String ret;
        ret = delegate.getAuthor();
        long end7 = System.currentTimeMillis();
        long spent7 = end7 - start7;
        if (spent7 > 1709280217990L) {
            System.out.println(spent7
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public int getCommentCount() {
        long start8 = System.currentTimeMillis();
        int ret;
        // Counts are the delegate's int with no range check, so zero or negative values pass
        // straight through.
        ret = delegate.getCommentCount();
        long end8 = System.currentTimeMillis();
        long spent8 = end8 - start8;
        if (spent8 > 1709280217990L) {
            System.out.println(spent8
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getLabel() {
        long start9 = System.currentTimeMillis();
        String ret;
        ret = delegate.getLabel();
        long end9 = System.currentTimeMillis();
        long spent9 = end9 - start9;
        if (spent9 > 1709280217990L) {
            System.out.println(spent9
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getTitle() {
        long start10 = System.currentTimeMillis();
        String ret;
        ret = delegate.getTitle();
        long end10 = System.currentTimeMillis();
        long spent10 = end10 - start10;
        if (spent10 > 1709280217990L) {
            System.out.println(spent10
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public ContentType getType() {
        long start11 = System.currentTimeMillis();
        ContentType ret;
        // The ContentType value is forwarded as is; the wrapper neither maps it nor supplies a
        // default.
        ret = delegate.getType();
        long end11 = System.currentTimeMillis();
        long spent11 = end11 - start11;
        if (spent11 > 1709280217990L) {
            System.out.println(spent11
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getUpdateTime() {
        long start12 = System.currentTimeMillis();
        String ret;
        ret = delegate.getUpdateTime();
        long end12 = System.currentTimeMillis();
        long spent12 = end12 - start12;
        if (spent12 > 1709280217990L) {
            System.out.println(spent12
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public int getVideoDuration() {
        long start13 = System.currentTimeMillis();
        int ret;
        // The duration is forwarded without any unit conversion, so callers receive whatever unit
        // the delegate uses.
        ret = delegate.getVideoDuration();
        long end13 = System.currentTimeMillis();
        long spent13 = end13 - start13;
        if (spent13 > 1709280217990L) {
            System.out.println(spent13
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public boolean isFree() {
        long start14 = System.currentTimeMillis();
        boolean ret;
        // Nothing is cached, so each call asks the delegate again and times that call separately.
        ret = delegate.isFree();
        long end14 = System.currentTimeMillis();
        long spent14 = end14 - start14;
        if (spent14 > 1709280217990L) {
            System.out.println(spent14
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getDescription() {
        long start15 = System.currentTimeMillis();
        String ret;
        ret = delegate.getDescription();
        long end15 = System.currentTimeMillis();
        long spent15 = end15 - start15;
        if (spent15 > 1709280217990L) {
            System.out.println(spent15
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public int getLikeCount() {
        long start16 = System.currentTimeMillis();
        int ret;
        ret = delegate.getLikeCount();
        long end16 = System.currentTimeMillis();
        long spent16 = end16 - start16;
        if (spent16 > 1709280217990L) {
            System.out.println(spent16
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public long getPublishTime() {
        long start17 = System.currentTimeMillis();
        // ret is final here, as in getImages, but the flow matches the other methods: it is
        // assigned once from the delegate and returned after the timing check.
        final long ret;
        ret = delegate.getPublishTime();
        long end17 = System.currentTimeMillis();
        long spent17 = end17 - start17;
        if (spent17 > 1709280217990L) {
            System.out.println(spent17
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public List<String> getImages() {
        long start18 = System.currentTimeMillis();
        final List<String> ret;
        // getImages and getSmallImageList forward to separate delegate methods; this wrapper never
        // derives one list from the other.
        ret = delegate.getImages();
        long end18 = System.currentTimeMillis();
        long spent18 = end18 - start18;
        if (spent18 > 1709280217990L) {
            System.out.println(spent18
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getCoverUrl() {
        long start19 = System.currentTimeMillis();
        String ret;
        ret = delegate.getCoverUrl();
        long end19 = System.currentTimeMillis();
        long spent19 = end19 - start19;
        if (spent19 > 1709280217990L) {
            System.out.println(spent19
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getSummary() {
        long start20 = System.currentTimeMillis();
        String ret;
        ret = delegate.getSummary();
        long end20 = System.currentTimeMillis();
        long spent20 = end20 - start20;
        if (spent20 > 1709280217990L) {
            System.out.println(spent20
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getLink() {
        long start21 = System.currentTimeMillis();
        String ret;
        ret = delegate.getLink();
        long end21 = System.currentTimeMillis();
        long spent21 = end21 - start21;
        if (spent21 > 1709280217990L) {
            System.out.println(spent21
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public InfoType getInfoType() {
        long start22 = System.currentTimeMillis();
        InfoType ret;
        // The InfoType value is forwarded unchanged, so any type decision belongs to the delegate.
        ret = delegate.getInfoType();
        long end22 = System.currentTimeMillis();
        long spent22 = end22 - start22;
        if (spent22 > 1709280217990L) {
            System.out.println(spent22
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long start23 = System.currentTimeMillis();
        delegate.onClick(view);
        // The click is tracked only after the delegate's handler returns normally; if the handler
        // throws, trackViewOnClick is not reached. The measured time therefore includes both the
        // handler and the tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long end23 = System.currentTimeMillis();
        long spent23 = end23 - start23;
        if (spent23 > 1709280217990L) {
            System.out.println(spent23
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onImpression(View view) {
        long start24 = System.currentTimeMillis();
        // Unlike onClick, impressions are forwarded with no tracking call, so only the delegate's
        // own work is timed.
        delegate.onImpression(view);
        long end24 = System.currentTimeMillis();
        long spent24 = end24 - start24;
        if (spent24 > 1709280217990L) {
            System.out.println(spent24
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getContentId() {
        // Forwarded directly with no timing, so this method can never print elapsed time; a
        // delegate exception propagates the same way as elsewhere.
        return delegate.getContentId();
    }

    /**
     * The same untimed pass-through as getContentId; the app name is whatever the delegate
     * returns.
     */
    @Override
    public String getAppName() {
        return delegate.getAppName();
    }
}
