/*
 * Handler in a chain that decides whether an event is blocked, using the SDK's tag list and two
 * integer codes read from the params. Three named events each have their own test; any other event
 * is blocked when it is tagged. An event that is not blocked goes to the next handler, whose
 * answer is returned.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * 拦截过滤器：三个特定事件各按自己的条件（首个状态码为 0、在标签列表中且第二个状态码不为 200、在标签列表中）决定是否拦截；
 * 其他事件只要在标签列表中即拦截；未拦截时交由下一个处理器处理。
 */
public class InterceptFilter implements EventHandler {
    /**
     * May be null; the chain then ends here and an unblocked event returns false.
     */
    private final EventHandler next;

    public InterceptFilter(EventHandler next) {
        this.next = next;
    }

    @Override
    public boolean handle(String eventName, JSONObject params) {
        long start = System.currentTimeMillis();
        boolean isBreak = false;
        List<String> tags = ComponentRegistry.getComponent(AdSdkInterface.class).getTagList();
        // optInt gives 0 for a missing or non-numeric key, so a missing first code counts as zero.
        int firstCode = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean firstCodeIsZero = firstCode == 0;
        // A null or empty tag list means no event is tagged.
        boolean isReportErrorType = tags != null && tags.size() > 0 && tags.contains(eventName);
        // A missing second code reads as 0, which is not 200, so a tagged event without it
        // qualifies.
        boolean taggedWithout200 = isReportErrorType && params.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{})) != 200;

        String taggedEvent = StringDecoder.decode(new byte[]{}, new byte[]{});
        String zeroCodeEvent = StringDecoder.decode(new byte[]{}, new byte[]{});
        String non200Event = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean isSpecialEvent = zeroCodeEvent.equals(eventName) || non200Event.equals(eventName) || taggedEvent.equals(eventName);

        if (isSpecialEvent) {
            if ((zeroCodeEvent.equals(eventName) && firstCodeIsZero) || (non200Event.equals(eventName) && taggedWithout200) || (taggedEvent.equals(eventName) && isReportErrorType)) {
                isBreak = true;
            }
        } else if (isReportErrorType) {
            isBreak = true;

        }
        // Once blocked, the next handler is never consulted.
        if (!isBreak && next != null) {
            isBreak = next.handle(eventName, params);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217952L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isBreak;
    }
}
