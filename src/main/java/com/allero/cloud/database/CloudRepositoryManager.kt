/*
 * Builds the Room database file "cloud.db" and keeps one AssetRepository over it.
 */
package com.allero.cloud.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

object CloudRepositoryManager {
    /**
     * initRepo must run before this is read, or Kotlin throws
     * UninitializedPropertyAccessException; calling it again builds a new database and replaces
     * the repository.
     */
    lateinit var assetRepository : AssetRepository

    fun initRepo(context: Context){
        // An empty list is passed, so no migrations are registered.
        val cloudDatabase = createDataBase(context, ArrayList())
        assetRepository = AssetRepository(cloudDatabase.assetDao())
    }


    private fun createDataBase(context: Context, migrations: List<Migration>):CloudDatabase{
        // init cloud DB
        val dataBuilder:RoomDatabase.Builder<CloudDatabase> =  Room.databaseBuilder(
            context,
            CloudDatabase::class.java, "cloud.db"
        )
        for(migration in migrations){
            dataBuilder.addMigrations(migration)
        }
        return dataBuilder.build()
    }
}
