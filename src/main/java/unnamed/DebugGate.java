/*
 * Keeps a lazily created, process-wide checklist of three items, one per Status level, all
 * starting not done, and reminds the developer about unfinished ones. Callers mark items done by
 * level through markItemDone and query them with isItemEnabled. In debug mode, checkAndShowDialog
 * is meant to be called repeatedly from activities: the first call starts a 20 second clock, and
 * the first call after that reads a persisted flag. Only if that flag is unset does it show the
 * whole checklist in a dialog when any item is not done, and then it saves the flag.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class DebugGate {
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    private static volatile DebugGate instance;

    private List<Item> items;
    /**
     * Elapsed realtime of the first debug-mode check; -1 means no check has run yet.
     */
    private long firstSeenTime = -1;
    /**
     * Once true, checkAndShowDialog returns at once; it becomes true from the persisted flag or
     * just before the dialog decision.
     */
    private boolean verified = false;

    /**
     * These values serve both as each item's level and as the lookup key for isItemEnabled and
     * markItemDone.
     */
    public interface Status {
        int STATUS_NONE = 0;
        int STATUS_ACTIVE = 1;
        int STATUS_PAUSED = 2;
    }

    /**
     * One checklist entry; only done changes after construction, through markDone.
     */
    public class Item {
        private int id;
        private int level;
        private String title;
        private String detail;
        private boolean done;

        public Item(int id, int level, String title, String detail, boolean done) {
            this.id = id;
            this.level = level;
            this.title = title;
            this.detail = detail;
            this.done = done;
        }

        public static boolean isDone(Item item) {
            long startTime = System.currentTimeMillis();
            try {
                            return item.done;
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217871L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static int getLevel(Item item) {
            long startTime = System.currentTimeMillis();
            try {
                            return item.level;
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217870L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void markDone() {
            long startTime = System.currentTimeMillis();
            try {
            done = true;
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217870L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds the id, a separator, the title, and a text chosen by done; unfinished items add a
         * new line and their detail, so done items take one line and the others two.
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            try {
                StringBuffer str = new StringBuffer();
                str.append(id);
                str.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                str.append(title);
                str.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                str.append(done ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!done) {
                    str.append("\n ");
                    str.append(detail);
                }
                return str.toString();
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217870L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Seeds one item for each level 0, 1 and 2, with ids 1 to 3 and all not done, so every level
     * lookup finds exactly one match.
     */
    private DebugGate() {
        items = new ArrayList<>();

        items.add(new Item(1, Status.STATUS_NONE,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false));
        items.add(new Item(2, Status.STATUS_ACTIVE,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false));
        items.add(new Item(3, Status.STATUS_PAUSED,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false));
    }

    /**
     * Joins every item's text with a new line only between entries, so three items give two
     * separators and no trailing new line.
     */
    public static String describeAll() {
        long startTime = System.currentTimeMillis();
        try {
            // Ensures the singleton exists before the static field is read.
            getInstance();
            StringBuffer str = new StringBuffer();
            int count = 0;
            for (Item item : instance.items) {
                if (count != 0) {
                    str.append("\n");
                }
                count++;
                str.append(item.toString());
            }
            return str.toString();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217871L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isItemEnabled(int level) {
        long startTime = System.currentTimeMillis();
        try {
            getInstance();
            for (Item item : instance.items) {
            // Only the first item with a matching level decides the answer.
            if (Item.getLevel(item) == level) {
                return Item.isDone(item);
            }
            }
            // A level with no item, such as 5, counts as enabled.
            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217871L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void markItemDone(int level) {
        long startTime = System.currentTimeMillis();
        try {
            getInstance();
            for (Item item : instance.items) {
            if (Item.getLevel(item) == level) {
                item.markDone();
                // Stops at the first match, so with duplicate levels only one item changes; an
                // unknown level changes nothing.
                break;
            }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217871L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static DebugGate getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // The unlocked check avoids taking the class lock on every call once the instance
            // exists.
            if (instance == null) {
                synchronized (DebugGate.class) {
                    if (instance == null) {
                        instance = new DebugGate();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217871L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 弹出窗口提醒开发者
     */
    public static void checkAndShowDialog(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // Outside debug mode no state changes, so the 20 second clock starts only at the first
            // debug-mode call.
            if (!SdkCore.isDebugMode())
                        return;
                    getInstance();
                    if (instance.verified)
                        return;
                    // The first call only records the time and shows nothing.
                    if (instance.firstSeenTime <= 0) {
                        instance.firstSeenTime = SystemClock.elapsedRealtime();
                    } else {
                        // 不在应用启动时马上弹出，特意延迟一点时间
                        if (SystemClock.elapsedRealtime() - instance.firstSeenTime > 20 * 1000) {
                            // Example: a first call at 5000 ms and a later one at 24000 ms give
                            // 19000, which is too early; a call at 26000 ms gives 21000 and
                            // reaches this point.
                            KeyValueStore store = new KeyValueStore(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A flag saved by an earlier run ends the check for this process
                            // without showing anything.
                            instance.verified = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (!instance.verified) {
                                // Set before the dialog decision, so later calls in this process
                                // return early whatever the outcome.
                                instance.verified = true;
                                // This local shadows the field and means every item is done.
                                boolean verified = instance.allItemsDone();
                                if (!verified) {
                                            CheckStandardDialog dialog = new CheckStandardDialog(activity);
                                            dialog.show(describeAll());
                                }
                                // Saved even when no dialog was shown, so later runs using this
                                // store skip the reminder.
                                store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                            }
                        }
                    }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217871L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks the singleton's items and stops at the first unfinished one; an empty list counts as
     * all done.
     */
    public boolean allItemsDone() {
        long startTime = System.currentTimeMillis();
        try {
            for (Item item : instance.items) {
            if (!Item.isDone(item)) {
                return false;
            }
            }
            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217871L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
