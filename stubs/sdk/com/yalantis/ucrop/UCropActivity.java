/*
 * Stand-in for the image-crop library's screen: crops the largest centred area of the given
 * aspect ratio, scales it down to the maximum size and writes it as JPEG to the output Uri.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops without showing anything: unlike uCrop, where the user moves and zooms the crop area, this
 * stub takes the centred area at once and finishes.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try {
            byte[] picture;
            InputStream in = getContentResolver().openInputStream(intent.getData());
            try {
                picture = in.readAllBytes();
            } finally {
                in.close();
            }
            Bitmap source = BitmapFactory.decodeByteArray(picture, 0, picture.length);
            float ratio = intent.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0) / intent.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 1);
            int width = source.getWidth();
            int height = source.getHeight();
            if (ratio > 0) {
                width = Math.min(width, Math.round(height * ratio));
                height = Math.min(height, Math.round(width / ratio));
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            float scale = Math.min(1f, Math.min(
                    (float) intent.getIntExtra(UCrop.EXTRA_MAX_WIDTH, width) / width,
                    (float) intent.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, height) / height));
            if (scale < 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true);
            }
            OutputStream out = getContentResolver().openOutputStream(output);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            Log.e("UCrop", "crop failed", e);
            // uCrop reports a failure as UCrop.RESULT_ERROR with the error in the intent; this
            // stub gives RESULT_CANCELED.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
