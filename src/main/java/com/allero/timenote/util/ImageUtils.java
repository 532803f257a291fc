/*
 * Image helpers that work on content Uris: decoding a Bitmap, reading the EXIF orientation as
 * degrees, and rotating a Bitmap by a given angle. Passing getRotationDegree's result to
 * rotateBitmap turns a photo upright according to its EXIF tag. Each Uri-based method opens its
 * own ContentResolver stream and closes it before returning.
 */
package com.allero.timenote.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class ImageUtils {
    public static final String TAG = "O000O0O0O00OO0OOO0O";

    /**
     * decodeStream returns null when the data is not a decodable image. requireNonNull makes a
     * null stream fail with NullPointerException at close.
     */
    public static Bitmap loadBitmap(Context context, Uri imageUri) throws IOException {
        Bitmap bitmap = null;
        InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
        bitmap = BitmapFactory.decodeStream(inputStream);
        Objects.requireNonNull(inputStream).close();
        return bitmap;
    }


    public static int getRotationDegree(Context context, Uri imageUri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
        int rotationDegree = getExifRotation(inputStream);
        Log.d(TAG, "disagree = " + rotationDegree);
        Objects.requireNonNull(inputStream).close();
        return rotationDegree;
    }


    /**
     * 获取图片角度信息
     */
    public static int getExifRotation(InputStream in) {
        // Only the three plain rotation tags map to degrees. Normal, missing, flipped and
        // transposed orientations, and read errors, all give 0.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(in);
            //获取图片的旋转角度
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: //顺时针旋转90度
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "degree: " + degree);
        return degree;
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // createBitmap sizes the output to the rotated bounds, so 90 degrees turns a 400x300 image
        // into 300x400. filter true smooths the resampling.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }
}
