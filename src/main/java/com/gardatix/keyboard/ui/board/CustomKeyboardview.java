/*
 * Draws a keyboard whose keys are repainted with user-chosen art. After the stock KeyboardView
 * draw, onDraw walks each key of the current Keyboard, paints a background drawable over it
 * through drawKeyBackground, then draws the key's label or, if it has none, its icon. The
 * background resource and text colour come from the private "photo_keyboard" preferences, the same
 * file HotKeys writes. Orientation 0 selects key_bg and text_color; any other orientation selects
 * key_bg2 and text_color2.
 */
package com.gardatix.keyboard.ui.board;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.gardatix.keyboard.R;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

@SuppressLint("WrongConstant")
public class CustomKeyboardview extends KeyboardView {

    /**
     * Kept from the constructor; onDraw and drawKeyBackground use it to load preferences,
     * drawables and colours.
     */
    public Context context;
    public SharedPreferences prefs;

    public CustomKeyboardview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    public final boolean isShifted() {
        throw new RuntimeException("Stub!");
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Fetched on each draw rather than once, so values saved from other screens take effect on
        // the next redraw.
        prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        prefs.edit();

        // Before a keyboard is set getKeyboard returns null; keys then stays null and only the
        // stock drawing done by super remains.
        Keyboard keyboard = getKeyboard();
        List<Keyboard.Key> keys = null;
        if (keyboard != null) {
            keys = keyboard.getKeys();
        }

        if (null != keys) {
            Iterator<Keyboard.Key> kIter = keys.iterator();
            while (kIter.hasNext()) {
                Keyboard.Key key = kIter.next();

                // Key background depends on the saved orientation setting
                if (prefs.getInt("orientation", 0) == 0) {
                    // A stored 0 counts as unset, so a missing key and an explicit 0 both fall
                    // back to the k13 mipmap.
                    if (prefs.getInt("key_bg", 0) != 0) {
                        drawKeyBackground(prefs.getInt("key_bg", 0), canvas, key);
                    } else {
                        drawKeyBackground(R.mipmap.k13, canvas, key);
                    }
                } else {
                    if (prefs.getInt("key_bg2", 0) != 0) {
                        drawKeyBackground(prefs.getInt("key_bg2", 0), canvas, key);
                    } else {
                        drawKeyBackground(R.mipmap.k13, canvas, key);
                    }
                }


                Rect brect = new Rect();
                Paint paint = new Paint();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setAntiAlias(true);


                // Same orientation split as the background, and 0 again falls back to white, so a
                // stored colour of exactly 0 (fully transparent black) can never take effect.
                if (prefs.getInt("orientation", 0) == 0) {
                    if (prefs.getInt("text_color", 0) != 0) {
                        paint.setColor(prefs.getInt("text_color", 0));

                    } else {
                        paint.setColor(Color.WHITE);

                    }
                } else {
                    if (prefs.getInt("text_color2", 0) != 0) {
                        paint.setColor(prefs.getInt("text_color2", 0));

                    } else {
                        paint.setColor(Color.WHITE);

                    }
                }

                // Labels win over icons: for a key with both, this loop draws only the label.
                if (key.label != null) {

                    String label = key.label.toString();

                    // The literal label sssss gets text size 0 and the text_hide_color resource,
                    // which keeps that key's text out of sight.
                    if (label.equals("sssss")) {
                        paint.setTextSize(0);
                        paint.setColor(context.getResources().getColor(R.color.text_hide_color));
                    } else {

                        // Multi-character labels on keys with one code take KeyboardView's own
                        // label size; single characters, and keys with several codes, get the
                        // fixed 45 pixels set below.
                        if (label.length() > 1 && key.codes.length < 2) {
                            float keyTextSize = 0;

                            try {
                                // KeyboardView keeps its label text size in a private field
                                Field mLabelTextSizeField = KeyboardView.class.getDeclaredField("mLabelTextSize");
                                mLabelTextSizeField.setAccessible(true);
                                keyTextSize = (int) mLabelTextSizeField.get(this);
                            } catch (NoSuchFieldException | IllegalAccessException e) {
                                e.printStackTrace();
                                paint.setTextSize(keyTextSize);
                                paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), brect);

                                canvas.drawText(key.label.toString(), (key.x + (key.width / 2)), (key.y + (key.height / 2)) + (brect.height() / 2), paint);

                                keyTextSize = 0;
                                paint.setTextSize(keyTextSize);
                                paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), brect);
                                canvas.drawText(key.label.toString(), (key.x + (key.width / 2)), (key.y + (key.height / 2)) + (brect.height() / 2), paint);

                            }
                            paint.setTextSize(keyTextSize);
                        } else {
                            float keyTextSize = 45;
                            try {
                                Field mLabelTextSizeField = KeyboardView.class.getDeclaredField("mLabelTextSize");
                                mLabelTextSizeField.setAccessible(true);
                                mLabelTextSizeField.get(this);

                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                            paint.setTextSize(keyTextSize);
                        }

                        paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    // The text is centred horizontally by Align.CENTER, and the baseline sits half
                    // the text height below the key's centre. For a key at y 100 with height 60
                    // and text bounds 20 high, the baseline is 100 + 30 + 10 = 140.
                    paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), brect);
                    canvas.drawText(key.label.toString(), (key.x + (key.width / 2)), (key.y + (key.height / 2)) + (brect.height() / 2), paint);

                } else if (key.icon != null) {
                    // Centres the icon at its intrinsic size. For a key at x 0, 100 wide, with a
                    // 40-wide icon, left is (100 - 40) / 2 = 30 and right is 70. An icon larger
                    // than the key gets a negative offset and overhangs it.
                    key.icon.setBounds(key.x + (key.width - key.icon.getIntrinsicWidth()) / 2, key.y + (key.height - key.icon.getIntrinsicHeight()) / 2, key.x + (key.width - key.icon.getIntrinsicWidth()) / 2 + key.icon.getIntrinsicWidth(), key.y + (key.height - key.icon.getIntrinsicHeight()) / 2 + key.icon.getIntrinsicHeight());
                    key.icon.draw(canvas);
                }
            }
        }
    }

    /**
     * Loads the drawable afresh for every key on every draw and stretches it to the key's
     * rectangle. The key's pressed or checked state is applied only when its first code is not 0,
     * so codes must hold at least one entry.
     */
    public final void drawKeyBackground(int drawableId, Canvas canvas, Keyboard.Key key) {
        Drawable buttonDrawable = context.getResources().getDrawable(drawableId);
        int[] currentState = key.getCurrentDrawableState();

        if (!(key.codes[0] == 0)) {
            buttonDrawable.setState(currentState);
        }
        buttonDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        buttonDrawable.draw(canvas);
    }

}
