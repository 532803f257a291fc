/*
 * Binds Note rows for a swipeable timeline list, showing the first embedded picture, the HTML
 * title and content, the hour with the category, the day and month, and the mood and weather
 * icons. A ViewBinderHelper keyed by note id keeps each row's swipe state, while openId and
 * openSwipeLayout track the row that is open so closeSwipe can shut it. The swipe buttons call
 * OnItemClickListener fields that callers can replace. The defaults open a category picker or a
 * confirm dialog that drops the note from the list, marks it removed in the repository and lowers
 * its category's note count.
 */
package com.allero.timenote.business.main.timeline.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.basework.util.DateUtil
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Category
import com.allero.repository.entity.Note
import com.allero.repository.entity.NoteConstant
import com.allero.swiperevallayout.SwipeRevealLayout
import com.allero.swiperevallayout.ViewBinderHelper
import com.allero.timenote.R
import com.allero.theme.R as ThemeR
import com.allero.timenote.business.category.fragment.SelectCategoryFragment
import com.allero.timenote.business.editor.adapter.EditorMoodAdapter
import com.allero.timenote.business.editor.adapter.EditorWeatherAdapter
import com.allero.timenote.business.main.SwipeCloseApi
import com.allero.timenote.business.main.caps.activity.PreviewPictureActivity
import com.allero.timenote.dialog.ConfirmFragment
import com.allero.timenote.utils.GlideUtil
import com.allero.timenote.utils.RegexUtil

import java.util.Calendar
import java.util.regex.Pattern

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class NoteListAdapter(
    var operationEnable: Boolean = true,
    var moveCategoryEnable: Boolean = true,
    var restoreEnable: Boolean = false
) :
    BaseQuickAdapter<Note, BaseViewHolder>(R.layout.item_note_v3),
    SwipeCloseApi {
    companion object {
        const val TAG = "TimeLineNoteAdapter"

        /**
         * Hides the image first, so a recycled row shows no stale picture. It then takes the first
         * pictureRegex match and uses the text between its first '(' and last ')' as the URL. For
         * the match "![p](img.png)" that gives "img.png". The image is loaded and shown only when
         * the URL is not empty, but the tag is set either way.
         */
        fun extractUrlForImageView(context: Context, contentIv: ImageView, note: Note): String {
            val regex = RegexUtil.pictureRegex
            val content = note.content
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(content)
            contentIv.visibility = (View.GONE)
            if (matcher.find()) {
                val group = matcher.group(0);
                //从()取url
                val start = group.indexOf("(")
                var end = group.lastIndexOf(")")
                var url = group.substring(start + 1, end).trim()
                if(!TextUtils.isEmpty(url)){
                    //使用glide加载图片
                    GlideUtil.loadPicture(contentIv,url,context.resources.getDimensionPixelOffset(R.dimen.card_view_radius))
                    //显示图片
                    contentIv.visibility = View.VISIBLE
                }
                //记录图片地址，点击预览时使用
                contentIv.tag = url
            }
            // Every markdown image of the form ![alt](url optional-title) is replaced, not just
            // the first one. So "a ![p](img.png) b" becomes "a " + show_pic_desc + " b".
            return note.content.replace(Regex("!\\[[^]]*]\\((\\S+)\\s*.*?\\)"), context.getString(R.string.show_pic_desc))
        }

        const val UNDEF_ID = -1L

        /**
         * The context must be a FragmentActivity, or the cast throws. Picking the note's current
         * category only shows a toast. Otherwise categoryId is changed in memory at once, and the
         * database update runs in the activity's lifecycleScope. The success callback and the
         * dismiss run without waiting for that update.
         */
        fun showSelectCategory(context: Context, note: Note, success: (Category) -> Unit) {
            val fragment = SelectCategoryFragment()
            val activity = context as FragmentActivity
            fragment.show(activity.supportFragmentManager, "select_category")
            fragment.onItemClickListener = OnItemClickListener { adapter, view, position ->
                val category = adapter.data[position] as Category
                if (note.categoryId == category.id) {
                    Toast.makeText(activity, context.getString(R.string.move_has_been_here), Toast.LENGTH_SHORT)
                        .show()
                    return@OnItemClickListener
                }
                note.categoryId = category.id
                activity.lifecycleScope.launch {
                    NoteRepositoryManager.noteRepo.update(note)
                    Toast.makeText(activity, context.getString(R.string.move_success), Toast.LENGTH_SHORT)
                        .show()
                }

                success.invoke(category)
                fragment.dismiss()
            }

        }
    }


    var itemClickListener: OnItemClickListener? = null
    var openSwipeLayout: SwipeRevealLayout? = null
    /**
     * Adapter positions count header views, so headerLayoutCount is subtracted to index into data.
     */
    var categoryIvItemClickListener: OnItemClickListener? = OnItemClickListener { adapter, view, position ->
        showSelectCategory(context, adapter.data[position - headerLayoutCount] as Note) {}
    }
    var trashIvItemClickListener: OnItemClickListener? =
        OnItemClickListener { adapter, view, position ->
            showTrash(position)

        }

    /**
     * 确认后将该位置的笔记移入回收站
     */
    private fun showTrash(position: Int) {
        // The position is the adapter position, header rows included. On confirm, the note leaves
        // the in-memory list and the dialog closes before the repository work starts. The removed
        // flag and the category count are written afterwards in the activity's lifecycleScope.
        val activity = context as FragmentActivity
        val confirmDialog = ConfirmFragment()
        confirmDialog.onConfirmClick = View.OnClickListener { view ->
            val sourceNote = (data.removeAt(position - headerLayoutCount))
            notifyDataSetChanged()
            confirmDialog.dismiss()

            activity.lifecycleScope.launch {
                sourceNote.setIsRemove(NoteConstant.REMOVED)
                NoteRepositoryManager.noteRepo.update(sourceNote)
                //更新category 数量
                var categoryIds = LongArray(1)
                // The note must have a categoryId, or the !! throws here after the note has
                // already been marked removed.
                categoryIds[0] = sourceNote.categoryId!!
                // firstOrNull reads only the first emission of the flow, so later changes are
                // ignored.
                var categories = NoteRepositoryManager.categoryRepo.getAllByIds(categoryIds).firstOrNull()

                // If the category is not found, the note stays marked removed and no count
                // changes.
                if (categories == null || categories.isEmpty()) return@launch
                // The count is lowered by one, so a category holding 5 notes is saved with 4.
                categories[0].noteCount = categories[0].noteCount - 1
                NoteRepositoryManager.categoryRepo.update(categories[0])
            }

        }
        confirmDialog.show(activity.supportFragmentManager, "confirm_delete")
    }

    var restoreItemClickListener: OnItemClickListener? =
        OnItemClickListener { adapter, view, position -> showTrash(position) }
    /**
     * With setOpenOnlyOne(true), opening one row's swipe menu closes any other row that is open.
     */
    private val viewBinderHelper: ViewBinderHelper = ViewBinderHelper().apply { setOpenOnlyOne(true) }
    /**
     * UNDEF_ID (-1) means that no row is currently swiped open.
     */
    var openId: Long = UNDEF_ID


    /**
     * extractUrlForImageView must run before the click listener is used, because the preview reads
     * the URL from contentIv.tag when it is clicked.
     */
    override fun convert(helper: BaseViewHolder, item: Note) {
        val contentIv = helper.getView<ImageView>(R.id.note_iv)
        val extractContent = extractUrlForImageView(context, contentIv, item)
        contentIv.setOnClickListener {
            val intent = Intent(context, PreviewPictureActivity::class.java)
            intent.putExtra(PreviewPictureActivity.PICTURE_KEY, contentIv.tag.toString())
            context.startActivity(intent)
        }
        helper.setText(R.id.content_tv, HtmlCompat.fromHtml(extractContent, HtmlCompat.FROM_HTML_MODE_LEGACY))
        // A null title throws here. An empty title is still set but then hidden on the next line.
        helper.setText(R.id.title_tv, HtmlCompat.fromHtml(item.title!!, HtmlCompat.FROM_HTML_MODE_LEGACY))
        helper.getView<TextView>(R.id.title_tv).visibility = if (TextUtils.isEmpty(item.title)) View.GONE else View.VISIBLE
        val tv = helper.getView<TextView>(R.id.hour_and_category_tv)
        val stringBuilder = StringBuilder()
        // A categoryName of "Work" makes the line read as the 24-hour time followed by " · Work".
        // With no category, only the time is shown.
        if (!TextUtils.isEmpty(item.categoryName)) {
            stringBuilder.append(" \u00b7 ").append(item.categoryName)
        }

        tv.text = DateUtil.get24Hour(item.time!!) + stringBuilder
        helper.setText(R.id.day_tv, DateUtil.getDay(item.time!!))
        val monthCalendar = Calendar.getInstance()
        monthCalendar.timeInMillis = item.time!!
        // Calendar.MONTH starts at zero, so a March note gives 2 + 1 = 3 for month_wrap.
        helper.setText(R.id.month_tv, String.format(context.getString(R.string.month_wrap), monthCalendar.get(Calendar.MONTH) + 1))
        helper.setImageResource(R.id.mood_iv, EditorMoodAdapter.getMoodSmallResourceId(item.mood))
        helper.setImageResource(R.id.weather_iv, EditorWeatherAdapter.getWeatherSmallResId(item.weather))
        // Binding by note id lets a recycled view take back the open or closed state of the note
        // it now shows.
        viewBinderHelper.bind(helper.getView(R.id.swipe_layout), "${item.id}")
        helper.getView<ImageView>(R.id.category_iv).setOnClickListener {

            // adapterPosition is read at click time, so the listener gets the row's current
            // position.
            categoryIvItemClickListener?.onItemClick(this, it, helper.adapterPosition)
        }
        helper.getView<ImageView>(R.id.trash_iv).setOnClickListener {
            trashIvItemClickListener?.onItemClick(this, it, helper.adapterPosition)
        }
        helper.getView<ImageView>(R.id.restore_iv).setOnClickListener {
            restoreItemClickListener?.onItemClick(this, it, helper.adapterPosition)
        }

        helper.getView<View>(R.id.root_layout).setOnClickListener {
            itemClickListener?.onItemClick(this, it, helper.adapterPosition)
        }

        //view 回收会重置，纪录一下
        helper.getView<SwipeRevealLayout>(R.id.swipe_layout)
            .setSwipeListener(object : SwipeRevealLayout.SimpleSwipeListener() {
                // A new listener is set on each bind, so item is always the note the view
                // currently shows. Closing clears the tracking that closeSwipe depends on.
                override fun onClosed(view: SwipeRevealLayout?) {
                    super.onClosed(view)
                    openId = UNDEF_ID
                    openSwipeLayout = null
                }

                override fun onOpened(view: SwipeRevealLayout?) {
                    super.onOpened(view)
                    // The note's id must not be null while its row is swiped open.
                    openId = item.id!!
                    openSwipeLayout = view
                }


            })
        if (!operationEnable) {
            viewBinderHelper.bind(helper.getView(R.id.swipe_layout), "${item.id}")
        }
        //禁用移动分类
        helper.setGone(R.id.category_iv, !moveCategoryEnable)
        helper.setGone(R.id.restore_iv, !restoreEnable)
        // setVisible switches between VISIBLE and INVISIBLE, so rows without the timeline still
        // keep the date column's space.
        helper.setVisible(R.id.date_layout, item.isShowTimeline)
        /**
         * 如果是同一天
         */
        val currentTimeStr = DateUtil.timeStamp2DateString(System.currentTimeMillis())
        val itemDateStr = DateUtil.timeStamp2DateString(item.time)
        // Comparing the formatted date strings of now and of the note picks out notes from today,
        // whose day number gets the theme color.
        if (currentTimeStr == itemDateStr) {
            helper.setTextColor(R.id.day_tv, context.getColor(ThemeR.color.whiteThemeColor))
        } else {
            helper.getView<TextView>(R.id.day_tv).let {
                helper.setTextColor(R.id.day_tv,   context.getColor(ThemeR.color.text_high))

            }

        }
        // The divider is hidden only at adapter position 0, which counts header views.
        helper.setVisible(R.id.top_divider, helper.adapterPosition != 0)

    }

    /**
     * Does nothing when no row is open. Otherwise it closes the open row by its id key, and
     * onClosed then resets openId and openSwipeLayout.
     */
    override fun closeSwipe() {
        //尝试关闭滑动
        if (openId == UNDEF_ID) return
        viewBinderHelper.closeLayout("$openId")
    }

}
