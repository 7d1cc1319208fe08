/*
 * Declares a keyed cache of AdLoader objects on top of RecordRepository. Callers pass a required
 * string key and, for lookups, two nullable qualifiers. getOrCreateLoader and getLoaders also take
 * an optional existing loader and boolean flags. Only the contract is declared, so the behavior is
 * up to each implementation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache4 extends RecordRepository {
    String poolKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    AdLoader getLoader(String str, @Nullable String str2, @Nullable String str3, boolean z);

    void putLoader(String str, AdLoader adLoader);

    void storeLoader(String str, AdLoader adLoader);

    AdLoader findLoader(String str, @Nullable String str2, @Nullable String str3);

    void clearLoaders(String str);

    AdLoader[] getLoaders(String str, @Nullable String str2, @Nullable String str3, @Nullable AdLoader adLoader, boolean z);

    boolean hasLoader(String str, @Nullable String str2, @Nullable String str3);

    boolean matches(String str, String str2);

    AdLoader getOrCreateLoader(String str, @Nullable String str2, @Nullable String str3, @Nullable AdLoader adLoader, boolean z, boolean z2);
}
