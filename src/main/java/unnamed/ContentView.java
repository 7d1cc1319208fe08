/*
 * Defines a content unit that adds three things to AdContent: binding to an action listener,
 * exposing its Fragment, and taking visibility hints. Placeholder is a final, stateless
 * implementation that does nothing. It reports ContentType.UNKNOWN, ignores listeners and
 * visibility, and returns an empty Fragment. Callers can therefore hold a non-null ContentView
 * when there is no real content.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface ContentView extends AdContent {

    void bind(AdActionListener listener);

    Fragment getFragment();

    void setUserVisibleHint(boolean isVisibleToUser);

    /**
     * Placeholder has no fields, so every instance behaves the same way.
     */
    final class Placeholder implements ContentView {
        @Override
        public ContentType getType() {
            long start = System.currentTimeMillis();
            ContentType type = ContentType.UNKNOWN;
            long time = System.currentTimeMillis() - start;
            if (time > 1709280223279L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }

        @Override
        public void bind(AdActionListener listener) {
            long start = System.currentTimeMillis();
            long time = System.currentTimeMillis() - start;
            if (time > 1709280223279L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment getFragment() {
            long start = System.currentTimeMillis();
            long time = System.currentTimeMillis() - start;
            if (time > 1709280223279L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Each call builds a new Fragment, so two calls return different instances. A caller
            // that attaches one must keep a reference to the one it added.
            return new Fragment();
        }

        @Override
        public void onDestroy() {
            long start = System.currentTimeMillis();
            long time = System.currentTimeMillis() - start;
            if (time > 1709280223279L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setUserVisibleHint(boolean visibleToUser) {
            long start = System.currentTimeMillis();
            long time = System.currentTimeMillis() - start;
            if (time > 1709280223279L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
