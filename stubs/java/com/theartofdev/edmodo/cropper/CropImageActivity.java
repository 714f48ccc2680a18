// Stand-in for Android-Image-Cropper's CropImageActivity (not served by any registry): without UI,
// crops the centred largest rectangle of the requested aspect ratio, saves it as JPEG in the cache
// dir and finishes with its uri, or with CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and the exception.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            Uri output = crop((Uri) intent.getParcelableExtra(CropImage.EXTRA_SOURCE),
                    intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 0),
                    intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 0),
                    intent.getIntExtra(CropImage.EXTRA_MIN_RESULT_WIDTH, 0),
                    intent.getIntExtra(CropImage.EXTRA_MIN_RESULT_HEIGHT, 0),
                    intent.getIntExtra(CropImage.EXTRA_QUALITY, 90));
            // Never RESULT_CANCELED here, as no screen is shown; the library returns it when the
            // user backs out.
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT_URI, output));
        } catch (Exception e) {
            // The library puts its ActivityResult parcel in the error intent; here the bare
            // exception goes in EXTRA_ERROR.
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                    new Intent().putExtra(CropImage.EXTRA_ERROR, e));
        }
        finish();
    }

    private Uri crop(Uri source, int ratioX, int ratioY, int minWidth, int minHeight, int quality)
            throws IOException {
        InputStream in = getContentResolver().openInputStream(source);
        Bitmap image;
        try {
            // Decoded at full size; the library samples large images down while decoding.
            image = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (image == null)
            throw new IOException("Cannot decode image: " + source);

        // Centred largest rectangle of the ratio; without a ratio the whole image.
        int width = image.getWidth();
        int height = image.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if ((long) width * ratioY > (long) height * ratioX)
                width = (int) ((long) height * ratioX / ratioY);
            else
                height = (int) ((long) width * ratioY / ratioX);
        }
        Bitmap result = Bitmap.createBitmap(image, (image.getWidth() - width) / 2,
                (image.getHeight() - height) / 2, width, height);

        // Scaled up, keeping the ratio, to at least the minimum result size.
        float scale = Math.max((float) minWidth / width, (float) minHeight / height);
        if (scale > 1)
            result = Bitmap.createScaledBitmap(result, Math.round(width * scale),
                    Math.round(height * scale), true);

        File file = File.createTempFile("cropped", ".jpg", getCacheDir());
        OutputStream out = new FileOutputStream(file);
        try {
            result.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
        return Uri.fromFile(file);
    }
}
