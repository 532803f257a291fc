/*
 * A toolbar with a back icon, a title, a subtitle and two menu icons, inflated into this layout
 * and set up once in init from EditorToolbarStyleable attributes. Each optional attribute is read
 * with -1 meaning unset, and only values that are set touch the inflated views, so the layout's
 * own defaults stay in place otherwise. After setup the back icon gets a default listener that
 * finishes the host Activity. The public setters then change the text, icons, listeners and
 * enabled or selected state of the same views. Menu one is the right-hand button and menu two is
 * the left-hand one.
 */
package com.allero.timenote.widget.v3

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes

import com.allero.timenote.device.StatusBarHelper
import com.allero.timenote.R
import com.allero.timenote.databinding.LayoutEditorToolbarV3Binding

class DesignToolbarV3(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    private lateinit var editorToolbarBinding: LayoutEditorToolbarV3Binding


    init {
        editorToolbarBinding = LayoutEditorToolbarV3Binding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this@DesignToolbarV3, true
        )

        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.EditorToolbarStyleable
        ).apply {
            // 标题
            val title = getString(R.styleable.EditorToolbarStyleable_title)

            // If the title is absent or empty, titleTv keeps whatever text the layout gives it.
            if (title != null && title.isNotEmpty()) {
                setTitle(title)
            }


            // 菜单一显示
            val menuOneShow = getInteger(
                R.styleable.EditorToolbarStyleable_oneMenuVisibility,
                -1
            )
            // The integer is assigned straight to visibility, so the attribute must hold View's
            // constants (VISIBLE 0, INVISIBLE 4, GONE 8). A value of -1 means unset and leaves the
            // layout's visibility.
            if (menuOneShow != -1) {
                editorToolbarBinding.oneMenuIv.visibility = menuOneShow
            }

            //菜单一图标
            val menuIcon = getResourceId(
                R.styleable.EditorToolbarStyleable_oneMenuIcon,
                -1
            )
            if (menuIcon != -1) {
                editorToolbarBinding.oneMenuIv.setImageResource(menuIcon)
            }

            //菜单2 icon
            val menuTwoIcon = getResourceId(
                R.styleable.EditorToolbarStyleable_twoMenuIcon,
                -1
            )
            if (menuTwoIcon != -1) {
                editorToolbarBinding.twoMenuIv.setImageResource(menuTwoIcon)
            }

            //菜单二显示
            val menuTwoShow = getInteger(
                R.styleable.EditorToolbarStyleable_twoMenuVisibility,
                -1
            )
            if (menuTwoShow != -1) {
                editorToolbarBinding.twoMenuIv.visibility = menuTwoShow
            }

            //back icon 显示隐藏
            val backVisible = getInteger(
                R.styleable.EditorToolbarStyleable_showHome,
                -1
            )
            if (backVisible != -1) {
                editorToolbarBinding.backIv.visibility = backVisible
            }

            //back icon
            val backIcon = getResourceId(
                R.styleable.EditorToolbarStyleable_backIcon,
                -1
            )
            if (backIcon != -1) {
                editorToolbarBinding.backIv.setImageResource(backIcon)
            }

            //副标题
            val subTitle = getString(
                R.styleable.EditorToolbarStyleable_subTitle
            )
            // The subtitle text is always written, even when it is null, but the view is only made
            // visible when the text is non-empty. It is never hidden here, so an empty subtitle
            // keeps the layout's visibility.
            editorToolbarBinding.subtitleTv.text = subTitle
            if (!TextUtils.isEmpty(subTitle)) {
                editorToolbarBinding.subtitleTv.visibility = View.VISIBLE
            }

            // 是否加上状态栏高度
            if (getBoolean(R.styleable.EditorToolbarStyleable_withStateTop, false)) {
                // Adds the status bar height on top of the existing top padding. This branch casts
                // context to Activity, so it needs an Activity context.
                setPadding(
                    paddingLeft,
                    paddingTop + StatusBarHelper.getStatusBarHeight(context as Activity,),
                    paddingRight,
                    paddingBottom
                )
            }

            recycle()
        }

        // Default back action, which runs only when the host is an Activity. A later
        // setHomeClickListener call replaces it, because a view holds a single click listener.
        setHomeClickListener {
            if (context is Activity) {
                context.finish()
            }
        }
    }


    /**
     * 右边图标
     */
    fun setMenuOneDrawable(drawable: Drawable) {
        editorToolbarBinding.oneMenuIv.setImageDrawable(drawable)
    }

    /**
     * 左边图标
     */
    fun setMenuTwoDrawable(drawable: Drawable) {
        editorToolbarBinding.twoMenuIv.setImageDrawable(drawable)
    }

    /**
     * The right button is oneMenuIv, the same view that setMenuOneDrawable changes.
     */
    fun setMenuRightClickListener(onClickListener: OnClickListener) {
        editorToolbarBinding.oneMenuIv.setOnClickListener(onClickListener)
    }

    /**
     * The left button is twoMenuIv, the same view that setMenuTwoDrawable changes.
     */
    fun  setMenuLeftClickListener(onClickListener: OnClickListener) {
        editorToolbarBinding.twoMenuIv.setOnClickListener(onClickListener)
    }

    /**
     * 左边图标图标
     */
    fun setHomeIcon(@DrawableRes res: Int) {
        editorToolbarBinding.backIv.setImageResource(res)
    }

    fun setHomeClickListener(onClickListener: OnClickListener) {
        editorToolbarBinding.backIv.setOnClickListener(onClickListener)
    }

    /**
     *  设置标题
     */
    fun setTitle(title: String) {
        editorToolbarBinding.titleTv.text = title
    }

    /**
     * 设置子标题
     */
    fun setSubtitle(subtitle: String) {
        editorToolbarBinding.subtitleTv.text = subtitle
    }

    /**
     * 设置子view可见性
     */
    fun setVisibility(viewId: Int, visibility: Int) {
        // Searches only inside the inflated toolbar layout, so viewId must name one of its views.
        // The toolbar's own visibility is not changed.
        editorToolbarBinding.root.findViewById<View>(viewId).visibility = visibility
    }

    /**
     * 左按钮选中状态
     */
    fun setMenuLeftSelected(selected: Boolean) {
        editorToolbarBinding.twoMenuIv.isSelected = selected
    }

    /**
     * 左按钮可用状态
     */
    fun setMenuLeftEnable(enable: Boolean) {
        editorToolbarBinding.twoMenuIv.isEnabled = enable
    }

    /**
     * 右按钮选中状态
     */
    fun setMenuRightSelected(selected: Boolean) {
        editorToolbarBinding.oneMenuIv.isSelected = selected
    }

    /**
     * 右按钮可用状态
     */
    fun setMenuRightEnable(enable: Boolean) {
        editorToolbarBinding.oneMenuIv.isEnabled = enable
    }

    /**
     * Takes a resource id and applies it to bgLayout, not to this LinearLayout. It sits beside
     * View.setBackground(Drawable) as an overload.
     */
    fun setBackground(colorRes: Int){
        editorToolbarBinding.bgLayout.setBackgroundResource(colorRes)
    }
}
