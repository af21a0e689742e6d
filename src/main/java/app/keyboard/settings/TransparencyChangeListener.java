package app.keyboard.settings;

import app.keyboard.transparency.TransparencyListener;

/**
 * Transparency change listener
 */
public final class TransparencyChangeListener implements TransparencyListener {
    public final KeyboardThemeFragment fragment;

    public TransparencyChangeListener(KeyboardThemeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The value is a percentage mapped onto view alpha. For example, 40 gives 0.4. It is saved
     * under this exact key.
     */
    @Override
    public void onTransparencyChanged(int transparency) {
        this.fragment.darkBgView.setAlpha((float) transparency / 100.0F);
        this.fragment.editor.putInt("dark_bg_transparancy", transparency);
        this.fragment.editor.commit();
    }

    @Override
    public void onStartTracking() {
        // unnecessary
    }

    @Override
    public void onStopTracking() {
        // unnecessary
    }
}
