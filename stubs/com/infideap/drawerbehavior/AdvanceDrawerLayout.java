// Stand-in for AdvanceDrawerLayout: a DrawerLayout with per-gravity settings N (a_2: a = content scale,
// b = scrim colour, c = content elevation, d = drawer elevation, e = corner radius, not drawn here) applied
// while a drawer slides; x = absolute gravity.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;

public class AdvanceDrawerLayout extends DrawerLayout {
    public final HashMap<Integer, a_2> N = new HashMap<>();

    public AdvanceDrawerLayout(Context context) {
        this(context, null);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                int gravity = x(((LayoutParams) drawerView.getLayoutParams()).gravity);
                a_2 setting = N.get(gravity);
                if (setting == null) {
                    return;
                }
                setScrimColor(setting.b);
                setDrawerElevation(setting.d);
                for (int n = 0; n < getChildCount(); n++) {
                    View content = getChildAt(n);
                    if (((LayoutParams) content.getLayoutParams()).gravity == Gravity.NO_GRAVITY) {
                        float scale = 1f - (1f - setting.a) * slideOffset;
                        content.setScaleX(scale);
                        content.setScaleY(scale);
                        content.setElevation(setting.c * slideOffset);
                        content.setTranslationX(drawerView.getWidth() * slideOffset * (gravity == Gravity.LEFT ? 1 : -1));
                    }
                }
            }
        });
    }

    public int x(int gravity) {
        return GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
    }

    public class a_2 {
        public float a;
        public int b;
        public float c;
        public float d;
        public float e;
    }
}
