package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.IOException;
import java.io.InputStream;

/* Stand-in for Glide's RequestBuilder: shows the placeholder, then decodes the content: or file: image into the
   view at once; the placeholder stays when the URI is empty or the image can't be read. Nothing is cached. */
public class RequestBuilder<T> {
    private final Context context;
    private final Uri uri;
    private int placeholder;

    RequestBuilder(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public RequestBuilder<T> placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public void into(ImageView view) {
        view.setImageResource(placeholder);
        if (uri.toString().isEmpty()) {
            return;
        }
        Bitmap bitmap = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            // keep the placeholder
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
