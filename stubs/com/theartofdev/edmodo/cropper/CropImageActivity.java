/*
 * Stand-in for Android-Image-Cropper's crop screen (see CropImageOptions): the crop is made, not
 * drawn. Started with a source picture ("CROP_IMAGE_EXTRA_SOURCE" in "CROP_IMAGE_EXTRA_BUNDLE") it
 * crops that; without one it first asks the system for a picture. The crop is the largest centred
 * part of the picture in the options' aspect ratio (the whole picture when the ratio is not
 * fixed), saved as a JPEG in the cache; the result (RESULT_OK, or 204 with the error) carries a
 * CropImage.ActivityResult under "CROP_IMAGE_EXTRA_RESULT".
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CropImageActivity extends Activity {

    private static final int PICK = 200;
    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle != null ? bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE") : null;
        options = bundle != null ? bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS") : null;
        if (savedInstanceState != null) {
            return;
        }
        if (source != null) {
            crop(source);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            crop(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void crop(Uri source) {
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap picture = in != null ? BitmapFactory.decodeStream(in) : null;
            if (picture == null) {
                throw new IllegalArgumentException("not a picture: " + source);
            }
            int width = picture.getWidth();
            int height = picture.getHeight();
            if (options != null && options.fixAspectRatio) {
                // The largest width:height = m:n part that fits.
                width = Math.min(width, height * options.aspectRatioX / options.aspectRatioY);
                height = Math.min(picture.getHeight(), width * options.aspectRatioY / options.aspectRatioX);
            }
            Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2,
                    (picture.getHeight() - height) / 2, width, height);
            File file = new File(getCacheDir(), "cropped-" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT",
                    new CropImage.ActivityResult(Uri.fromFile(file), null)));
        } catch (Exception e) {
            setResult(204, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(null, e)));
        }
        finish();
    }
}
