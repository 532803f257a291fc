/*
 * Builds a toolbar from an inflated layout that holds a back icon, a title, a center title, a
 * subtitle, an arrow, two menu icons and a divider, and configures it once in the constructor from
 * EditorToolbarStyleable attributes. Most optional attributes fall back to UNDEFINE, so the
 * layout's own state is kept whenever an attribute is absent. The constructor also wires default
 * behaviour: the back icon finishes the hosting Activity, and a tap on the title is forwarded to
 * the arrow, which flips its selected state and then notifies the listener stored by
 * setArrowClickListener. Menu one is the right-hand icon and menu two is the left-hand one.
 */
package com.allero.timenote.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.allero.timenote.device.StatusBarHelper
import com.allero.timenote.R
import com.allero.timenote.databinding.LayoutEditorToolbarBinding

class DesignToolbar(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    companion object {
        /**
         * Sentinel for attributes left out of the XML; valid visibility constants and resource ids
         * are never -1.
         */
        const val UNDEFINE = -1
    }

    private var onArrowClickListener: OnClickListener? = null;
    private var editorToolbarBinding: LayoutEditorToolbarBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
        editorToolbarBinding = LayoutEditorToolbarBinding.inflate(inflater, this, true)
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.EditorToolbarStyleable);

        var title = typedArray.getString(R.styleable.EditorToolbarStyleable_title)
        // A missing or empty title keeps the layout's text.
        if (title != null && title.isNotEmpty()) {
            setTitle(title);
        }

        // home
        editorToolbarBinding.toolbarBackIv.visibility =
            typedArray.getInteger(R.styleable.EditorToolbarStyleable_showHome, 0)
        var centerTitleStr =
            typedArray.getString(R.styleable.EditorToolbarStyleable_centerTitle);
        if (centerTitleStr != null && centerTitleStr.isNotEmpty()) {
            setCenterTitle(centerTitleStr);
        }
        // menu

        var oneVisibility = typedArray.getInteger(
            R.styleable.EditorToolbarStyleable_oneMenuVisibility,
            UNDEFINE
        )

        // Visibility is applied only when the attribute is present; for example, View.GONE (8)
        // hides the icon, while an absent attribute returns -1 and leaves the layout's choice.
        if (oneVisibility != UNDEFINE) {
            editorToolbarBinding.oneMenuIv.visibility = oneVisibility
        }

        var oneMenuResId = typedArray.getResourceId(
            R.styleable.EditorToolbarStyleable_oneMenuIcon,
            UNDEFINE
        )
        if (oneMenuResId != UNDEFINE) {
            editorToolbarBinding.oneMenuIv.setImageResource(oneMenuResId)
        }

        var twoMenuResId = typedArray.getResourceId(
            R.styleable.EditorToolbarStyleable_twoMenuIcon,
            UNDEFINE
        )
        if (twoMenuResId != UNDEFINE) {
            editorToolbarBinding.twoMenuIv.setImageResource(twoMenuResId)
        }

        var twoMenuVisibility = typedArray.getInteger(
            R.styleable.EditorToolbarStyleable_twoMenuVisibility,
            UNDEFINE
        )

        if (twoMenuVisibility != UNDEFINE) {
            editorToolbarBinding.twoMenuIv.visibility = twoMenuVisibility
        }

        // arrow
        var arrowVisibility = typedArray.getInteger(
            R.styleable.EditorToolbarStyleable_arrowVisibility,
            UNDEFINE
        )

        if (arrowVisibility != UNDEFINE) {
            editorToolbarBinding.arrowIv.visibility = arrowVisibility
        }

        var arrowResId = typedArray.getResourceId(
            R.styleable.EditorToolbarStyleable_arrowIcon,
            UNDEFINE
        )
        if (arrowResId != UNDEFINE) {
            editorToolbarBinding.arrowIv.setImageResource(arrowResId)
        }

        var tintList = typedArray.getColorStateList(
            R.styleable.EditorToolbarStyleable_iconTint
        );

        // The tint covers the back icon and both menu icons but not the arrow, which keeps its own
        // drawable's colours.
        if (tintList != null) {
            editorToolbarBinding.toolbarBackIv.imageTintList = tintList;
            editorToolbarBinding.oneMenuIv.imageTintList = tintList;
            editorToolbarBinding.twoMenuIv.imageTintList = tintList;
        }

        val withTop = typedArray.getBoolean(
            R.styleable.EditorToolbarStyleable_withStateTop, false
        )

        // Pushes the content below the status bar by adding its height to the existing top
        // padding; the cast requires the context to be an Activity.
        if (withTop) {
            setPadding(
                paddingLeft,
                paddingTop + StatusBarHelper.getStatusBarHeight(context as Activity),
                paddingRight, paddingBottom
            )
        }

        val withDivider = typedArray.getBoolean(
            R.styleable.EditorToolbarStyleable_withDivider, false
        )

        // The divider is GONE unless withDivider is true, which overrides whatever the layout
        // declares.
        editorToolbarBinding.dividerView.visibility =
            if (withDivider) View.VISIBLE else View.GONE

        // 设置返回图标
        val backHomeRes = typedArray.getResourceId(
            R.styleable.EditorToolbarStyleable_backIcon,
            UNDEFINE
        )
        // This runs after tinting, and setImageResource keeps the tint list set above on the new
        // image.
        if (backHomeRes != UNDEFINE) {
            editorToolbarBinding.toolbarBackIv.setImageResource(backHomeRes)
        }

        // Recycled before the listeners are attached; nothing after this point reads typedArray.
        typedArray.recycle()

        // Default back action; a later setHomeClickListener call replaces it, because a view holds
        // only one click listener.
        setHomeClickListener {
            if (context is Activity) {
                context.finish();
            }
        }

        // Selection is flipped before the listener runs, so the listener sees the new state; for
        // example, false becomes true on the first tap.
        editorToolbarBinding.arrowIv.setOnClickListener {
            it.isSelected = !it.isSelected;
            onArrowClickListener?.onClick(it)
        }

        // Title taps go through the arrow's handler, so they toggle the arrow too;
        // setTitleListener replaces this forwarding.
        editorToolbarBinding.titleTv.setOnClickListener {
            editorToolbarBinding.arrowIv.callOnClick()
        }
    }

    fun setTitleListener(onClickListener: OnClickListener){
        editorToolbarBinding.titleTv.setOnClickListener(onClickListener)
    }

    /**
     * Flips the arrow without notifying onArrowClickListener, unlike a tap.
     */
    fun toggleArrow() {
        editorToolbarBinding.arrowIv.isSelected = !editorToolbarBinding.arrowIv.isSelected;
    }

    /**
     * Stores the listener that the arrow's click handler calls; only one is held at a time, and a
     * later call replaces it.
     */
    fun setArrowClickListener(onClickListener: OnClickListener) {
        onArrowClickListener = onClickListener
    }


    /**
     * 设置右侧图标
     */
    fun setMenuOneDrawable(drawable: Drawable) {
        editorToolbarBinding.oneMenuIv.setImageDrawable(drawable)
    }


    /**
     * 设置左侧图标
     */
    fun setMenuTwoDrawable(drawable: Drawable) {
        editorToolbarBinding.twoMenuIv.setImageDrawable(drawable)
    }

    /**
     * 设置右侧点击监听
     */
    fun setMenuRightClickListener(onClickListener: OnClickListener) {
        editorToolbarBinding.oneMenuIv.setOnClickListener(onClickListener)
    }

    /**
     * 设置左侧点击监听
     */
    fun setMenuLeftClickListener(onClickListener: OnClickListener) {
        editorToolbarBinding.twoMenuIv.setOnClickListener(onClickListener)
    }

    fun setHomeIcon(res: Int) {
        editorToolbarBinding.toolbarBackIv.setImageResource(res);
    }


    fun setHomeClickListener(onClickListener: OnClickListener) {
        editorToolbarBinding.toolbarBackIv.setOnClickListener(onClickListener)
    }

    fun setTitle(title: String) {
        editorToolbarBinding.titleTv.text = title;
    }

    fun setSubtitle(subtitle: String) {
        editorToolbarBinding.subtitleTv.text = subtitle;
    }

    /**
     * Looks up any view in the inflated layout by id, so viewId must belong to that layout.
     */
    fun setVisibility(viewId: Int, visibility: Int) {
        editorToolbarBinding.root.findViewById<View>(viewId).visibility = visibility;
    }


    fun getBackIv(): ImageView {
        return editorToolbarBinding.toolbarBackIv;
    }

    fun setCenterTitle(title: String) {
        editorToolbarBinding.centerTv.text = title;
    }

    fun setMenuLeftSelected(selected: Boolean) {
        editorToolbarBinding.twoMenuIv.isSelected = selected
    }

    fun setMenuLeftEnable(enable: Boolean) {
        editorToolbarBinding.twoMenuIv.isEnabled = enable
    }

    fun setMenuRightSelected(selected: Boolean) {
        editorToolbarBinding.oneMenuIv.isSelected = selected
    }

    fun setMenuRightEnable(enable: Boolean) {
        editorToolbarBinding.oneMenuIv.isEnabled = enable
    }

    fun setBackground(colorRes: Int) {
        editorToolbarBinding.bgLayout.setBackgroundColor(colorRes);
    }
}
