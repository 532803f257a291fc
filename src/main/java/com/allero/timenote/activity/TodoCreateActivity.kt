package com.allero.timenote.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.allero.basework.BaseActivity
import com.allero.basework.util.TimeUtils
import com.allero.basework.util.ToolbarHelper
import com.allero.permission.PermissionHelper
import com.allero.timenote.NoteApplication
import com.allero.timenote.R
import com.allero.timenote.adapter.TodoColorAdapter
import com.allero.timenote.entity.TodoEntity
import com.allero.timenote.util.AlarmHelper
import common.theme.util.ThemeUtil
import com.allero.timenote.viewmodel.TodoCreateActivityViewModel
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TodoCreateActivity : BaseActivity() {

    var priorityLinearLayout: LinearLayoutCompat? = null
    var dateTv: TextView? = null
    var locationEt: EditText? = null
    var saveTodoBtn: Button? = null
    internal var mViewModel: TodoCreateActivityViewModel? = null
    var titleEt: EditText? = null
    var todoColorAdapter: TodoColorAdapter? = null
    /**
     * Defaults to 1 when the extra is absent; 1 enables the GPS location lookup and hides the
     * trash item, and any other value shows it.
     */
    var operation: Int = 1


    companion object {
        const val KEY_TODO = "todo"
        const val TAG = "CreateTodoActivity"
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_todo)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        operation = intent.getIntExtra("operation", 1)
        setSupportActionBar(toolbar)
        ToolbarHelper.setToolbar(this, toolbar, getString(R.string.create_todo), R.drawable.ic_arrow_back_black_24dp)
        // Order matters: initData creates the view model and sets the entity, and initView's
        // recycler setup dereferences colorIndex with !!, so reversing these would throw.
        initData()
        initView()
        mViewModel?.todoLiveData?.observe(this, Observer { todo ->
            Log.d(TAG, "observe todo = $todo")
            refreshTodo(todo!!)
        })
        // Fills the widgets now, during onCreate; the observer only receives values once the
        // activity is active.
        val todo = mViewModel?.todoLiveData?.value
        refreshTodo(todo!!)

        // The location lookup runs only when the callback reports success and operation is 1.
        PermissionHelper(this).requestPermissions(object : PermissionHelper.PermissionCallback {
            override fun onResult(isSuccess: Boolean) {
                if (isSuccess) {
                    if (operation == 1) {
                        mViewModel?.getLocationFromGPS()
                    }
                }
            }
        }, arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.todo_create_menu, menu)
        return true
    }

    override fun onDestroy() {
        // Stops the view model's location updates before the activity is torn down.
        mViewModel?.stopLocation()
        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val item = menu?.findItem(R.id.item_trash)
        // Reads the same intent extra as the operation field, so visibility matches the value used
        // in onCreate.
        val operation = intent.getIntExtra("operation", 1)
        //只能编辑的时候可以删除
        item?.isVisible = operation != 1
        item?.setOnMenuItemClickListener {
            // With no entity there is nothing to delete; the click is still reported as handled.
            mViewModel?.todoLiveData?.value ?: return@setOnMenuItemClickListener true
            MainScope().launch {
                withContext(Dispatchers.IO) {
                    // The delete runs off the main thread; the launch stays on the main scope, so
                    // finishing and setting the result happen back on the UI thread.
                    NoteApplication.database.todoDao().delete(mViewModel?.todoLiveData?.value!!)
                }
                finishAndSetResult(3)
            }
            return@setOnMenuItemClickListener true
        }
        return super.onPrepareOptionsMenu(menu)
    }


    /**
     * The result carries the current entity and a code: 3 after delete, or the intent's operation
     * after save.
     */
    private fun finishAndSetResult(operation: Int) {
        val intent = Intent()
        intent.putExtra(KEY_TODO, mViewModel?.todoLiveData?.value)
        intent.putExtra("operation", operation)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    private fun getPriority(): Int {
        // Returns the position of the selected child, e.g. 1 when the second button is selected;
        // indexOfFirst gives -1 if none is selected, and 0 only when the layout is null.
        return priorityLinearLayout?.children?.indexOfFirst { it.isSelected } ?: 0
    }

    private fun initData() {
        mViewModel = ViewModelProvider(this).get(TodoCreateActivityViewModel::class.java)
        if (intent.getSerializableExtra(KEY_TODO) != null) {
            mViewModel?.setTodo(intent.getSerializableExtra(KEY_TODO) as TodoEntity)
        } else {
            mViewModel?.setTodo(TodoEntity())
        }
    }

    private fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.color_recyclerview)
        // The adapter starts highlighting the entity's stored colorIndex; saving later reads its
        // selectIndex back.
        todoColorAdapter =
            TodoColorAdapter(
                R.layout.colors_image_layout, ThemeUtil.COLORS.toList(),
                mViewModel?.todoLiveData?.value?.colorIndex!!
            )
        recyclerView.adapter = todoColorAdapter
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
        itemDecoration.setDrawable(
            resources.getDrawable(R.drawable.horizontal_divider)
        )
        recyclerView.addItemDecoration(itemDecoration)

    }

    private fun initView() {
        priorityLinearLayout = findViewById(R.id.priority_linear_layout)
        val basicBtn = findViewById<Button>(R.id.basic_btn)
        basicBtn.setOnClickListener {
            val todo = mViewModel?.todoLiveData?.value
            // Each button writes its index straight onto the entity; indexes 0, 1 and 2 must match
            // child positions in the priority layout, because getPriority reads back by position.
            todo!!.priority = 0
            setPriority(todo!!.priority)
        }

        val urgenBtn = findViewById<Button>(R.id.urgen_btn)
        urgenBtn.setOnClickListener {
            val todo = mViewModel?.todoLiveData?.value
            todo!!.priority = 1
            setPriority(todo!!.priority)
        }

        val importantBtn = findViewById<Button>(R.id.important_btn)
        importantBtn.setOnClickListener {
            val todo = mViewModel?.todoLiveData?.value
            todo!!.priority = 2
            setPriority(todo!!.priority)
        }

        dateTv = findViewById(R.id.date_tv)

        locationEt = findViewById(R.id.location_et)
        titleEt = findViewById(R.id.title_et)
        saveTodoBtn = findViewById(R.id.save_todo_btn)

        saveTodoBtn?.setOnClickListener {
            // The trimmed text is only used for the emptiness check; the untrimmed text is stored,
            // so "  milk " is saved with its spaces.
            val title = titleEt?.text.toString().trim()
            if (TextUtils.isEmpty(title)) {
                Toast.makeText(this, getString(R.string.title_not_null), Toast.LENGTH_SHORT).show()
            } else {
                val todo = mViewModel?.todoLiveData?.value
                todo?.title = titleEt?.text.toString()
                todo?.location = locationEt?.text.toString()
                todo?.colorIndex = todoColorAdapter?.selectIndex!!
                todo?.priority = getPriority()
                // 给定时
                // 先取消
                AlarmHelper.cancelAlarm(this, todo?.title)
                AlarmHelper.setAlarm(this, todo?.title, "", todo?.time!!, 0)
                MainScope().launch {
                    // saveTodo runs on the IO dispatcher, and the activity finishes only after it
                    // returns.
                    val operation = intent.getIntExtra("operation", 1)
                    withContext(Dispatchers.IO) {
                        mViewModel?.saveTodo(operation)
                    }
                    finishAndSetResult(operation)
                }
            }
        }
        initRecyclerView()

        //点击日期
        dateTv?.setOnClickListener {
            //点击显示日期和时间
            selectTime()
        }
    }


    private fun refreshTodo(todo: TodoEntity) {
        dateTv?.text = mViewModel?.getTimeText()
        locationEt?.setText(todo.location)
        titleEt?.setText(todo.title)
        // Restores the adapter's selected color from the entity so saving keeps it unless the user
        // picks another.
        todoColorAdapter?.selectIndex = todo.colorIndex
        setPriority(todo.priority)
    }


    private fun selectTime() {
        // Without a stored time the pickers have no initial value, so nothing is shown.
        mViewModel?.todoLiveData?.value?.time?: return

        // The date dialog comes first; the time dialog opens only after a date is set, and the
        // entity changes only after both are confirmed.
        showDatePicker(mViewModel?.todoLiveData?.value?.time!!) { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
            showTimePicker(mViewModel?.todoLiveData?.value?.time!!)  { _, hourOfDay, minute ->
                val todo = mViewModel?.todoLiveData?.value
                setTodoTime(year, month, dayOfMonth, hourOfDay, minute, todo!!)
                // Updates the label directly, because mutating the entity in place does not notify
                // the LiveData observer.
                dateTv?.text = TimeUtils.formatTime(mViewModel?.todoLiveData?.value?.time!!)
            }
        }
    }

    private fun setPriority(priority: Int) {
        priorityLinearLayout?.let {
            // Clears every child first so that exactly one button is highlighted; an out-of-range
            // priority leaves all unselected, since getChildAt returns null.
            for (i in 0 until priorityLinearLayout!!.childCount) {
                var button = priorityLinearLayout!!.getChildAt(i)
                button.isSelected = false
            }
        }
        priorityLinearLayout?.getChildAt(priority)?.isSelected = true
    }

    private fun setTodoTime(
        year: Int,
        month: Int,
        dayOfMonth: Int,
        hourOfDay: Int,
        minute: Int,
        todo: TodoEntity
    ) {
        // The calendar starts at the current moment, so seconds and milliseconds are kept: picking
        // 14:30 at 09:12:47.250 stores 14:30:47.250. Month is zero-based, as the DatePicker
        // supplies it.
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        todo.time = calendar.time.time
    }

    private fun showDatePicker(time: Long, listener: DatePickerDialog.OnDateSetListener) {
        // Opens on the stored date; Calendar.MONTH is zero-based, as DatePickerDialog expects.
        val calendar = TimeUtils.toCalendar(time)
        DatePickerDialog(
            this, listener,
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun showTimePicker(time: Long, listener: TimePickerDialog.OnTimeSetListener) {
        val calendar = TimeUtils.toCalendar(time)
        // true selects the 24-hour clock view.
        TimePickerDialog(
            this, listener, calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE), true
        ).show()
    }

}
