/*
 * Supplies edit items: createView stacks a title, a text field and an apply button vertically,
 * filling them from the item's ISettingEdit. The field starts with defaultValue and shows
 * editDialogTitleShow as its hint, and a click on the button sends the field's current text to
 * onChangeValue.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/** Makes edit items: a title, a text field with the current value and a button that applies it. */
public class DebugModelItemEditFac extends DebugItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    /**
     * Returns a fresh item; createView reads the setting through getIDebugModelItemSetting, so it
     * must be set on the item before the view is built.
     */
    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> buildItem(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit();
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        @Override
        public View createView(Context context) {
            ISettingEdit setting = getIDebugModelItemSetting();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            title.setText(setting.showTitle());
            EditText edit = new EditText(context);
            edit.setHint(setting.editDialogTitleShow());
            // defaultValue is read once, when the view is made, so later changes to it show only
            // in a newly built view.
            edit.setText(setting.defaultValue());
            Button apply = new Button(context);
            apply.setText(setting.rightButtonShow());
            // The text is read when the button is clicked, so whatever the user typed by then is
            // what onChangeValue receives.
            apply.setOnClickListener(v -> setting.onChangeValue(v.getContext(), edit.getText().toString()));
            layout.addView(title);
            layout.addView(edit);
            layout.addView(apply);
            return layout;
        }

        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            String editDialogTitleShow();

            boolean onChangeValue(Context context, String value);

            String rightButtonShow();
        }
    }
}
