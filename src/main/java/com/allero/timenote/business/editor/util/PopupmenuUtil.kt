/*
 * Shows anchored popup menus for the editor's insert and toolbar actions. Each function inflates
 * the given menu resource and sends item clicks to callbacks from the caller. The insert menus
 * match item ids from the app resources, while the toolbar menu passes every clicked item to a
 * single callback.
 */
package com.allero.timenote.business.editor.util

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.allero.timenote.R

object PopupmenuUtil {
    fun showLocalAndUrlMenu(activity: Activity, view: View, menuId:Int, localListener:()->Unit, urlListener:()->Unit){
        var pop= PopupMenu(activity,view)
        pop.menuInflater.inflate(menuId,pop.menu)
        pop.show()
        // Any other item id triggers nothing, and returning true marks every click as handled.
        pop.setOnMenuItemClickListener{
            when(it.itemId){
                R.id.insert_local_item->{
                    localListener()
                }
                R.id.insert_url_item->{
                    urlListener()
                }
            }
            true
        }
    }

    fun showCameraMenu(activity: Activity, view: View, menuId:Int,localListener:()->Unit, urlListener:()->Unit,
                       cameraListener:()->Unit){
        var pop= PopupMenu(activity,view)
        pop.menuInflater.inflate(menuId,pop.menu)
        pop.show()
        pop.setOnMenuItemClickListener{
            when(it.itemId){
                // Same dispatch with an added camera entry; the menu resource passed in must use
                // these ids for the callbacks to run.
                R.id.insert_camera->{
                    cameraListener()
                }
                R.id.insert_local_item->{
                    localListener()
                }
                R.id.insert_url_item->{
                    urlListener()
                }
            }
            true
        }
    }

    /**
     * 工具栏的 弹出框
     */
    fun showToolbarMenu(activity:Activity,menuId:Int,view: View,menuClickListener:(item:MenuItem)->Unit){
        var menu=PopupMenu(activity,view)
        menu.menuInflater.inflate(menuId,menu.menu)
        menu.show()
        menu.setOnMenuItemClickListener {
            menuClickListener(it)
            true
        }
    }

}
