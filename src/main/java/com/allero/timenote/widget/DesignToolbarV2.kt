/*
 * Custom toolbar that inflates the editor toolbar layout into itself and offers setters for the
 * title, subtitle, back icon, background and two menu icons. While it is built, it reads
 * DesignToolbarStyleable attributes for the title and each menu's icon and visibility. An
 * attribute that is missing or empty is skipped, so the layout's own values stay. The back icon
 * finishes the hosting Activity unless setHomeClickListener replaces that. Judging by the setters,
 * "one" is the right menu and "two" the left.
 */
package com.allero.timenote.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.allero.timenote.R
import com.allero.timenote.databinding.LayoutEditorToolbarV2Binding

class DesignToolbarV2 (context: Context, attributeSet: AttributeSet):LinearLayout(context,attributeSet) {

    /**
     * This is declared before init because the init block uses binding, and property initializers
     * and init blocks run in order. With attachToRoot true, the layout's views become children of
     * this LinearLayout.
     */
    private val binding:LayoutEditorToolbarV2Binding =
        LayoutEditorToolbarV2Binding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this, true
        )

    init {
        val style = context.obtainStyledAttributes(attributeSet, R.styleable.DesignToolbarStyleable)
        style.apply {
            // 标题
            getString(R.styleable.DesignToolbarStyleable_dtTitle)?.takeIf {it.isNotEmpty()  }?.let {
                setTitle(it)
            }
            // 右侧菜单可见性
            getInteger(R.styleable.DesignToolbarStyleable_dtOneMenuVisibility,-1).takeIf {
                it!=-1
            }?.let {
                binding.oneMenuIv.visibility = it
            }

            // 右侧菜单图标
            getResourceId(R.styleable.DesignToolbarStyleable_dtOneMenuIcon,-1).takeIf { it!=-1 }?.let {
                binding.oneMenuIv.setImageResource(it)
            }
            // 左侧菜单图标
            getResourceId(R.styleable.DesignToolbarStyleable_dtTwoMenuIcon,-1).takeIf { it!=-1 }?.let {
                binding.twoMenuIv.setImageResource(it)
            }
            // 左侧菜单可见性
            getInteger(R.styleable.DesignToolbarStyleable_dtTwoMenuVisibility,-1).takeIf {
                it != -1
            }?.let {
                binding.twoMenuIv.visibility=it
            }
            // Recycle hands the TypedArray back, so it has to follow the last attribute read.
            recycle()
        }
        // This finishes the screen only when the context is an Activity itself; with any other
        // context, such as a wrapper, the tap does nothing.
        setHomeClickListener {
            if (context is Activity) {
                context.finish()
            }
        }
    }



    fun setTitle(title:String) {
        binding.titleTv.text = title
    }

    fun setSubtitle(subtitle:String) {
        binding.subtitleTv.text = subtitle
    }

    fun setHomeIcon(iconId:Int) {
        binding.backIv.setImageResource(iconId)
    }

    fun setBackground(color:Int) {
        binding.bgLayout.setBackgroundColor(color)
    }

    /**
     * Calling this replaces the default finish-on-tap listener set in init.
     */
    fun setHomeClickListener(listener:OnClickListener) {
        binding.backIv.setOnClickListener(listener)
    }

    /**
     * The "left" methods act on twoMenuIv, and the "right" methods act on oneMenuIv.
     */
    fun setMenuLeftClickListener(listener:OnClickListener) {
        binding.twoMenuIv.setOnClickListener(listener)
    }

    fun setMenuLeftEnable(enable:Boolean) {
        binding.twoMenuIv.isEnabled = enable
    }

    fun setMenuLeftSelected(selected:Boolean) {
        binding.twoMenuIv.isSelected=selected
    }

    fun setMenuRightClickListener(listener: OnClickListener) {
        binding.oneMenuIv.setOnClickListener(listener)
    }

    fun setMenuRightEnable(enable:Boolean) {
        binding.oneMenuIv.isEnabled = enable
    }

    fun setMenuRightSelected(enable:Boolean) {
        binding.oneMenuIv.isSelected = enable
    }

    /**
     * This changes the same right-side view that the setMenuRight methods control.
     */
    fun setMenuOneDrawable(drawable: Drawable) {
        binding.oneMenuIv.setImageDrawable(drawable)
    }

    fun setMenuTwoDrawable(drawable: Drawable) {
        binding.twoMenuIv.setImageDrawable(drawable)
    }


}
