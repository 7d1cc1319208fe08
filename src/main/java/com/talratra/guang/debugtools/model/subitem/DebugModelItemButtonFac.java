/*
 * Supplies button items for debug groups: buildItem makes a DebugModelItemButton, whose createView
 * draws a button titled by its setting and forwards each click to the setting's onClick.
 * MISettingButton is a base for settings whose title is fixed at construction.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/** Makes button items: a titled button that runs an action. */
public class DebugModelItemButtonFac extends DebugItemFactory<DebugModelItemButtonFac.ISettingButton> {

    /**
     * Returns a fresh item; createView reads the setting through getIDebugModelItemSetting, so
     * setIDebugModelItemSetting must have run before the view is built.
     */
    @Override
    public DebugModelItem<ISettingButton> buildItem(ISettingButton setting) {
        return new DebugModelItemButton();
    }

    public interface ISettingButton extends IDebugModelItemSetting {
        void onClick(Context context);
    }

    /** A button setting with a fixed title. */
    public abstract static class MISettingButton implements ISettingButton {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        @Override
        public String showTitle() {
            return title;
        }
    }

    public static class DebugModelItemButton extends DebugModelItem<ISettingButton> {

        @Override
        public View createView(Context context) {
            ISettingButton setting = getIDebugModelItemSetting();
            Button button = new Button(context);
            button.setText(setting.showTitle());
            // The click hands onClick the button's own context rather than the one createView was
            // given.
            button.setOnClickListener(v -> setting.onClick(v.getContext()));
            return button;
        }
    }
}
