/*
 * Screen that shows a grid of 69 built-in key background images. onCreate fills iconList with
 * mipmap resource ids in a fixed order and hands the list, together with this activity, to
 * KeyBgPickerAdapter on the grid_key_bg grid. The back arrow and the back key both close the
 * screen.
 */
package com.gardatix.keyboard.ui.board;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;

import com.gardatix.keyboard.R;

import base.BaseActivity;

import app.adapter.KeyBgPickerAdapter;

import java.util.ArrayList;

public class KeyIcon extends BaseActivity {
    /**
     * Resource ids in a fixed order; the whole list is passed to the adapter, so the order here is
     * the order the adapter receives.
     */
    public ArrayList<Integer> iconList;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_key_iconctivity);
        // A new list is made on every onCreate, so a recreated activity, after rotation for
        // example, builds it from scratch rather than appending to an old one.
        ArrayList<Integer> arrayList = new ArrayList<>();
        this.iconList = arrayList;
        arrayList.clear();
        // The nine zero-padded ids k01 to k09 come first, ahead of k1 to k60, giving 9 + 60 = 69
        // entries.
        this.iconList.add(R.mipmap.k01);
        this.iconList.add(R.mipmap.k02);
        this.iconList.add(R.mipmap.k03);
        this.iconList.add(R.mipmap.k04);
        this.iconList.add(R.mipmap.k05);
        this.iconList.add(R.mipmap.k06);
        this.iconList.add(R.mipmap.k07);
        this.iconList.add(R.mipmap.k08);
        this.iconList.add(R.mipmap.k09);
        this.iconList.add(R.mipmap.k1);
        this.iconList.add(R.mipmap.k2);
        this.iconList.add(R.mipmap.k3);
        this.iconList.add(R.mipmap.k4);
        this.iconList.add(R.mipmap.k5);
        this.iconList.add(R.mipmap.k6);
        this.iconList.add(R.mipmap.k7);
        this.iconList.add(R.mipmap.k8);
        this.iconList.add(R.mipmap.k9);
        this.iconList.add(R.mipmap.k10);
        this.iconList.add(R.mipmap.k11);
        this.iconList.add(R.mipmap.k12);
        // k13 is also the background CustomKeyboardview draws when no key_bg or key_bg2 value is
        // saved.
        this.iconList.add(R.mipmap.k13);
        this.iconList.add(R.mipmap.k14);
        this.iconList.add(R.mipmap.k15);
        this.iconList.add(R.mipmap.k16);
        this.iconList.add(R.mipmap.k17);
        this.iconList.add(R.mipmap.k18);
        this.iconList.add(R.mipmap.k19);
        this.iconList.add(R.mipmap.k20);
        this.iconList.add(R.mipmap.k21);
        this.iconList.add(R.mipmap.k22);
        this.iconList.add(R.mipmap.k23);
        this.iconList.add(R.mipmap.k24);
        this.iconList.add(R.mipmap.k25);
        this.iconList.add(R.mipmap.k26);
        this.iconList.add(R.mipmap.k27);
        this.iconList.add(R.mipmap.k28);
        this.iconList.add(R.mipmap.k29);
        this.iconList.add(R.mipmap.k30);
        this.iconList.add(R.mipmap.k31);
        this.iconList.add(R.mipmap.k32);
        this.iconList.add(R.mipmap.k33);
        this.iconList.add(R.mipmap.k34);
        this.iconList.add(R.mipmap.k35);
        this.iconList.add(R.mipmap.k36);
        this.iconList.add(R.mipmap.k37);
        this.iconList.add(R.mipmap.k38);
        this.iconList.add(R.mipmap.k39);
        this.iconList.add(R.mipmap.k40);
        this.iconList.add(R.mipmap.k41);
        this.iconList.add(R.mipmap.k42);
        this.iconList.add(R.mipmap.k43);
        this.iconList.add(R.mipmap.k44);
        this.iconList.add(R.mipmap.k45);
        this.iconList.add(R.mipmap.k46);
        this.iconList.add(R.mipmap.k47);
        this.iconList.add(R.mipmap.k48);
        this.iconList.add(R.mipmap.k49);
        this.iconList.add(R.mipmap.k50);
        this.iconList.add(R.mipmap.k51);
        this.iconList.add(R.mipmap.k52);
        this.iconList.add(R.mipmap.k53);
        this.iconList.add(R.mipmap.k54);
        this.iconList.add(R.mipmap.k55);
        this.iconList.add(R.mipmap.k56);
        this.iconList.add(R.mipmap.k57);
        this.iconList.add(R.mipmap.k58);
        this.iconList.add(R.mipmap.k59);
        // This is the last of the 69 entries; the adapter below is set only after the list is
        // complete.
        this.iconList.add(R.mipmap.k60);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyIcon.this.onBackPressed();
            }
        });
        ((GridView) findViewById(R.id.grid_key_bg)).setAdapter(new KeyBgPickerAdapter(this, this.iconList));
    }
}
