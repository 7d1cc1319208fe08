/*
 * Lazily creates one shared store of DebugModel objects using double-checked locking on the class,
 * with the volatile instance field making the finished object visible to other threads. Only the
 * context given to the first getInstance call reaches the constructor, and later calls ignore
 * theirs. getModels hands out the backing list itself, so changes made through it and clear act on
 * the same list.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试动作集合
 */
public class DebugModelStore {

    private static volatile DebugModelStore instance;
    private List<DebugModel> models = new ArrayList<>();

    private DebugModelStore(Context context) {

    }

    public static DebugModelStore getInstance(Context context) {

        if (instance == null) {
            synchronized (DebugModelStore.class) {
                if (instance == null) {
                    instance = new DebugModelStore(context);

                }
            }
        }
        return instance;
    }

    public List<DebugModel> getModels() {
        return models;
    }

    public DebugModelStore add(DebugModel model) {
        return this;
    }

    public DebugModel getModel(long clientId) {
        return null;
    }

    public DebugModelStore clear() {
        models.clear();
        return this;
    }

    public void remove(DebugModel model) {

    }

    public void refresh() {

    }
}
