/*
 * Applies the dial's value as the alpha of the fragment's dark overlay and saves it under
 * dark_bg_transparancy on every change. Only progress changes do anything; tracking start and stop
 * are ignored.
 */
package app.keyboard.settings;

import com.sdsmdg.harjot.crollerTest.OnCrollerChangeListener;

/**
 * Transparency change listener
 */
public final class TransparencyChangeListener implements OnCrollerChangeListener {
    public final KeyboardThemeFragment fragment;

    public TransparencyChangeListener(KeyboardThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(int transparency) {
        // The value is divided by 100, so 40 gives alpha 0.4 and 100 gives a fully opaque overlay.
        this.fragment.darkBgView.setAlpha((float) transparency / 100.0F);
        this.fragment.editor.putInt("dark_bg_transparancy", transparency);
        // The value is committed on every progress step, not only when tracking stops.
        this.fragment.editor.commit();
    }

    @Override
    public void onTrackingStarted() {
        // unnecessary
    }

    @Override
    public void onTrackingStopped() {
        // unnecessary
    }
}
