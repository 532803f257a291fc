/*
 * Loads images into ImageViews with Glide from a string path, a Uri or a resource id. It can crop
 * to the centre and round the corners by radius, or crop to a circle. A radius of 0 skips the
 * transform. The string overload also takes a placeholder resource, where UNDEF_PLACE_HOLDER means
 * none, and first maps strings that AssetPathUtil.isAssetPath accepts through
 * AssetPathUtil.getRealPath.
 */
package com.allero.timenote.utils

import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.allero.timenote.NoteApp

object GlideUtil {

    /**
     * -1 means 'no placeholder', and this value is never passed to Glide.
     */
    const val UNDEF_PLACE_HOLDER = -1
    const val TAG = "GlideUtil"

    // placeHolder is shown while the picture is loading
    fun loadPicture(imageView: ImageView, picture: String, radius: Int = 0, placeHolder: Int = UNDEF_PLACE_HOLDER) {
        
       var picFile = picture
        if (AssetPathUtil.isAssetPath(picture)) {
            picFile = AssetPathUtil.getRealPath(picture)
        }
        // The four branches cover each radius and placeholder combination. CenterCrop runs before
        // RoundedCorners, so the corners are cut from the cropped image that fills the view.
        if (radius == 0) {
            if (placeHolder == UNDEF_PLACE_HOLDER) {
                Glide.with(imageView.context).load(picFile).into(imageView)
            } else {
                Glide.with(imageView.context)
                        .load(picFile)
                        .placeholder(placeHolder).into(imageView)
            }
        } else {
            if (placeHolder == UNDEF_PLACE_HOLDER) {
                Glide.with(imageView.context)
                        .load(picFile)
                        .transform(CenterCrop(), RoundedCorners(radius))
                        .into(imageView)
            } else {
                Glide.with(imageView.context)
                        .load(picFile)
                        .placeholder(placeHolder)
                        .transform(CenterCrop(), RoundedCorners(radius))
                        .into(imageView)
            }
        }
    }

    fun loadPicture(imageView: ImageView, uri: Uri, radius: Int) {
        if (radius == 0) {
            Glide.with(imageView.context).load(uri).into(imageView)
        } else {
            Glide.with(imageView.context)
                    .load(uri)
                    .transform(CenterCrop(), RoundedCorners(radius))
                    .into(imageView)
        }
    }

    fun loadPicture(imageView: ImageView, resId: Int, radius: Int = 0) {
        if (radius == 0) {
            Glide.with(imageView.context).load(resId).into(imageView)
        } else {
            Glide.with(imageView.context)
                    .load(resId)
                    .transform(CenterCrop(), RoundedCorners(radius))
                    .into(imageView)
        }
    }

    /**
     * The request uses the application instance rather than the view's context, so it is not tied
     * to an Activity or Fragment lifecycle.
     */
    fun loadCirclePicture(imageView: ImageView, url: String) {
        Glide.with(NoteApp.instance).load(url)
                .circleCrop()
                .into(imageView)
    }
}
