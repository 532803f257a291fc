/*
 * Shows the timeline's function entries, each of which opens another screen from the view's
 * context when clicked. The init block inflates the layout and attaches every click listener at
 * once, and the view holds no state beyond its binding.
 */
package com.allero.timenote.business.main.timeline.header

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import com.allero.timenote.R
import com.allero.timenote.business.backtrack.BackTrackActivity
import com.allero.timenote.business.cloud.CloudProvider
import com.allero.timenote.business.cloud.activity.SelectCloudActivity
import com.allero.timenote.business.cloud.activity.SpecificCloudActivity
import com.allero.timenote.business.cloud.bean.LoginConfigInfo
import com.allero.timenote.business.gather.GatherActivity
import com.allero.timenote.business.search.SearchNoteActivity
import com.allero.timenote.business.template.TemplateListActivity
import com.allero.timenote.databinding.PageitemTimeline2Binding

class TimelineFunctionView : FrameLayout {

    constructor(context: Context) : super(context)

    var binding: PageitemTimeline2Binding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // 通过inflater获取视图
        binding = PageitemTimeline2Binding.inflate(inflater,this,true)

        addListener()
    }

    private fun addListener() {
        binding.backtrackItem.setOnClickListener{
            context.startActivity(Intent(context,BackTrackActivity::class.java))
        }

        binding.cloudItem.setOnClickListener{
            // The screen depends on the last login type: if a LoginConfigInfo exists for it, the
            // specific cloud screen opens; a null result sends the user to the cloud selection
            // screen instead.
            val loginConfig = LoginConfigInfo.getLoginConfigInfo(CloudProvider.getLastLoginType())
            if (loginConfig != null){
                context.startActivity(Intent(context,SpecificCloudActivity::class.java))
            }else{
                context.startActivity(Intent(context, SelectCloudActivity::class.java))
            }
        }

        // The paper entry opens nothing and only shows a long toast with the function_not_open
        // text.
        binding.paperItem.setOnClickListener{
            Toast.makeText(context, context.getString(R.string.function_not_open),Toast.LENGTH_LONG).show()
        }

        binding.templateItem.setOnClickListener{
            context.startActivity(Intent(context, TemplateListActivity::class.java))
        }

        // These toolbar actions match those in TimelineDynamicWordView and open the gather and
        // search screens.
        binding.toolbar.setMenuLeftClickListener{
            context.startActivity(Intent(context,GatherActivity::class.java))
        }

        binding.toolbar.setMenuRightClickListener{
            context.startActivity(Intent(context,SearchNoteActivity::class.java))
        }
    }

}
