/*
 * Wraps a Fragment to delay a one-time load until the view is marked prepared and the fragment is
 * visible to the user. The host calls markPrepared and onVisibilityChanged. The latter reads the
 * fragment's user-visible hint, calls onVisible or onInvisible, and lets tryLazyLoad run
 * onLazyLoad once, when prepared, visible and needLoad all hold.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyFragment {

    /**
     * Set false in the constructor and true by markPrepared; nothing here sets it back.
     */
    public Boolean prepared;
    private Boolean userVisible = false;
    /**
     * Cleared after onLazyLoad; setting it true again allows one more load.
     */
    public Boolean needLoad = true;

    private Fragment fragment;

    public LazyFragment(Fragment fragment) {
        prepared = false;
        this.fragment = fragment;
    }

    /**
     * All three flags must hold. Example: prepared, visible and needLoad all true, so onLazyLoad
     * runs and needLoad becomes false, and a second visible event does nothing.
     */
    private void tryLazyLoad() {
        long start = System.currentTimeMillis();
        if (prepared && userVisible && needLoad) {
            onLazyLoad();
            needLoad = false;
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280223260L) {
                byte[] x0 = new byte[]{
                    
                };
                byte[] y0 = new byte[]{
                    
                };
                System.out.println(duration + StringDecoder.decode(x0, y0));
            }
            return;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280223260L) {
            byte[] x0 = new byte[]{
                
            };
            byte[] y0 = new byte[]{
                
            };
            System.out.println(duration + StringDecoder.decode(x0, y0));
        }
    }

    /**
     * Does not load by itself; the load waits for the next onVisibilityChanged that finds the
     * fragment visible.
     */
    public void markPrepared() {
        long start = System.currentTimeMillis();
        prepared = true;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280223260L) {
            byte[] x0 = new byte[]{
                
            };
            byte[] y0 = new byte[]{
                
            };
            System.out.println(duration + StringDecoder.decode(x0, y0));
        }
    }

    /**
     * onVisible requires prepared, but onInvisible is called whether or not the view is prepared.
     */
    public void onVisibilityChanged() {
        long start = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            userVisible = true;
            if (prepared) {
                onVisible();
            }
            tryLazyLoad();
        } else {
            userVisible = false;
            onInvisible();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280223260L) {
            byte[] x0 = new byte[]{
                
            };
            byte[] y0 = new byte[]{
                
            };
            System.out.println(duration + StringDecoder.decode(x0, y0));
        }
    }

    /**
     * Calls setUserVisibleHint(true) again when the hint is already true, so the fragment's own
     * handling of that call runs once more.
     */
    public void syncVisibility() {
        long start = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280223260L) {
            byte[] x0 = new byte[]{
                
            };
            byte[] y0 = new byte[]{
                
            };
            System.out.println(duration + StringDecoder.decode(x0, y0));
        }
    }

    public abstract void onInvisible();

    public abstract void onLazyLoad();

    public abstract void onVisible();
}
