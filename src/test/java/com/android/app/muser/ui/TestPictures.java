package com.android.app.muser.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Pictures as a user's gallery holds them (PNG files), and the crop screen run on one.
 */
public final class TestPictures {

    public static Uri picture(Context context, String name) throws Exception {
        BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        image.setRGB(30, 20, 0xFF0000);
        File file = new File(context.getCacheDir(), name + ".png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /**
     * Runs the crop screen the caller started (it asks the system for a picture: a gallery
     * picture is picked) and hands its result back to the caller.
     */
    public static void returnCrop(Intent cropIntent, Activity caller, int requestCode) throws Exception {
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        ShadowActivity cropScreen = shadowOf(crop);
        Intent pick = cropScreen.getNextStartedActivityForResult().intent;
        cropScreen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(crop, "gallery")));
        shadowOf(caller).receiveResult(cropIntent, cropScreen.getResultCode(), cropScreen.getResultIntent());
    }
}
