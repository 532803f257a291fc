/*
 * A Caps row holds text plus optional video, drawing and picture paths. The picture paths are
 * stored only as one JSON string, because pictureList is kept out of the table and out of Java
 * serialization. A caller must run parsePath after loading a row to fill the list.
 */
package com.allero.repository.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type

@Entity
data class Caps(
    @PrimaryKey
    var id: Long = System.currentTimeMillis(),
    var content: String = "",
    var time: Long = System.currentTimeMillis(),
    var videoPath: String = "",
    var writePath: String = "",
    var picturePathGson: String = "",
    var videoLong: Long = 0,
    @Ignore
    @Transient
    var pictureList: MutableList<String> = mutableListOf(),
    // 消息数据类型，1:视频，2：涂写，3：文字图片
    var msgType: Int = CapsConstant.CAPS_TEXT_AND_IMG
) : Serializable {

    /**
     * Leaves pictureList unchanged when picturePathGson is empty. Otherwise it replaces the list
     * with the parsed JSON array, so ["a.jpg","b.jpg"] gives two entries.
     */
    fun parsePath() {
        val itemType: Type = object : TypeToken<List<String>>() {}.type

        if (picturePathGson.isEmpty()) {
            return
        }
        pictureList = Gson().fromJson(picturePathGson, itemType)
    }
}
