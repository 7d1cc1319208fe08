/*
 * Builds the object that will display a native ad, picking a concrete class from an integer layout
 * id the caller passes in. There are two separate tables. createAdStyleView returns a
 * TextStyleable and createAdLayoutView returns an AdViewHolder, and the same id can select
 * unrelated classes in each or reach only one table's default. Both factories can first run a data
 * check through isAdDataEmpty; when the renderer has neither images nor an ad view of its own,
 * they skip the table and return a fixed fallback. The two Checked methods always turn that check
 * on, and no state is kept between calls, since every path constructs a new object from the given
 * context and parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Has no fields and only static methods, so callers need no instance and no call depends on an
 * earlier one.
 */
public class AdViewFactory {

    /**
     * True only when the image list is null or empty and getAdView() is also null. Examples: no
     * images and no ad view gives true; an empty list with a non-null ad view gives false; one
     * image with a null ad view gives false. The parameter is marked non-null, and both callers
     * test the renderer for null before calling, so a null never reaches this method from this
     * class.
     */
    private static boolean isAdDataEmpty(@NonNull NativeAdRenderer<?> adRenderer) {
        long startTimestamp = System.currentTimeMillis();
        // The null test must come before isEmpty() on the same getter's result, and &&
        // short-circuits, so getAdView() is called only once the image side is found null or
        // empty.
        boolean result = (adRenderer.getImageList() == null || adRenderer.getImageList().isEmpty()) && adRenderer.getAdView() == null;
        long endTimestamp = System.currentTimeMillis();
        long duration = endTimestamp - startTimestamp;
        if (duration > 1709280217847L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Maps layoutId to a TextStyleable implementation. When checkData is false the renderer is
     * never read and may be null, so the result depends on layoutId alone. Handled ids are 6, 7,
     * 8, 9, 16, 17, 18, 19, 20, 25, 26, 33 and 50. Any other id, including 0 and negatives, goes
     * to the default branch.
     */
    public static TextStyleable createAdStyleView(int layoutId, Context context, ViewGroup parent, NativeAdRenderer<?> adRenderer, boolean checkData) {
        long startTimestamp = System.currentTimeMillis();

        TextStyleable viewHolder;
        // All three conditions must hold for the fallback. A null renderer with checkData true is
        // not treated as empty and goes on to the switch. Because this check runs before the
        // switch, an empty renderer overrides every layoutId.
        if (checkData && null != adRenderer && isAdDataEmpty(adRenderer)) {
            // The empty-data fallback builds the same class that id 16 selects, so an empty
            // renderer gets what a layoutId 16 request would get.
            viewHolder = new InteractionAdView(context, parent);

            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if (duration > 1709280217847L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return viewHolder;
        }

        // Every branch returns on its own, so no case falls through to the next, and a new case
        // needs its own return.
        switch (layoutId) {
            // Ids 6 to 9 are cases here only; createAdLayoutView has no case for them, so there
            // they reach NativeAdBinder.
            case 6:
                viewHolder = new InteractionAdViewHolder(context, parent);
                // Each case declares its own numbered locals because all case labels of a switch
                // share one block scope in Java, and reusing one name across cases would not
                // compile.
                long endTimestamp2 = System.currentTimeMillis();
                long duration2 = endTimestamp2 - startTimestamp;
                if (duration2 > 1709280217847L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 7:
                viewHolder = new InteractionAdHolder(context, parent);
                long endTimestamp3 = System.currentTimeMillis();
                long duration3 = endTimestamp3 - startTimestamp;
                if (duration3 > 1709280217847L) {
                    System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 8:
                viewHolder = new NativeInteractionAdView2(context, parent);
                long endTimestamp4 = System.currentTimeMillis();
                long duration4 = endTimestamp4 - startTimestamp;
                if (duration4 > 1709280217847L) {
                    System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 9:
                viewHolder = new InteractionAdView4(context, parent);
                long endTimestamp5 = System.currentTimeMillis();
                long duration5 = endTimestamp5 - startTimestamp;
                if (duration5 > 1709280217847L) {
                    System.out.println(duration5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 16:
                // Id 16 builds the same class as the empty-data path above, so a change to either
                // one alters the other's match.
                viewHolder = new InteractionAdView(context, parent);
                long endTimestamp6 = System.currentTimeMillis();
                long duration6 = endTimestamp6 - startTimestamp;
                if (duration6 > 1709280217847L) {
                    System.out.println(duration6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 17:
                viewHolder = new NativeAdView7(context, parent);
                long endTimestamp7 = System.currentTimeMillis();
                long duration7 = endTimestamp7 - startTimestamp;
                if (duration7 > 1709280217847L) {
                    System.out.println(duration7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 18:
                viewHolder = new NativeInteractionViewHolder(context, parent);
                long endTimestamp8 = System.currentTimeMillis();
                long duration8 = endTimestamp8 - startTimestamp;
                if (duration8 > 1709280217847L) {
                    System.out.println(duration8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 19:
                viewHolder = new NativeInteractionView(context, parent);
                long endTimestamp9 = System.currentTimeMillis();
                long duration9 = endTimestamp9 - startTimestamp;
                if (duration9 > 1709280217847L) {
                    System.out.println(duration9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 20:
                viewHolder = new InteractionAdView2(context, parent);
                long endTimestamp10 = System.currentTimeMillis();
                long duration10 = endTimestamp10 - startTimestamp;
                if (duration10 > 1709280217847L) {
                    System.out.println(duration10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 25:
                viewHolder = new InteractionAdView3(context, parent);
                long endTimestamp11 = System.currentTimeMillis();
                long duration11 = endTimestamp11 - startTimestamp;
                if (duration11 > 1709280217847L) {
                    System.out.println(duration11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 26:
                viewHolder = new CountdownInteractionView(context, parent);
                long endTimestamp12 = System.currentTimeMillis();
                long duration12 = endTimestamp12 - startTimestamp;
                if (duration12 > 1709280217847L) {
                    System.out.println(duration12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            // Id 33 builds the same class as the default branch, so removing this case would not
            // change what id 33 returns.
            case 33:
                viewHolder = new NativeInteractionAdView(context, parent);
                long endTimestamp13 = System.currentTimeMillis();
                long duration13 = endTimestamp13 - startTimestamp;
                if (duration13 > 1709280217847L) {
                    System.out.println(duration13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            // Id 50 is the only id above 33 that this style table handles. Ids 34 to 49, which the
            // layout factory knows, reach the default here.
            case 50:
                viewHolder = new SingleImageNewsAdView(context, parent);
                long endTimestamp14 = System.currentTimeMillis();
                long duration14 = endTimestamp14 - startTimestamp;
                if (duration14 > 1709280217847L) {
                    System.out.println(duration14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            // Any id not listed above produces NativeInteractionAdView rather than an exception,
            // so a wrong id shows up only as an unexpected view class.
            default:
                viewHolder = new NativeInteractionAdView(context, parent);
                long endTimestamp15 = System.currentTimeMillis();
                long duration15 = endTimestamp15 - startTimestamp;
                if (duration15 > 1709280217847L) {
                    System.out.println(duration15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
        }
    }

    /**
     * Maps layoutId to an AdViewHolder implementation, with the same checkData rules as
     * createAdStyleView but a different table and fallback. Handled ids are 1, 3, 4, 10, 11, 13,
     * 14, 15, 21 to 24, 34 to 49 and 55 to 57. Gaps such as 2, 5 to 9, 12, 16 to 20, 25 to 33 and
     * 50 to 54 reach NativeAdBinder. Id 4 is the only case whose result also depends on the
     * renderer.
     */
    public static AdViewHolder createAdLayoutView(int layoutId, Context context, ViewGroup parent, NativeAdRenderer<?> adRenderer, boolean checkData) {
        long startTimestamp = System.currentTimeMillis();

        AdViewHolder viewHolder;
        // Same three-part guard as the style factory. It runs before the switch, so an empty
        // renderer gets NativeAdNoBannerView even for id 4, and id 4's image-count test is never
        // reached in that case.
        if (checkData && null != adRenderer && isAdDataEmpty(adRenderer)) {
            // The fallback matches id 15, so empty data and a request for id 15 give the same
            // holder class.
            viewHolder = new NativeAdNoBannerView(context, parent);

            long endTimestamp = System.currentTimeMillis();
            long duration = endTimestamp - startTimestamp;
            if (duration > 1709280217847L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return viewHolder;
        }

        switch (layoutId) {
            case 1:
                viewHolder = new NativeAdStyle1View(context, parent);
                long endTimestamp2 = System.currentTimeMillis();
                long duration2 = endTimestamp2 - startTimestamp;
                if (duration2 > 1709280217847L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            // Id 3 always builds NewsAdHolder2. Id 4 builds it too unless the renderer carries
            // more than one image.
            case 3:
                viewHolder = new NewsAdHolder2(context, parent);
                long endTimestamp3 = System.currentTimeMillis();
                long duration3 = endTimestamp3 - startTimestamp;
                if (duration3 > 1709280217847L) {
                    System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            // Traces: a renderer with 3 images gives NativeNewsAdView, while 1 image, an empty
            // list, a null list or a null renderer all give NewsAdHolder2. Unlike the guard at the
            // top, this test does not depend on checkData, so it runs for both the checked and
            // unchecked entry points.
            case 4:
                // several images get the multi-image layout
                if (null != adRenderer && null != adRenderer.getImageList() && adRenderer.getImageList().size() > 1) {
                    viewHolder = new NativeNewsAdView(context, parent);
                    long endTimestamp4 = System.currentTimeMillis();
                    long duration4 = endTimestamp4 - startTimestamp;
                    if (duration4 > 1709280217847L) {
                        System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return viewHolder;
                }
                // The remaining id 4 result is the same class as id 3. The names endTimestamp4 and
                // duration4 can be declared again here because the earlier ones were scoped to the
                // if block and ended with it.
                viewHolder = new NewsAdHolder2(context, parent);
                long endTimestamp4 = System.currentTimeMillis();
                long duration4 = endTimestamp4 - startTimestamp;
                if (duration4 > 1709280217847L) {
                    System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 10:
                viewHolder = new NativeAdStyle5View(context, parent);
                long endTimestamp5 = System.currentTimeMillis();
                long duration5 = endTimestamp5 - startTimestamp;
                if (duration5 > 1709280217847L) {
                    System.out.println(duration5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 11:
                viewHolder = new NativeAdView(context, parent);
                long endTimestamp6 = System.currentTimeMillis();
                long duration6 = endTimestamp6 - startTimestamp;
                if (duration6 > 1709280217847L) {
                    System.out.println(duration6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 13:
                viewHolder = new NativeAdView2(context, parent);
                long endTimestamp7 = System.currentTimeMillis();
                long duration7 = endTimestamp7 - startTimestamp;
                if (duration7 > 1709280217847L) {
                    System.out.println(duration7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 14:
                viewHolder = new NativeAdStyle8View(context, parent);
                long endTimestamp8 = System.currentTimeMillis();
                long duration8 = endTimestamp8 - startTimestamp;
                if (duration8 > 1709280217847L) {
                    System.out.println(duration8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            // Id 15 shares its class with the empty-data fallback at the top of this method.
            case 15:
                viewHolder = new NativeAdNoBannerView(context, parent);
                long endTimestamp9 = System.currentTimeMillis();
                long duration9 = endTimestamp9 - startTimestamp;
                if (duration9 > 1709280217847L) {
                    System.out.println(duration9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            // Ids 21 and 22 both build NativeAdStyle10View and differ only in the integer
            // argument: 3 for id 21 and 2 for id 22.
            case 21:
                viewHolder = new NativeAdStyle10View(context, parent, 3);
                long endTimestamp10 = System.currentTimeMillis();
                long duration10 = endTimestamp10 - startTimestamp;
                if (duration10 > 1709280217847L) {
                    System.out.println(duration10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 22:
                viewHolder = new NativeAdStyle10View(context, parent, 2);
                long endTimestamp11 = System.currentTimeMillis();
                long duration11 = endTimestamp11 - startTimestamp;
                if (duration11 > 1709280217847L) {
                    System.out.println(duration11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            // Ids 23 and 24 both build NativeAdView3, but the arguments run the other way from 21
            // and 22: id 23 passes 2 and id 24 passes 3. Keep each id paired with its own value
            // when editing.
            case 23:
                viewHolder = new NativeAdView3(context, parent, 2);
                long endTimestamp12 = System.currentTimeMillis();
                long duration12 = endTimestamp12 - startTimestamp;
                if (duration12 > 1709280217847L) {
                    System.out.println(duration12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 24:
                viewHolder = new NativeAdView3(context, parent, 3);
                long endTimestamp13 = System.currentTimeMillis();
                long duration13 = endTimestamp13 - startTimestamp;
                if (duration13 > 1709280217847L) {
                    System.out.println(duration13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            // Ids 34 to 49 form an unbroken run of cases, each building a different class, and the
            // style factory handles none of these ids.
            case 34:
                viewHolder = new NewsSingleImgAd(context, parent);
                long endTimestamp14 = System.currentTimeMillis();
                long duration14 = endTimestamp14 - startTimestamp;
                if (duration14 > 1709280217847L) {
                    System.out.println(duration14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 35:
                viewHolder = new NewsSingleImgAdView(context, parent);
                long endTimestamp15 = System.currentTimeMillis();
                long duration15 = endTimestamp15 - startTimestamp;
                if (duration15 > 1709280217847L) {
                    System.out.println(duration15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 36:
                viewHolder = new NewsSingleImageView(context, parent);
                long endTimestamp16 = System.currentTimeMillis();
                long duration16 = endTimestamp16 - startTimestamp;
                if (duration16 > 1709280217847L) {
                    System.out.println(duration16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 37:
                viewHolder = new NewsAdStyle15(context, parent);
                long endTimestamp17 = System.currentTimeMillis();
                long duration17 = endTimestamp17 - startTimestamp;
                if (duration17 > 1709280217847L) {
                    System.out.println(duration17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 38:
                viewHolder = new NativeAdStyle16(context, parent);
                long endTimestamp18 = System.currentTimeMillis();
                long duration18 = endTimestamp18 - startTimestamp;
                if (duration18 > 1709280217847L) {
                    System.out.println(duration18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 39:
                viewHolder = new NativeAdLayout(context, parent);
                long endTimestamp19 = System.currentTimeMillis();
                long duration19 = endTimestamp19 - startTimestamp;
                if (duration19 > 1709280217847L) {
                    System.out.println(duration19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 40:
                viewHolder = new NativeAdStyle18View(context, parent);
                long endTimestamp20 = System.currentTimeMillis();
                long duration20 = endTimestamp20 - startTimestamp;
                if (duration20 > 1709280217847L) {
                    System.out.println(duration20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 41:
                viewHolder = new BannerAdViewHolder(context, parent);
                long endTimestamp21 = System.currentTimeMillis();
                long duration21 = endTimestamp21 - startTimestamp;
                if (duration21 > 1709280217847L) {
                    System.out.println(duration21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 42:
                viewHolder = new NewsSingleImageAdView(context, parent);
                long endTimestamp22 = System.currentTimeMillis();
                long duration22 = endTimestamp22 - startTimestamp;
                if (duration22 > 1709280217847L) {
                    System.out.println(duration22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 43:
                viewHolder = new SingleImageAdView(context, parent);
                long endTimestamp23 = System.currentTimeMillis();
                long duration23 = endTimestamp23 - startTimestamp;
                if (duration23 > 1709280217847L) {
                    System.out.println(duration23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 44:
                viewHolder = new NativeAdView5(context, parent);
                long endTimestamp24 = System.currentTimeMillis();
                long duration24 = endTimestamp24 - startTimestamp;
                if (duration24 > 1709280217847L) {
                    System.out.println(duration24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 45:
                viewHolder = new NewsAdView(context, parent);
                long endTimestamp25 = System.currentTimeMillis();
                long duration25 = endTimestamp25 - startTimestamp;
                if (duration25 > 1709280217847L) {
                    System.out.println(duration25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 46:
                viewHolder = new NativeAdView6(context, parent);
                long endTimestamp26 = System.currentTimeMillis();
                long duration26 = endTimestamp26 - startTimestamp;
                if (duration26 > 1709280217847L) {
                    System.out.println(duration26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 47:
                viewHolder = new NewsSingleImageAd(context, parent);
                long endTimestamp27 = System.currentTimeMillis();
                long duration27 = endTimestamp27 - startTimestamp;
                if (duration27 > 1709280217847L) {
                    System.out.println(duration27 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 48:
                viewHolder = new NewsAdViewHolder(context, parent);
                long endTimestamp28 = System.currentTimeMillis();
                long duration28 = endTimestamp28 - startTimestamp;
                if (duration28 > 1709280217847L) {
                    System.out.println(duration28 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 49:
                viewHolder = new NewsAdHolder(context, parent);
                long endTimestamp29 = System.currentTimeMillis();
                long duration29 = endTimestamp29 - startTimestamp;
                if (duration29 > 1709280217847L) {
                    System.out.println(duration29 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            // Ids 50 to 54 have no case here and go to the default; the table resumes at 55.
            case 55:
                viewHolder = new LockerNativeAd(context, parent);
                long endTimestamp30 = System.currentTimeMillis();
                long duration30 = endTimestamp30 - startTimestamp;
                if (duration30 > 1709280217847L) {
                    System.out.println(duration30 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 56:
                viewHolder = new MarqueeInteractionAdView(context, parent);
                long endTimestamp31 = System.currentTimeMillis();
                long duration31 = endTimestamp31 - startTimestamp;
                if (duration31 > 1709280217847L) {
                    System.out.println(duration31 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            // NativeAdStyle29 is the only class in this file that needs an import. The others are
            // used without one, so they sit in this file's own package.
            case 57:
                viewHolder = new NativeAdStyle29(context, parent);
                long endTimestamp32 = System.currentTimeMillis();
                long duration32 = endTimestamp32 - startTimestamp;
                if (duration32 > 1709280217847L) {
                    System.out.println(duration32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            // Reached by every unlisted id, including 0, negatives and the gaps in the table
            // above, always yielding NativeAdBinder.
            default:
                viewHolder = new NativeAdBinder(context, parent);
                long endTimestamp33 = System.currentTimeMillis();
                long duration33 = endTimestamp33 - startTimestamp;
                if (duration33 > 1709280217847L) {
                    System.out.println(duration33 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
        }
    }

    /**
     * Always enables the empty-data check. A null renderer still skips that check, and the result
     * then follows layoutId alone, exactly as in createAdLayoutView.
     */
    public static AdViewHolder createAdLayoutViewChecked(int layoutId, Context context, ViewGroup parent, NativeAdRenderer<?> adRenderer) {
        long startTimestamp = System.currentTimeMillis();
        AdViewHolder result = createAdLayoutView(layoutId, context, parent, adRenderer, true);
        long endTimestamp = System.currentTimeMillis();
        long duration = endTimestamp - startTimestamp;
        if (duration > 1709280217846L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Style-table counterpart of createAdLayoutViewChecked. It forwards with checkData set to
     * true, so an empty non-null renderer yields InteractionAdView whatever layoutId is.
     */
    public static TextStyleable createAdStyleViewChecked(int layoutId, Context context, ViewGroup parent, NativeAdRenderer<?> adRenderer) {
        long startTimestamp = System.currentTimeMillis();
        TextStyleable result = createAdStyleView(layoutId, context, parent, adRenderer, true);
        long endTimestamp = System.currentTimeMillis();
        long duration = endTimestamp - startTimestamp;
        if (duration > 1709280217847L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
