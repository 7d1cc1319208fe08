/*
 * Extends AdContent with loading content for a tag through a ContentCallback and creating a
 * Fragment for a tag. The nested EmptyFragmentProvider does nothing: it reports
 * ContentType.UNKNOWN, never calls the listener, and returns a blank Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface FragmentProvider2 extends AdContent {
    /**
     * 加载内容
     *
     * @param tag 标签标识
     * @param listener 加载监听器
     */
    void loadContent(String tag, ContentCallback listener);
    
    /**
     * 创建Fragment
     *
     * @param tag 标签标识
     * @return 创建的Fragment
     */
    Fragment createFragment(String tag);
    
    /**
     * 空Fragment提供者，用于默认实现
     */
    final class EmptyFragmentProvider implements FragmentProvider2 {
        @Override
        public ContentType getType() {
            // Each method reads currentTimeMillis before and after its body and prints the elapsed
            // time only when it exceeds the fixed threshold.
            long startTime = System.currentTimeMillis();

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1709280223261L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // UNKNOWN is returned unconditionally.
            return ContentType.UNKNOWN;
        }
        
        @Override
        public void loadContent(String tag, ContentCallback listener) {
            // Neither success nor error reaches the listener, so a caller waiting on the callback
            // gets no answer.
            long startTime = System.currentTimeMillis();

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1709280223261L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
        
        @Override
        public Fragment createFragment(String tag) {
            long startTime = System.currentTimeMillis();

            // A new, empty Fragment is created on every call; the tag is ignored.
            Fragment fragment=new Fragment();

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1709280223261L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return fragment;
        }
        
        @Override
        public void onDestroy() {
            // Holds no resources, so teardown only runs the timing check.
            long startTime = System.currentTimeMillis();

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1709280223261L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
