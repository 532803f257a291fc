package com.allero.timenote.adapter

import android.widget.Button
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allero.basework.util.TimeUtils
import com.allero.timenote.NoteApplication
import com.allero.timenote.R
import com.allero.timenote.entity.TodoEntity
import app.ui.theme.ThemeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TodoAdapter(
    layoutResId: Int,
    data: MutableList<TodoEntity>
) :
    BaseQuickAdapter<TodoEntity, BaseViewHolder>(layoutResId, data) {
    /**
     * Priority 0, 1 and 2 each map to a string resource; any other value leaves the button's
     * earlier text, which may belong to a recycled row.
     */
    private fun setPriority(item: TodoEntity, view: Button) {
        when (item.priority) {
            0 -> view.text = mContext.getString(R.string.basic)
            1 -> view.text = mContext.getString(R.string.urgen)
            2 -> view.text = mContext.getString(R.string.important)
        }
    }

    override fun convert(baseViewHolder: BaseViewHolder, todo: TodoEntity) {
        baseViewHolder.run {
            todo.run {
                setText(R.id.title_tv, title)
                setText(R.id.date_tv, TimeUtils.formatTime(todo.time))
                setText(R.id.location_tv, todo.location)
                // The old listener is cleared before setChecked, so binding a reused view does not
                // fire the previous row's listener and save a state change nobody made.
                getView<CheckBox>(R.id.done_check_box).setOnCheckedChangeListener(null)
                setChecked(R.id.done_check_box, todo.state == 2)
                getView<CheckBox>(R.id.done_check_box).run {
                    // The item is read by adapterPosition when the box is clicked, not when the
                    // row is bound.
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        val item = data[adapterPosition]
                        item.state = if (isChecked) 2 else 1

                        // Persist the new state off the main thread
                        GlobalScope.launch {
                            withContext(Dispatchers.IO) {
                                NoteApplication.database.todoDao()
                                    .update(item)
                            }
                        }
                    }
                }
                // colorIndex indexes ThemeUtil.themes directly, so it must be within that array's
                // range.
                setImageResource(R.id.color_imageview, ThemeUtil.themes[todo.colorIndex])
                getView<Button>(R.id.priority_btn).let {
                    it.isSelected = true
                    setPriority(todo, it)
                }
            }
        }
    }

}
