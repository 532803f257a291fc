/*
 * Makes a Toolbar the activity's support action bar, sets the title on the resulting action bar,
 * and then sets the navigation icon and its click handler. registerToolbar takes any listener;
 * setup passes one that finishes the activity, and setupToolbar, init, initToolbar and setToolbar
 * only call setup.
 */
package com.allero.basework.util;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Makes the toolbar the screen's action bar with a title and a navigation icon. setup and its
 * other names close the screen on a navigation tap; registerToolbar runs the given listener.
 */
public class ToolbarHelper {

    public static void registerToolbar(AppCompatActivity activity, Toolbar toolbar, String title,
                                       @DrawableRes int navIcon, View.OnClickListener onNavigationClick) {
        // This must come first: the title goes on the action bar it creates, and the navigation
        // listener set after it is the one that runs.
        activity.setSupportActionBar(toolbar);
        // A null action bar leaves the toolbar without the title, while the icon and listener are
        // still set.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(title);
        }
        toolbar.setNavigationIcon(navIcon);
        toolbar.setNavigationOnClickListener(onNavigationClick);
    }

    public static void setup(AppCompatActivity activity, Toolbar toolbar, String title, @DrawableRes int navIcon) {
        registerToolbar(activity, toolbar, title, navIcon, v -> activity.finish());
    }

    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, String title, @DrawableRes int navIcon) {
        setup(activity, toolbar, title, navIcon);
    }

    public static void init(AppCompatActivity activity, Toolbar toolbar, String title, @DrawableRes int navIcon) {
        setup(activity, toolbar, title, navIcon);
    }

    public static void initToolbar(AppCompatActivity activity, Toolbar toolbar, String title, @DrawableRes int navIcon) {
        setup(activity, toolbar, title, navIcon);
    }

    public static void setToolbar(AppCompatActivity activity, Toolbar toolbar, String title, @DrawableRes int navIcon) {
        setup(activity, toolbar, title, navIcon);
    }
}
