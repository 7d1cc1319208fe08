package unnamed;

/** How a disk cache decides what to keep (DiskCacheConfig holds one). */
public interface CacheStrategy {
}
