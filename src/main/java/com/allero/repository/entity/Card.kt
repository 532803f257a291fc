/*
 * Room entity for day cards, where type holds CardConst.COUNTDOWN_TYPE or ACCUMULATIVE_TYPE. The
 * id is not generated: it defaults to the creation millisecond, and insert with REPLACE overwrites
 * a card that has the same id.
 */
package com.allero.repository.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class Card(
    var name: String,
    // 1:倒数日，2：累计日
    var type: Int,
    @PrimaryKey(autoGenerate = false)
    var id: Long = System.currentTimeMillis(),
    var time: Long,
    var createTime: Long = System.currentTimeMillis(),
    var reminderTime: Long = CardConst.NOT_SET_REMINDER,
    var isInternal: Int,
    var internalRes: Int = 0,
    var assetRes: String = "",
    // theme 1:dark 2 default
    var theme: Int = CardConst.LIGHT_STYLE,
) : Serializable
