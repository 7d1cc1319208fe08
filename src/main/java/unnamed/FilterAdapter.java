/*
 * Adapts a Predicate to the FileDownloader IDownloadListener: callback returns the predicate's
 * answer for each event, and false for every event when no predicate was given.
 */
package unnamed;

import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.IDownloadListener;

/**
 * 过滤适配器
 */
public class FilterAdapter extends IDownloadListener {

    private final Predicate predicate;

    public FilterAdapter(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean callback(IDownloadEvent message) {
        return this.predicate != null && this.predicate.test(message);
    }

    public interface Predicate {
        boolean test(IDownloadEvent message);
    }
}
