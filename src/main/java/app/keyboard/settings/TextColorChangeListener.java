/*
 * Takes a color from the picker, stores it as text_color in the setting's preferences, paints the
 * setting's preview with it, and asks SimpleIME to redraw its keyboard views.
 */
package app.keyboard.settings;

import com.gardatix.keyboard.ui.board.KeyboardSetting;
import com.gardatix.keyboard.ui.board.SimpleIME;

public final class TextColorChangeListener implements colorpicker.ColorChosenListener {
   public final KeyboardSetting setting;

   @Override
   public final void onColorChosen(int color) {
      this.setting.editor.putInt("text_color", color);
      // The value is committed before the preview change and the keyboard refresh below.
      this.setting.editor.commit();
      this.setting.colorPreview.setBackgroundColor(color);
      SimpleIME.refreshKeyboardViews();
   }

   public TextColorChangeListener(KeyboardSetting setting) {
      this.setting = setting;
   }
}
