/*
 * A Dialog subclass with a nested ItemListener interface. The interface's callback receives the
 * ExpandItem that was selected. setListener stores the listener in a private field and replaces
 * any listener set earlier.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

/**
 * 自定义拓展弹窗
 */
public class ExpandDialog extends Dialog {

    private ItemListener listener;

    /**
     * Only the context is passed to Dialog; the title string and item list are not stored.
     */
    public ExpandDialog(Context context, String str, List<ExpandItem> buttonInfoList) {
        super(context);
    }

    public void setListener(ItemListener itemListener) {
        long startTime = System.currentTimeMillis();
        listener = itemListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218785L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拓展弹窗代理接口
     */
    public interface ItemListener {

        /**
         * 选中回调
         */
        void onItemSelected(ExpandItem buttonInfo);
    }

}
