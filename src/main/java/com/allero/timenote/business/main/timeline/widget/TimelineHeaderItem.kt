/*
 * Compound view that inflates the create-header item layout into itself and fills its name, icon
 * and click action from a FunctionInfo.
 */
package com.allero.timenote.business.main.timeline.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.allero.timenote.business.main.timeline.adapter.FunctionInfo
import com.allero.timenote.databinding.ItemTimelineCreateHeaderBinding

class TimelineHeaderItem : FrameLayout {
    var binding:ItemTimelineCreateHeaderBinding

    /**
     * Only the XML-inflation constructor exists, so the view needs an AttributeSet to be created,
     * and the inflated layout becomes this FrameLayout's child.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ItemTimelineCreateHeaderBinding.inflate(layoutInflater,this,true)
    }


    fun setFunctionInfo(functionInfo: FunctionInfo){
        binding.run {
            nameTv.setText(functionInfo.text)
            iconIv.setImageResource(functionInfo.resId)
            // The whole item is clickable, and each call replaces the previous click listener.
            root.setOnClickListener(functionInfo.callback)
        }
    }

}
