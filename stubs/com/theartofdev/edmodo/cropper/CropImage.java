// Small replacement of Android-Image-Cropper's CropImage (not served by any registry here), written
// for this project with only what the app calls: reading a crop result. The cropped image's uri
// travels as the data uri of the result intent.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    private CropImage() {
    }

    /** The result of a crop, or null when data carries none. */
    public static ActivityResult getActivityResult(Intent data) {
        return data == null || data.getData() == null ? null : new ActivityResult(data.getData());
    }

    public static class ActivityResult {
        private final Uri uri;

        public ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /** Where the cropped image was written. */
        public Uri getUri() {
            return uri;
        }
    }
}
