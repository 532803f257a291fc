/*
 * Room database holding only the assets table at schema version 1, with TimeConverter registered
 * as a type converter and no schema export.
 */
package com.allero.cloud.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.allero.cloud.assets2.AssetV2Item

@Database(entities = [AssetV2Item::class],  version = 1,exportSchema = false)
@TypeConverters(TimeConverter::class)
abstract class CloudDatabase :RoomDatabase(){
    abstract fun assetDao(): AssetDao
}
