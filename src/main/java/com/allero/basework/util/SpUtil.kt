/*
 * Wraps SharedPreferences with typed get and set overloads for Long, String, Boolean and Int, each
 * working on either a file named default or a file named by the caller. initSp must run first: it
 * stores the context and opens the default file, and every method reads one of those lateinit
 * fields, so an earlier call throws UninitializedPropertyAccessException. Writes use commit by
 * default, which saves synchronously, or apply when isCommit is false.
 */
package com.allero.basework.util

import android.content.Context
import android.content.SharedPreferences

object SpUtil {

    lateinit var context: Context
    /**
     * Opened once in initSp and reused by all overloads that take no spName.
     */
    private lateinit var sharedPreferences:SharedPreferences

    fun getDefault():SharedPreferences{
        return sharedPreferences
    }

    /**
     * 初始化 Sp
     */
    fun initSp(context: Context){
        // The context passed here is kept for the object's lifetime and used by every spName call,
        // so an application context avoids holding an activity.
        this.context = context
        this.sharedPreferences = context.getSharedPreferences("default", android.content.Context.MODE_PRIVATE)
    }

    fun getSharePreference(spName:String): SharedPreferences {
        // Looks the file up through the context on each call; MODE_PRIVATE keeps it readable only
        // by this app.
        return  context.getSharedPreferences(spName, android.content.Context.MODE_PRIVATE)
    }

    fun getValue(key :String, defaultValue:Long) : Long{
        return sharedPreferences.getLong(key, defaultValue)
    }


    fun getValue(spName:String , key :String, defaultValue:Long) : Long{
        return getSharePreference(spName).getLong(key, defaultValue)
    }

    fun setValue(key :String, value: Long, isCommit:Boolean = true){
        if (isCommit)
            // commit blocks until written and returns a success flag that is discarded here; apply
            // queues the write and returns at once.
            sharedPreferences.edit().putLong(key, value).commit()
        else
            sharedPreferences.edit().putLong(key, value).apply()
    }

    fun setValue(spName:String , key :String, value: Long, isCommit:Boolean = true){
        if (isCommit)
            getSharePreference(spName).edit().putLong(key, value).commit()
        else
            getSharePreference(spName).edit().putLong(key, value).apply()
    }


    /**
     * The nullable return type follows SharedPreferences.getString; a missing key gives
     * defaultValue back.
     */
    fun getValue(key :String, defaultValue:String) : String?{
        return sharedPreferences.getString(key, defaultValue)
    }


    fun getValue(spName:String , key :String, defaultValue:String) : String?{
        return getSharePreference(spName).getString(key, defaultValue)
    }

    fun setValue(key :String, value: String, isCommit:Boolean = true){
        if (isCommit)
            sharedPreferences.edit().putString(key, value).commit()
        else
            sharedPreferences.edit().putString(key, value).apply()
    }

    fun setValue(spName:String , key :String, value: String, isCommit:Boolean = true){
        if (isCommit)
            getSharePreference(spName).edit().putString(key, value).commit()
        else
            getSharePreference(spName).edit().putString(key, value).apply()
    }

    fun getValue(key :String, defaultValue:Boolean) : Boolean{
        return sharedPreferences.getBoolean(key, defaultValue)
    }


    fun getValue(spName:String , key :String, defaultValue:Boolean) : Boolean{
        return getSharePreference(spName).getBoolean(key, defaultValue)
    }

    fun setValue(key :String, value: Boolean, isCommit:Boolean = true){
        if (isCommit)
            sharedPreferences.edit().putBoolean(key, value).commit()
        else
            sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun setValue(spName:String , key :String, value: Boolean, isCommit:Boolean = true){
        if (isCommit)
            getSharePreference(spName).edit().putBoolean(key, value).commit()
        else
            getSharePreference(spName).edit().putBoolean(key, value).apply()
    }

    /**
     * Reading a key stored under another type, for example a Long read here as Int, makes
     * SharedPreferences throw ClassCastException.
     */
    fun getValue(key :String, defaultValue:Int) : Int{
        return sharedPreferences.getInt(key, defaultValue)
    }


    fun getValue(spName:String , key :String, defaultValue:Int) : Int{
        return getSharePreference(spName).getInt(key, defaultValue)
    }

    fun setValue(key :String, value: Int, isCommit:Boolean = true){
        if (isCommit)
            sharedPreferences.edit().putInt(key, value).commit()
        else
            sharedPreferences.edit().putInt(key, value).apply()
    }

    fun setValue(spName:String , key :String, value: Int, isCommit:Boolean = true){
        if (isCommit)
            getSharePreference(spName).edit().putInt(key, value).commit()
        else
            getSharePreference(spName).edit().putInt(key, value).apply()
    }

}
