/*
 * Supplies switch items: createView builds a Switch whose title, checked state and enabled state
 * come from the item's ISettingSwitch, and each toggle calls onChangeValue with the new state.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/** Makes switch items: a title with an on/off state. */
public class DebugModelItemSwitchFac extends DebugItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    /**
     * Returns a fresh item; the setting must be set on it before createView, which reads it.
     */
    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> buildItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch();
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        @Override
        public View createView(Context context) {
            ISettingSwitch setting = getIDebugModelItemSetting();
            Switch view = new Switch(context);
            view.setText(setting.showTitle());
            // Set before the listener is attached, so showing the initial state doesn't call
            // onChangeValue.
            view.setChecked(setting.defaultValue());
            // When canClick is false the user can't toggle the switch, so onChangeValue then runs
            // only on changes made in code.
            view.setEnabled(setting.canClick());
            view.setOnCheckedChangeListener((button, checked) -> setting.onChangeValue(button.getContext(), checked));
            return view;
        }

        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean defaultValue();

            void onChangeValue(Context context, boolean value);

            boolean canClick();
        }
    }
}
