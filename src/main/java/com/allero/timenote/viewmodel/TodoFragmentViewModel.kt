package com.allero.timenote.viewmodel

import androidx.lifecycle.ViewModel
import com.allero.basework.util.PreferenceHelper
import com.allero.basework.util.TimeUtils
import com.allero.timenote.NoteApplication
import com.allero.timenote.R
import com.allero.timenote.entity.TodoEntity

class TodoFragmentViewModel : ViewModel() {
    companion object{
        const val KEY_IS_FIRST = "todo_is_first"
    }
    fun getTaskDone(): List<TodoEntity> {
        // A null result from the DAO becomes an empty list.
        return NoteApplication.database.todoDao().getTodosByStatus(2) ?: ArrayList()
    }

    fun getToday(): List<TodoEntity> {
        // The flag defaults to true, so the first getToday call on a fresh install seeds the
        // welcome item.
        val isFirst = PreferenceHelper.get(NoteApplication.instance, KEY_IS_FIRST, true) as Boolean
        if (isFirst){
            // The flag is cleared before the insert, so the seed is added at most once.
            PreferenceHelper.put(NoteApplication.instance,KEY_IS_FIRST,false)
            val todoEntity = TodoEntity()
            todoEntity.title = NoteApplication.instance.getString(R.string.welcome_todo)
            todoEntity.location = "Heart"
            NoteApplication.database.todoDao().insertAll(todoEntity)
        }
        // The pair holds the current day's start and end times, which bound the query.
        val dayFromAndEnd = TimeUtils.getDayFromAndEnd(System.currentTimeMillis());
        return NoteApplication.database.todoDao()
            .getTodosBetween(dayFromAndEnd.first, dayFromAndEnd.second) ?: ArrayList()
    }

    fun getUpcoming(): List<TodoEntity> {
        val dayFromAndEnd = TimeUtils.getDayFromAndEnd(System.currentTimeMillis());

        // Only the end-of-day bound is passed here, and unlike the other getters there is no null
        // fallback.
        return NoteApplication.database.todoDao()
            .getUpcomingDesc(dayFromAndEnd.second)
    }

    fun insert(todoEntity: TodoEntity) {
        NoteApplication.database.todoDao().insertAll(todoEntity)
    }
}
