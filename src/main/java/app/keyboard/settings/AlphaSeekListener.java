/*
 * Applies a dial's progress as the transparency of the fragment's dark background view and stores
 * the same value through the fragment's editor; starting and stopping tracking do nothing.
 */
package app.keyboard.settings;

import com.sdsmdg.harjot.crollerTest.OnCrollerChangeListener;

public final class AlphaSeekListener implements OnCrollerChangeListener {
    public final ThemeCustomizeFragment fragment;

    public AlphaSeekListener(ThemeCustomizeFragment themeCustomizeFragment) {
        this.fragment= themeCustomizeFragment;
    }

    @Override
    public final void onTrackingStarted() {
    }

    @Override
    public final void onTrackingStopped() {
    }

    @Override
    public final void onProgressChanged(int transparency) {
        // Progress is read as a percentage, so 40 becomes alpha 0.4.
        fragment.darkBg.setAlpha(((float) transparency) / 100.0f);
        fragment.editor.putInt("dark_bg_transparancy2", transparency);
        fragment.editor.commit();
    }
}
