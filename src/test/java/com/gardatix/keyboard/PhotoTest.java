/*
 * Tests the Photo settings screen and the Crop screen. Photo's pager shows a portrait page at 0
 * that writes preference keys without a suffix and a landscape page at 1 that writes the same keys
 * with "2"; the tests check each choice's stored value and preview, the storage permission
 * dialogs, and an image pick that runs through Crop until its URI lands in bg_uri. The helpers
 * open the screen, find a pager page by its fragment tag, search a view tree for a type, read the
 * latest dialog's text and touch a view.
 */
package com.gardatix.keyboard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.gardatix.keyboard.ui.board.Crop;
import com.gardatix.keyboard.ui.board.Photo;
import com.sdsmdg.harjot.crollerTest.Croller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import colorpicker.ColorPickerView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    /**
     * Same preferences file the keyboard reads, so what Photo writes here is what the keyboard
     * shows.
     */
    private final SharedPreferences p = Host.app().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);

    static Photo open() {
        Photo a = Robolectric.buildActivity(Photo.class, new Intent(Host.app(), Photo.class)).setup().get();
        Host.run(500);
        return a;
    }

    /** The page the pager shows at position i (FragmentPagerAdapter's tag). */
    static View page(Photo a, int i) {
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView();
    }

    static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that returns the view itself or its first descendant of the type,
        // else null.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    static String notice() {
        // Dialogs show their message in R.id.tvDesc; the latest dialog is the one read.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDesc)).getText().toString();
    }

    static void touch(View v, float x, float y) {
        // Only ACTION_DOWN is sent; the colour picker tests expect it to pick a colour on its own.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void eachPageWritesItsOwnKeysAndPreview() {
        Photo a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.loutall).getVisibility());
        // Landscape runs first, so the last check can show the portrait keys stayed untouched
        // until page 0 ran.
        for (int pg : new int[]{1, 0}) {
            // Page 0 writes keys without a suffix, page 1 adds "2".
            String s = pg == 0 ? "" : "2";
            a.findViewById(pg == 0 ? R.id.rel_port : R.id.rel_land).performClick();
            Host.run(100);
            assertEquals(pg, a.viewPager.getCurrentItem());
            assertEquals(pg == 0 ? View.VISIBLE : View.GONE, a.portraitTabIcon.getVisibility());
            assertEquals(pg == 1 ? View.VISIBLE : View.GONE, a.landscapeTabIcon.getVisibility());
            View v = page(a, pg);

            v.findViewById(R.id.iv_bg_color).performClick();
            touch(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ColorPickerView.class), 10, 10);
            int color = p.getInt("bg_color" + s, 0);
            assertNotEquals(0, color);
            assertEquals(color, ((ColorDrawable) v.findViewById(R.id.iv_kbd_bg).getBackground()).getColor());

            // Picking the strip item with id 3 sets the bg4 theme and clears the other
            // backgrounds: bg_uri to "" and the colour to 0.
            v.findViewById(R.id.ll_horizontal_view).findViewById(3).performClick();
            assertEquals(R.mipmap.bg4, p.getInt("theme_bg" + s, 0));
            assertEquals("", p.getString("bg_uri" + s, null));
            assertEquals(0, p.getInt("bg_color" + s, -1));

            v.findViewById(R.id.iv_key_icon).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            GridView g = d.findViewById(R.id.grid_key_bg);
            // The key background grid has 69 items; item 2 stores k03, closes the dialog and shows
            // the notice.
            assertEquals(69, g.getAdapter().getCount());
            g.performItemClick(g.getChildAt(2), 2, 2);
            assertFalse(d.isShowing());
            assertEquals(R.mipmap.k03, p.getInt("key_bg" + s, 0));
            assertEquals("Key Set Successfully", notice());

            v.findViewById(R.id.iv_key_color).performClick();
            touch(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ColorPickerView.class), 10, 10);
            color = p.getInt("text_color" + s, 0);
            assertNotEquals(0, color);
            assertEquals(color, ((TextView) v.findViewById(R.id.tv_k1)).getCurrentTextColor());

            ((Croller) v.findViewById(R.id.sb_dark_bg)).setProgress(40);
            // The dial's 40 is stored as is and shown as an alpha of 0.4, that is 40 / 100.
            assertEquals(40, p.getInt("dark_bg_transparancy" + s, 0));
            assertEquals(0.4f, v.findViewById(R.id.iv_kbd_dark_bg).getAlpha(), 0.001f);
            // page 1 ran first: the portrait keys are still untouched
            assertEquals(pg == 1, !p.contains("theme_bg"));
        }
    }

    @Test
    public void storagePermissionFirstGrantHintsAndDenialAsksAgain() {
        Photo a = open();
        page(a, 1).findViewById(R.id.iv_change_image).performClick();
        // Changing the image first asks for storage permission with request code 1.
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        String[] perm = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        a.onRequestPermissionsResult(1, perm, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Please Allow Permission to Set Photo on Keyboard", notice());
        // Denial shows the notice and leaves first_time_permission false, so the next grant still
        // counts as the first.
        assertFalse(p.getBoolean("first_time_permission", false));
        a.onRequestPermissionsResult(1, perm, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Now Choose Image From Gallery", notice());
        assertTrue(p.getBoolean("first_time_permission", false));
        Dialog last = ShadowDialog.getLatestDialog();
        // A second grant shows no new dialog, since first_time_permission is already true.
        a.onRequestPermissionsResult(1, perm, new int[]{PackageManager.PERMISSION_GRANTED});
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void pickedImageGoesThroughCropToBgUri() throws Exception {
        ByteArrayOutputStream src = new ByteArrayOutputStream();
        // The source image is 140 by 60, encoded as PNG for the gallery stream below.
        Bitmap.createBitmap(140, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, src);
        Uri picked = Uri.parse("content://com.example.gallery/p.png");
        // The permission flag skips the dialogs; the theme and landscape colour are seeded so the
        // test can see them cleared.
        p.edit().putBoolean("first_time_permission", true).putInt("theme_bg", R.mipmap.bg3).putInt("bg_color2", 7).commit();
        Photo a = open();
        for (int pg = 0; pg < 2; pg++) {
            String s = pg == 0 ? "" : "2";
            page(a, pg).findViewById(R.id.iv_change_image).performClick();
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            // Portrait picks with ACTION_PICK, landscape with ACTION_GET_CONTENT.
            assertEquals(pg == 0 ? Intent.ACTION_PICK : Intent.ACTION_GET_CONTENT, pick.getAction());
            assertEquals("image/*", pick.getType());
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
            Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(Crop.class.getName(), crop.getComponent().getClassName());
            // The picked URI is handed to Crop through the static cropUri.
            assertEquals(picked, Photo.cropUri);

            shadowOf(Host.app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(src.toByteArray()));
            Crop c = Robolectric.buildActivity(Crop.class, crop).setup().get();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Uri record = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
            if (pg == 1) {
                // The first save on the landscape page writes to a stream that fails, which must
                // toast and keep Crop open.
                shadowOf(c.getContentResolver()).registerOutputStream(record, new OutputStream() {
                    @Override
                    public void write(int b) throws IOException {
                        throw new IOException("No space left on device");
                    }
                });
                c.findViewById(R.id.iv_next).performClick();
                assertEquals("Failed to save bitmap.", ShadowToast.getTextOfLatestToast());
                assertFalse(c.isFinishing());
                // The retry is expected to insert its record at id 2.
                record = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2");
            }
            shadowOf(c.getContentResolver()).registerOutputStream(record, png);
            // Portrait skips cropping; landscape saves the crop through the media store.
            c.findViewById(pg == 0 ? R.id.iv_skip : R.id.iv_next).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
            assertTrue(c.isFinishing());
            Uri saved = Photo.imageUri;
            if (pg == 0) {
                // Skip passes the picked URI through unchanged.
                assertEquals(picked, saved);
            } else {
                assertEquals(record, saved);
                assertEquals("image/png", shadowOf(c.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString("mime_type"));
                Bitmap out = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
                // The saved crop is 70 by 60 from the 140 by 60 source.
                assertEquals(70, out.getWidth());
                assertEquals(60, out.getHeight());
            }
            // Photo's result handler stores the URI as bg_uri, zeroes theme_bg and bg_color for
            // the page, and clears imageUri so the next page starts fresh.
            shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
            assertEquals(saved.toString(), p.getString("bg_uri" + s, null));
            assertEquals(0, p.getInt("theme_bg" + s, -1));
            assertEquals(0, p.getInt("bg_color" + s, -1));
            assertNull(Photo.imageUri);
        }
    }
}
