/*
 * Lets ad requests that share a page id wait on a single load. enqueueRequest keeps a
 * copy-on-write list of entries per page id in a concurrent map. The first entry is marked
 * pending, and a callback holder is attached to its controller. When that load ends, the holder
 * removes the first entry and either hands the shared loader to each remaining waiter or forwards
 * the failure to them, then drops the page id's list.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PendingAdRegistry {
	// 使用ConcurrentHashMap确保线程安全，COW列表允许遍历时修改
	private final Map<String, CopyOnWriteArrayList<PendingRequest>> pendingByKey = new ConcurrentHashMap<>();

	/**
	 * Removes the entry equal to this controller's entry and returns the same live list, now
	 * holding only the other waiters. Returns null when the page id is null or unknown, or when
	 * its list was already empty. A fresh probe entry is enough here because entry equality goes
	 * by the wrapped controller.
	 */
	private List<PendingRequest> removeWaiter(AdLoadController2 controller) {
		String pageId = controller.getPageId();
		if (pageId == null) return null;

		if (pendingByKey.containsKey(pageId)) {
			CopyOnWriteArrayList<PendingRequest> waiters = pendingByKey.get(pageId);
			if (waiters != null && !waiters.isEmpty()) {
				PendingRequest temp = new PendingRequest();
				PendingRequest.setRequest(temp, controller);
                waiters.remove(temp);
                return waiters;
			}
		}

		return null;
	}

	// 移除该请求并返回剩余等待者
	public static List takeWaiters(PendingAdRegistry instance, AdLoadController2 controller) {
		return instance.removeWaiter(controller);
	}
	public static class InstanceHolder {
		private static final PendingAdRegistry INSTANCE = new PendingAdRegistry();
		private InstanceHolder() {}
		public static PendingAdRegistry getInstance() { return INSTANCE; }
	}

	public static PendingAdRegistry getInstance() { return PendingAdRegistry.InstanceHolder.getInstance(); }

	// 失败时通知所有等待者
	public void failWaiters(AdLoadController2 controller) {
		String pageId = controller == null ? null : controller.getPageId();
		if (pageId == null) return;
		// 获取所有等待者
		List<PendingRequest> waiters = removeWaiter(controller);
		if (waiters != null) for (PendingRequest waiter : waiters) {
			PendingRequest.getRequest(waiter).getAdListener().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// 清理列表引用
		pendingByKey.remove(pageId);
	}

	/**
	 * Equality and hash go only by the wrapped controller, so two entries for equal controllers
	 * match. The pending flag marks the entry whose controller performs the load.
	 */
	public static class PendingRequest {
		private AdLoadController2 request;
		private boolean pending;
		private PendingRequest() {}
		public static AdLoadController2 setRequest(PendingRequest instance, AdLoadController2 controller) { return instance.request = controller; }
		public static boolean setPending(PendingRequest instance, boolean pending) { return instance.pending = pending; }
		public static boolean isPending(PendingRequest instance) { return instance.pending; }
		public static AdLoadController2 getRequest(PendingRequest instance) { return instance.request; }
		@Override public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof PendingRequest)) return false;
            return request.equals(((PendingRequest) o).request);
		}
		@Override public int hashCode() {
			return request.hashCode();
		}
	}

	/**
	 * Returns false only when an active loader is neither disposed nor idle, that is, it is
	 * loading or ready. A null controller, a null page id, no loader or a disposed loader all give
	 * true.
	 */
	public boolean canLoad(AdLoadController2 controller) {
		String pageId = controller == null ? null : controller.getPageId();
		if (pageId == null) return true;
		AdLoader loader = controller.getActiveLoader();
		if (loader != null) {
			if (loader.isDisposed()) {
			} else if (loader.isLoading()) {
				return false;
			} else if (loader.isReady()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns true only when the request is appended behind existing entries. It returns false for
	 * an empty page id, for a duplicate of the same controller object, and for a match with a
	 * pending entry. It also returns false when the list was empty and this controller is set to
	 * load itself.
	 */
	public boolean enqueueRequest(String pageId, AdLoadController2 controller) {
		if (TextUtils.isEmpty(pageId)) return false;
		// 获取或创建等待队列
		CopyOnWriteArrayList<PendingRequest> waiters;
		if (pendingByKey.containsKey(pageId)) {
			waiters = pendingByKey.get(pageId);
			if (waiters == null) waiters = new CopyOnWriteArrayList<>();
		} else {
			waiters = new CopyOnWriteArrayList<>();
			pendingByKey.put(pageId, waiters);
		}
        PendingRequest pendingRequest = new PendingRequest();
		PendingRequest.setRequest(pendingRequest, controller);

		if (!waiters.isEmpty()) {
			// 去重检查
			if (waiters.contains(pendingRequest)) {
	            // indexOf finds the first entry wrapping an equal controller. The == check then
	            // tells whether it is the very same controller object.
	            PendingRequest first = waiters.get(waiters.indexOf(pendingRequest));
				if (PendingRequest.getRequest(first) == controller) return false;
				if (PendingRequest.isPending(first)) {
					LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
					return false;
				}
			}
			// 加入等待列表
			waiters.add(pendingRequest);
			return true;
		}
		PendingRequest.setPending(pendingRequest, true);
		// 创建设置回调
		AdRequestHolder holder = new AdRequestHolder(controller) {
			@Override public void onAdLoaded() {
				// This call also removes the loading request's own entry, so the loop reaches only
				// later waiters.
				List<PendingRequest> waiters = PendingAdRegistry.takeWaiters(PendingAdRegistry.this, request);
				if (waiters == null) return;
				AdLoader loader = request.getActiveLoader();
				if (loader != null) {
					loader.markShared();
					for (PendingRequest waiter : waiters) {
						// The loader is retained once per waiter before it is set on that waiter.
						// With three waiters it is retained three times.
						loader.retain();
						PendingRequest.getRequest(waiter).setCurrentLoader(loader);
					}
					getPendingRequests(PendingAdRegistry.this).remove(request.getPageId());
				} else {
					// With no active loader, the load counts as failed. The second removal inside
					// onAdFailed finds this entry already gone.
					onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
			@Override public void onAdFailed(String reason) {
				// 失败后通知所有等待者
				List<PendingRequest> waiters = PendingAdRegistry.takeWaiters(PendingAdRegistry.this, request);
				if (waiters == null) return;
				for (PendingRequest waiter : waiters) {
					PendingRequest.getRequest(waiter).getAdListener().onAdFailed(reason);
				}
				getPendingRequests(PendingAdRegistry.this).remove(request.getPageId());
			}
		};
		controller.addListener(holder);
		controller.applyMode16();
		// 加入等待队列
		waiters.add(pendingRequest);
		return false;
	}

	public static Map getPendingRequests(PendingAdRegistry instance) { return instance.pendingByKey; }
	/**
	 * Keeps the controller the holder was made for, so the callbacks can read its page id and
	 * loader.
	 */
	public static class AdRequestHolder extends AdListenerAdapter {
		public final AdLoadController2 request;
		public AdRequestHolder(AdLoadController2 controller) { this.request = controller; }
    }
}
