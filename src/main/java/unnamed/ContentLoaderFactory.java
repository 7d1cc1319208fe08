/*
 * Declares a factory that builds a FragmentProvider2 content loader from a Context, a TextConfig
 * and a ContentConfig, and also carries the SdkInfo and ContentModule members. The nested
 * DefaultContentLoaderFactory is a do-nothing implementation. Its createLoader returns a fresh
 * EmptyFragmentProvider on every call, and its loadInfo loads nothing and only records an error
 * through LogUtil.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoaderFactory extends SdkInfo, ContentModule {

    /**
     * 创建内容加载器
     */
    FragmentProvider2 createLoader(Context client, TextConfig configInfoDto, ContentConfig clientInfo);


    final class DefaultContentLoaderFactory extends SdkInfo.DefaultSdkInfo implements ContentLoaderFactory {

        @Override
        public FragmentProvider2 createLoader(Context client, TextConfig configInfoDto, ContentConfig clientInfo) {
            long varInputString = System.currentTimeMillis();
            // A new empty provider is made per call and none of the arguments are read, so callers
            // get a non-null result whatever they pass.
            FragmentProvider2.EmptyFragmentProvider output = new FragmentProvider2.EmptyFragmentProvider();
            long varOutputString = System.currentTimeMillis();
            if (varOutputString - varInputString > 1709280223265L) {
                System.out.println(varOutputString - varInputString + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return output;
        }

        @Override
        public void loadInfo(Context client, TextConfig configInfoDto, ContentConfig clientInfo) {
            long varInputString = System.currentTimeMillis();
            // Only an error record is written; the context and both configs are ignored, so
            // nothing is loaded.
            LogUtil.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long varOutputString = System.currentTimeMillis();
            if (varOutputString - varInputString > 1709280223265L) {
                System.out.println(varOutputString - varInputString + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
