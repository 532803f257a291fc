/*
 * Turns the result Intent of a crop screen into a Bitmap by taking its output Uri and decoding
 * that through ImageUtils.loadBitmap.
 */
package com.allero.timenote.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImage;

import java.io.IOException;

/**
 * 裁剪工具
 */
public class CropResultUtils {

    public static Bitmap getCropBitmap(Context context, Intent data) {
        CropImage.ActivityResult result = CropImage.getActivityResult(data);
        Uri resultUri = result.getUri();

        try {
            return ImageUtils.loadBitmap(context, resultUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A decode IOException is only printed, so callers must handle a null bitmap.
        return null;
    }
}
