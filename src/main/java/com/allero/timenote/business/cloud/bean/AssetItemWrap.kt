/*
 * Pairs a payload of any type with an integer type code, and maps asset file types onto those
 * codes.
 */
package com.allero.timenote.business.cloud.bean

import com.allero.cloud.assets2.AssetV2Item

class AssetItemWrap<T> constructor(var type: Int, var data: T) {
    companion object {
        const val HEAD = 0
        const val IMAGE = 1
        const val VIDEO = 2
        const val MUSIC = 3

        const val TIME = 4
        const val NONE = 5

        /**
         * RECORD folds into MUSIC, and BACKUP and NONE both fold into NONE. HEAD and TIME are
         * never returned here. The when has no else branch, so a new FILE_TYPE constant breaks
         * compilation until it is mapped.
         */
        fun getTypeByFileType(fileType: AssetV2Item.FILE_TYPE):Int{
            return when (fileType) {
                AssetV2Item.FILE_TYPE.IMAGE -> {
                    AssetItemWrap.IMAGE
                }
                AssetV2Item.FILE_TYPE.VIDEO -> {
                    AssetItemWrap.VIDEO
                }
                AssetV2Item.FILE_TYPE.MUSIC, AssetV2Item.FILE_TYPE.RECORD -> {
                    AssetItemWrap.MUSIC
                }
                AssetV2Item.FILE_TYPE.BACKUP, AssetV2Item.FILE_TYPE.NONE -> {
                    AssetItemWrap.NONE
                }
            }
        }
    }


}
