/*
 * A two-line row view that inflates its title and subtitle layout into itself and fills both texts
 * from XML attributes, with setters to change them later.
 */
package com.allero.timenote.business.main.mine_v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.allero.timenote.R
import com.allero.timenote.databinding.ItemMineInfoBinding

class MineInfoItemView : LinearLayout {
    private  lateinit var binding: ItemMineInfoBinding
    /**
     * Only the XML-inflation constructor exists, so the view is meant to be declared in layouts.
     */
    constructor(context: Context, attributeSet: AttributeSet):super(context, attributeSet){
        var inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ItemMineInfoBinding.inflate(inflater,this,true)
        val ta = context.obtainStyledAttributes(attributeSet,R.styleable.PreferenceStyleable)
        // An unset attribute yields null, which leaves the text empty.
        val title = ta.getString(R.styleable.PreferenceStyleable_pTitle)
        binding.titleTv.text = title
        binding.subtitleTv.text = ta.getString(R.styleable.PreferenceStyleable_pSubTitle)
        // Recycled only after both strings are read.
        ta.recycle()

    }

    fun setTitle(title:String){
        binding.titleTv.text = title
    }

    fun setSubtitle(subtitle : String){
        binding.subtitleTv.text =  subtitle
    }
}
