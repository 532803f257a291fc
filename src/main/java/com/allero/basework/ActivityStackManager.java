package com.allero.basework;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's open screens, oldest at the bottom: BaseActivity pushes each one when it is created and
 * removes it when it is destroyed. The theme switch recreates the screens it holds.
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }
}
