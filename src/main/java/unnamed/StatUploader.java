/*
 * Turns a batch of Stat records into one JSON object and passes it to a JsonCallback2 reporter.
 * The constructor records a monotonic start time, which goes with every batch into
 * StatJsonUtils.buildStatJson. uploadStats skips null or empty lists and null JSON results;
 * otherwise it calls the reporter once per batch.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatUploader {
    private final JsonCallback2 reporter;
    private final long startTime;

    public StatUploader(JsonCallback2 reporter) {
        this.reporter = reporter;
        // elapsedRealtime counts from device boot, is unaffected by wall-clock changes, and stays
        // fixed for the life of this instance.
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void uploadStats(List<Stat> list) {
        long start = System.currentTimeMillis();
        if (list == null || list.isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217947L)
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Every batch from this instance gets the same startTime.
        JSONObject params = StatJsonUtils.buildStatJson(list, startTime);
        if (params == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217947L)
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Runs synchronously on the caller's thread.
        reporter.onJsonReceived(params);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217947L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
