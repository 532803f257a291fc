/*
 * Maps a stored cover value to an asset image URL: empty values fall back to the first cover,
 * digit strings index the list, and values AssetPathUtil accepts pass through unchanged.
 */
package com.allero.timenote.local

import android.text.TextUtils

import com.allero.timenote.utils.AssetPathUtil

object LocalAssets {
    object category {
        val covers = listOf<String>(
            "file:///android_asset/images/category/category_cover1.png",
            "file:///android_asset/images/category/category_cover2.png",
            "file:///android_asset/images/category/category_cover3.png",
            "file:///android_asset/images/category/category_cover4.png",
            "file:///android_asset/images/category/category_cover5.png",
            "file:///android_asset/images/category/category_cover6.png",
            "file:///android_asset/images/category/category_cover7.png"
        )

        fun getCoverPath(cover: String?): String {
            if (TextUtils.isEmpty(cover)) {
                return covers.get(0)
            }
            // Other non-digit values also get the first cover. For example, "3" gives
            // category_cover4.png, while "7" and above fall outside the seven entries and make get
            // throw.
            if (!AssetPathUtil.isAssetPath(cover!!)) {
                if (TextUtils.isDigitsOnly(cover)) {
                    return covers.get(Integer.parseInt(cover))
                } else {
                    return covers.get(0)
                }
            }
            return cover
        }
    }
}
