/*
 * String keys for user name, password and url entries, plus application and activity names.
 */
package com.allero.cloud

object CloudConstant {
    const val USER_NAME_KEY = "username"
    const val PASSWORD_KEY = "password"
    const val URL = "url"

    const val APPLICATION = "application"
    const val ACTIVITY = "activity"
}
