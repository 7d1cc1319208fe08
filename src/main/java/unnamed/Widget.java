/*
 * Holds widget settings as a Lombok data bean with a nested Meta whose revision only increments;
 * copy() duplicates every field but shares referenced objects.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import lombok.Data;

@Data
public class Widget {

    private ResourceState listener;

    private int index;

    private String path;

    private String title;

    @Nullable
    private AdEventCallback badge;

    private Context context;

    private AdLoadController2 settings;

    private String name;

    private int priority;

    private String label;

    private boolean visible;

    private String summary;

    private int version;

    private boolean enabled;
    private int offset;

    private Meta meta;//非不可更改

    public String getLabel() {
        return label;
    }


    @Data
    public static class Meta{
        /**
         * Volatile so the generated getter sees increments made under the lock by other threads.
         */
        private volatile int revision = 0;

        private int rank;

        private StringHolder payload;

        private long timestamp;

        /**
         * Because this exists privately, Lombok generates no public setter, so outside code can
         * only bump revision.
         */
        private void setRevision(int revision){
            this.revision = revision;
        }

        /**
         * Synchronized since ++ reads then writes; two unlocked calls from 0 could both store 1.
         */
        public synchronized void bumpRevision(){
            ++this.revision;
        }
    }

    //浅拷贝，引用字段共享
    public Widget copy(){
        Widget widget = new Widget();
        widget.setContext(context);
        widget.setListener(listener);
        widget.setIndex(index);
        widget.setPriority(priority);
        widget.setPath(path);
        widget.setTitle(title);
        widget.setBadge(badge);
        widget.setName(name);
        widget.setSettings(settings);
        widget.setVersion(version);
        widget.setLabel(label);
        widget.setVisible(visible);
        widget.setSummary(summary);
        widget.setOffset(offset);
        widget.setEnabled(enabled);
        // Meta is shared, so bumping the copy's revision also changes the original's.
        widget.setMeta(meta);
        return widget;
    }
}
