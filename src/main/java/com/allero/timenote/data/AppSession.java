/*
 * Holds app-wide state in one eagerly built instance: two scheduled pools of eight core threads,
 * each with its own NamedThreadFactory, plus the note and category in focus, an activity, user
 * info and assets, all as public mutable fields.
 */
package com.allero.timenote.data;

import android.app.Activity;

import com.allero.basework.util.LogUtil;
import com.allero.cloud.assets2.AssetV2Item;
import com.allero.timenote.entity.Category;
import com.allero.timenote.entity.Note;
import com.allero.timenote.model.UserInfo;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class AppSession {
    public static final String TAG = "O000O0O0O00OOO0OO0O";

    private static final AppSession INSTANCE = new AppSession();

    /**默认8个线程*/
    public  ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(8,new NamedThreadFactory());
    public  ScheduledExecutorService backgroundExecutor = new ScheduledThreadPoolExecutor(8,new NamedThreadFactory());

    public  Note currentNote = null;
    public  Category currentCategory = null;

    public Activity activity;

    private AppSession() {
    }

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public UserInfo userInfo;

    public List<AssetV2Item> assets;

    /**
     * With no user info this counts as expired; otherwise an expiry of 1000 against a clock of
     * 1001 gives true, and equal values give false.
     */
    public boolean isExpired(){
        if(userInfo == null){
            return true;
        }

        LogUtil.log(TAG, "user time = "  + userInfo.getExpiredTime()
                +"    curtime = " + System.currentTimeMillis()
                +"     offset = " + (userInfo.getExpiredTime() - System.currentTimeMillis()));

        return userInfo.getExpiredTime() < System.currentTimeMillis();
    }
}
