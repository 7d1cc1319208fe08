/*
 * Holds an immutable disk-cache setting made of a strategy, a directory source and an on/off flag,
 * built through the nested Builder. The Builder setters store values and return the builder for
 * chaining, and build() copies them into the final fields. Both directory setters wrap their input
 * in a provider that checks, on every getDirectory call, that the file is a directory. That check
 * runs when the directory is looked up, not when it is set. Only one directory setter may be
 * called per builder.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class DiskCacheConfig {

    /**
     * Null when the builder never had setStrategy called; directoryProvider below is likewise null
     * when neither directory setter was called.
     */
    @Nullable
    public final CacheStrategy strategy;
    @Nullable
    public final DirectoryProvider directoryProvider;
    public final boolean enabled;

    private DiskCacheConfig(@Nullable CacheStrategy strategy,
                            @Nullable DirectoryProvider provider,
                            boolean enabled) {
        this.strategy = strategy;
        this.directoryProvider = provider;
        this.enabled = enabled;
    }

    public static final class Builder {

        @Nullable private CacheStrategy strategy;
        @Nullable private DirectoryProvider directoryProvider;
        /**
         * Defaults to false, so calling build() without setEnabled(true) gives a disabled config.
         */
        private boolean enabled = false;

        public Builder() {
        }

        @NonNull
        public Builder setStrategy(@NonNull CacheStrategy strategy) {
            this.strategy = strategy;
            return this;
        }

        @NonNull
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        @NonNull
        public Builder setDirectoryProvider(@NonNull final DirectoryProvider provider) {
            // Whichever directory setter runs second, or a repeated call to the same one, throws;
            // a provider once set can't be replaced.
            if (this.directoryProvider != null) {
                throw new IllegalStateException("There is already a cache provider!");
            }

            this.directoryProvider = new DirectoryProvider() {
                @Override
                @NonNull
                public File getDirectory() {
                    // The wrapped provider is asked again on each call, so a directory that later
                    // vanishes or turns into a plain file raises IllegalArgumentException at that
                    // call.
                    File dir = provider.getDirectory();
                    if (!dir.isDirectory()) {
                        throw new IllegalArgumentException("cache file must be a directory");
                    }
                    return dir;
                }
            };
            return this;
        }

        @NonNull
        public Builder setDirectory(@NonNull final File directory) {
            if (this.directoryProvider != null) {
                throw new IllegalStateException("There is already a cache provider!");
            }

            this.directoryProvider = new DirectoryProvider() {
                @Override
                @NonNull
                public File getDirectory() {
                    // The fixed File is validated on each lookup rather than here, so a directory
                    // created after setDirectory still passes.
                    if (!directory.isDirectory()) {
                        throw new IllegalArgumentException("cache file must be a directory");
                    }
                    return directory;
                }
            };
            return this;
        }

        @NonNull
        public DiskCacheConfig build() {
            // Builder fields are not reset, so build can be called again; a setter called after
            // one build affects only later builds.
            return new DiskCacheConfig(strategy, directoryProvider, enabled);
        }
    }

}
