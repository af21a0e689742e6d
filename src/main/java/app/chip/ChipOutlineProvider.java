/*
 * Gives a Chip's view an outline taken from its ChipDrawable, so shadows and clipping follow the
 * chip's shape. When the chip has no drawable, the outline is made fully transparent instead.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {

    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void getOutline(View view, Outline outline) {
        ChipDrawable chipDrawable = (ChipDrawable) this.chip.getChipDrawable();
        if (chipDrawable != null) {
            // The drawable fills in the outline's shape, using its own bounds.
            chipDrawable.getOutline(outline);
        } else {
            // An alpha of 0 makes the outline cast no shadow.
            outline.setAlpha(0.0f);
        }
    }
}
