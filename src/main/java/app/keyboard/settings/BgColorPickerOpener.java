package app.keyboard.settings;

import android.view.View;

import com.gardatix.keyboard.R;

public final class BgColorPickerOpener implements View.OnClickListener {
    public final ThemeCustomizeFragment fragment;

    @Override
    public final void onClick(View v) {
        // Each click builds and shows a new dialog titled for the background colour.
        // BackgroundColorListener2 is given this same fragment.
        f3.c_2 builder = new f3.c_2(
                fragment.getActivity());
        builder.h("Choose Background color");
        builder.e(b0.a_2.b(fragment.getActivity(), R.color.white));
        g3.c_2 renderer = w.d_2.d(1);
        builder.c.setRenderer(renderer);
        builder.c.setDensity(12);
        builder.g(new BackgroundColorListener2(
                fragment));
        builder.f(new CancelDialogListener());
        builder.a().show();
    }

    public BgColorPickerOpener(ThemeCustomizeFragment fragment) {
        this.fragment = fragment;
    }
}
