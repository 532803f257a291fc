/*
 * Defines the closed set of cloud events for login, logout, backup, backup listing and restore,
 * each as a success or a failure, plus a request to show the restore dialog; failures carry either
 * an ErrorInfo or a numeric code with a message.
 */
package com.allero.timenote.business.cloud.event

import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.assets2.CloudV2UserInfo
import com.allero.timenote.business.cloud.bean.ErrorInfo

/**
 * Because the class is sealed, a when over these events can be exhaustive without an else branch,
 * and adding a subclass forces those exhaustive whens to handle it.
 */
sealed class CloudEvent {
    //登录成功
    data class LoginSuccessEvent(var loginInfo: CloudV2UserInfo) : CloudEvent()
    //登录失败
    data class LoginFailedEvent(var errorInfo: ErrorInfo) : CloudEvent()
    //注销成功
    object LoginOutSuccessEvent : CloudEvent()
    //注销失败
    data class LoginOutFailedEvent(var errorInfo: ErrorInfo) : CloudEvent()
    //备份成功
    object BackupSuccessEvent : CloudEvent()
    //备份失败
    data class BackupFailedEvent(var errorInfo: ErrorInfo) : CloudEvent()
    //显示选择备份文件dialog
    object ShowRestoreDialogEvent : CloudEvent()
    //显示备份列表
    data class ShowRestoreListEvent(val assetItemList:List<AssetV2Item>):CloudEvent()
    //显示备份列表失败
    data class ShowRestoreListFailedEvent(var errorCode:Int,var errorMsg:String):CloudEvent()
    //恢复成功
    object RestoreSuccessEvent : CloudEvent()
    //恢复失败
    data class RestoreFailedEvent(var errorCode:Int,var errorMsg:String):CloudEvent()
}
