/*
 * Shows a bottom panel listing a save-picture entry followed by each activity that answers
 * BitmapUtil's share intent, minus those in ignoreActivities, and on tap either saves or sends the
 * picture at picPath. The binding is inflated and the adapter filled once, during construction, so
 * the list reflects the apps installed at that moment. picPath starts empty and must be assigned
 * by the caller before an item is tapped. Activities from packages in pkgs are moved ahead of the
 * others, and the save entry is placed first.
 */
package com.allero.timenote.business.editor.fragment

import android.content.ComponentName
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.allero.basework.util.BitmapUtil
import com.allero.theme.R
import com.allero.timenote.business.editor.adapter.ShareTo
import com.allero.timenote.business.editor.adapter.ShareToAdapter
import com.allero.timenote.databinding.FragmentShareToBinding

class ShareToBottomView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    companion object {
        const val TAG = "ShareToBottomView"
    }

    /**
     * Packages listed here are moved to the head of the share list, keeping their query order.
     */
    var pkgs = listOf(
        "com.tencent.mm",  // wx
        "com.tencent.mobileqq" // qq
    )

    /**
     * Matched against the activity class name, not the package, so other activities of the same
     * app still appear.
     */
    var ignoreActivities = listOf(
        "com.tencent.mm.ui.tools.AddFavoriteUI",
        "com.tencent.mm.ui.tools.ShareToStatusUI"
    ) // 拦截的选项: 收藏，发送朋友圈

    var binding: FragmentShareToBinding
    var picPath: String

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = FragmentShareToBinding.inflate(inflater, this, true)
        initView()
        picPath = ""
    }


    private fun initView() {

        binding.root.setBackgroundColor(resources.getColor(R.color.color_view_background))
        val adapter = ShareToAdapter()
        adapter.addData(getShareInfoList())
        binding.recyclerview.adapter = adapter
        adapter.notifyDataSetChanged()
        // Type 0 is the save entry. Any other entry builds a new share intent carrying the picture
        // and sets an explicit ComponentName from the stored ResolveInfo, so the tapped activity
        // is launched directly.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position].type == 0) {
                BitmapUtil.saveToAlbum(context, picPath)
                return@setOnItemClickListener
            }
            val intent = BitmapUtil.getShareIntent()
            BitmapUtil.putPicture(context!!, intent, picPath)
            val resolveInfo = adapter.data[position].resolveInfo
            intent.component = ComponentName(
                resolveInfo.activityInfo.applicationInfo.packageName,
                resolveInfo.activityInfo.name
            )
            context.startActivity(intent)

        }
    }

    private fun getShareInfoList(): ArrayList<ShareTo> {
        val lastModules = arrayListOf<ShareTo>()
        val needInsetHeaderModules = arrayListOf<ShareTo>()

        // save picture
        val saveModule = ShareTo()
        saveModule.name = context.getString(com.allero.timenote.R.string.save_picture)
        saveModule.icon = context!!.getDrawable(com.allero.timenote.R.drawable.ic_save_picture)
        saveModule.type = 0

        val pm = context!!.packageManager
        val intent = BitmapUtil.getShareIntent()
        val shareActivities = context!!.packageManager.queryIntentActivities(intent, 0)
        for (rInfo in shareActivities) {
            if (rInfo.activityInfo != null) {
                // Skipped activities never become ShareTo entries, so they cannot appear in the
                // adapter.
                if (ignoreActivities.contains(rInfo.activityInfo.name)) {
                    continue
                }
            }
            val module = ShareTo()
            module.name = rInfo.loadLabel(pm).toString()
            module.icon = rInfo.loadIcon(pm)
            module.pkgName = rInfo.activityInfo.packageName

            Log.d(
                TAG,
                "pkgName = " + module.pkgName + "  name = " + module.name + " activity11 name = " + rInfo.activityInfo.name
            )

            module.resolveInfo = rInfo
            module.type = 1

            if (pkgs.contains(module.pkgName)) {
                needInsetHeaderModules.add(module)
            } else {
                lastModules.add(module)
            }

        }
        // Example: the query returns A, P1, B, P2, with P1 and P2 in pkgs; the lists are then [P1,
        // P2] and [A, B], this yields [P1, P2, A, B], and the next step makes it [save, P1, P2, A,
        // B].
        lastModules.addAll(0, needInsetHeaderModules)
        // add save picture 必须放在第一个
        lastModules.add(0, saveModule)
        return lastModules
    }


}
