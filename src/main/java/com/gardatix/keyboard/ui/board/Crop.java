/*
 * Lets the user crop the picture at Photo.cropUri to a fixed 7:6 frame, then either saves the
 * cropped bitmap as a PNG or skips cropping. Both paths leave the chosen image's URI in the shared
 * Photo.imageUri, set RESULT_OK and finish, so the caller reads the URI once the result arrives.
 * Saving writes into the shared Pictures folder under the app's file_name resource. From Android Q
 * onward it goes through a new MediaStore record; earlier versions write directly to a file that
 * is then handed to the media scanner. A save failure throws IOException back to the next button's
 * handler.
 */
package com.gardatix.keyboard.ui.board;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.gardatix.keyboard.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.keyboard.launcher.ActivityLauncher;

import base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("WrongConstant")
public class Crop extends BaseActivity {

    public ImageView backButton;
    public Button nextButton, skipButton;
    public CropImageView cropView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_crop);
        backButton = (ImageView) findViewById(R.id.iv_back);

        nextButton = (Button) findViewById(R.id.iv_next);
        skipButton = (Button) findViewById(R.id.iv_skip);

        cropView = (CropImageView) findViewById(R.id.cropImageView);
        // The overlay is given 7 by 6 and setFixedAspectRatio(true) locks it, so a crop 700 pixels
        // wide is 600 pixels tall.
        cropView.mCropOverlayView.setAspectRatioX(7);
        cropView.mCropOverlayView.setAspectRatioY(6);
        cropView.setFixedAspectRatio(true);

        // Loads asynchronously from the shared Photo.cropUri.
        cropView.setImageUriAsync(Photo.cropUri);

        backButton.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              onBackPressed();
                                          }
                                      }
        );
        nextButton.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              Toast.makeText(getApplicationContext(), "Please Wait....", Toast.LENGTH_SHORT).show();
                                              try {
                                                  // getCroppedImage applies the 7:6 frame; saveBitmap
                                                  // finishes the activity only on success.
                                                  saveBitmap(cropView.getCroppedImage());
                                              } catch (IOException e) {
                                                  // A failed save is reported and the screen stays
                                                  // open.
                                                  Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                              }
                                          }
                                      }
        );
        skipButton.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              Toast.makeText(getApplicationContext(), "Please Wait....", Toast.LENGTH_SHORT).show();
                                              // Skipping reuses the uncropped source URI as the
                                              // result.
                                              Photo.imageUri = Photo.cropUri;
                                              setResult(RESULT_OK);
                                              finish();
                                          }
                                      }
        );
    }

    @Override
    public final void onBackPressed() {
        // Both the back key and the back arrow end here without setting a result, so the caller
        // gets the default cancelled result.
        super.onBackPressed();
        finish();
    }

    public final void saveBitmap(Bitmap bitmap) throws IOException {
        OutputStream outputStream = null;
        Photo.imageUri = null;
        ActivityLauncher.folderName = getResources().getString(R.string.file_name);
        // The name is a timestamp in yyyyMMdd_HHmmss form, so two saves within the same second
        // produce the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + ActivityLauncher.folderName + File.separator + timeStamp + ".png");
        // Photo.imageUri is set to this file-path URI; the MediaStore branch replaces it with the
        // record's content URI.
        Photo.imageUri = Uri.fromFile(image);
        // stays null when the image goes through MediaStore
        File savedFile;
        try {
            // Android Q (API 29) and later write through MediaStore with a relative path instead
            // of creating the folder directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Log.e("abc", "========Build.VERSION.SDK_INT=============");
                ContentResolver resolver = getContentResolver();
                ContentValues values = new ContentValues();
                // The display name is the bare timestamp; the PNG type is given by the MIME column
                // instead of an extension.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, timeStamp);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + ActivityLauncher.folderName);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A null record stops the save before any stream is opened.
                if (uri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }
                outputStream = resolver.openOutputStream(uri);
                Photo.imageUri = uri;
                savedFile = null;
            } else {
                Log.e("abc", "========Build.VERSION.SDK_INT=====1========");
                // Before Q, the app folder under Pictures is created if missing; mkdir creates
                // only that last level.
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + ActivityLauncher.folderName);
                if (!folder.exists()) {
                    folder.mkdir();
                }
                savedFile = new File(folder, timeStamp + ".png");
                outputStream = new FileOutputStream(savedFile);
            }
            // Quality 100 is passed, but PNG is lossless, so the quality argument does not change
            // the output; a false return becomes an IOException.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                throw new IOException("Failed to save bitmap.");
            }
            outputStream.flush();
        } catch (Throwable e) {
            // On any failure the stream, if one was opened, is closed and the original error is
            // rethrown, so the activity stays open.
            if (outputStream != null) {
                outputStream.close();
            }
            throw e;
        }
        outputStream.close();
        // Only the direct-file path has a savedFile to pass to the media scanner.
        if (savedFile != null) {
            MediaScannerConnection.scanFile(this, new String[]{savedFile.toString()}, null, null);
        }

        // A media-scan request naming the target path is broadcast on both paths before the result
        // is set and the screen closes.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(image.toString())));
        setResult(RESULT_OK);
        finish();
    }
}
