/*
 * Registers and unregisters androidx LifecycleObserver instances on an Activity. bindObserver
 * picks a registrar by Activity type, adds the observer through it and returns it. The caller
 * keeps that registrar and later passes it, with the same observer, to unbindObserver. A
 * FragmentActivity is observed through its own Lifecycle. Any other Activity gets a tagged
 * framework LifecycleFragment whose Lifecycle carries the observers.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleHelper {
    /**
     * A null registrar makes this a no-op. Otherwise removal reaches only the Lifecycle that
     * registrar wraps, so pass the one bindObserver returned for this observer.
     */
    public static void unbindObserver(ObserverRegistrar registrar, LifecycleObserver observer) {
        long currentTimeMillis = System.currentTimeMillis();
        if (registrar != null) {
            registrar.removeObserver(observer);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public interface ObserverRegistrar {
        void addObserver(LifecycleObserver observer);

        void removeObserver(LifecycleObserver observer);
    }

    /**
     * The observer is registered before this returns, and the returned registrar is the handle
     * unbindObserver needs later.
     */
    public static ObserverRegistrar bindObserver(Activity activity, LifecycleObserver observer) {
        long currentTimeMillis = System.currentTimeMillis();
        ObserverRegistrar registrar;
        // FragmentActivity is tested first because it is also an Activity; the fallback would
        // accept it too but would route it through a framework fragment.
        if (activity instanceof FragmentActivity) {
            registrar = new FragmentActivityObserverRegistrar((FragmentActivity) activity);
        } else {
            registrar = new ActivityObserverRegistrar(activity);
        }
        registrar.addObserver(observer);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return registrar;
    }

    /**
     * Delegates to the FragmentActivity's own Lifecycle and, unlike ActivityObserverRegistrar,
     * never calls setLifecycle on an AutoUnregisterLifeObserver.
     */
    public static final class FragmentActivityObserverRegistrar implements ObserverRegistrar {
        private final FragmentActivity activity;

        public FragmentActivityObserverRegistrar(FragmentActivity activity) {
            this.activity = activity;
        }


        @Override
        public void addObserver(LifecycleObserver observer) {
            long currentTimeMillis = System.currentTimeMillis();
            activity.getLifecycle().addObserver(observer);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217642L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            long currentTimeMillis = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217642L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class ActivityObserverRegistrar implements ObserverRegistrar {
        /**
         * The same tag both adds the fragment and finds it again in addObserver and
         * removeObserver, so both methods must keep using it.
         */
        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final Activity activity;

        public ActivityObserverRegistrar(Activity activity) {
            this.activity = activity;
        }


        @Override
        public void addObserver(LifecycleObserver observer) {
            long currentTimeMillis = System.currentTimeMillis();
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            FragmentManager fragmentManager = activity.getFragmentManager();
            // Reusing a fragment found under the tag lets several observers on one Activity share
            // one fragment and its Lifecycle.
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                // commitAllowingStateLoss lets the add go through even after the Activity has
                // saved its state.
                transaction.commitAllowingStateLoss();
            }
            // The cast requires the tagged fragment to be a LifecycleOwner; any other fragment
            // under this tag throws ClassCastException here.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // The Lifecycle is handed over before addObserver, which can deliver catch-up events
            // to the observer at once.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217643L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            long currentTimeMillis = System.currentTimeMillis();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            // When no tagged fragment is found there is nothing to remove, and the call does
            // nothing.
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217643L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
