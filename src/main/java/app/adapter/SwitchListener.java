/*
 * Ignores every checked-state change; LanguageAdapter sets it on each row's switch.
 */
package app.adapter;

import android.widget.CompoundButton;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
