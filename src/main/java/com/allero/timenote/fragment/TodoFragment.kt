package com.allero.timenote.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allero.basework.fragment.BasePageFragment
import com.allero.timenote.R
import com.allero.timenote.activity.SearchActivity
import com.allero.timenote.activity.TodoCreateActivity
import com.allero.timenote.adapter.TodoAdapter
import com.allero.timenote.entity.TodoEntity
import com.allero.timenote.viewmodel.TodoFragmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TodoFragment : BasePageFragment() {

    /**
     * Tab container whose children setSelectTab dims or highlights; assigned in onViewCreated.
     */
    var tabFrameLayout: FrameLayout?=null
    /**
     * Stays null until the end of onViewCreated; the item click uses a safe call, so nothing
     * launches while it is null.
     */
    var toCreateTodoLauncher: ActivityResultLauncher<Intent>? =null
    /**
     * Assigned in onViewCreated before any load starts; the loaders read it on the IO dispatcher.
     */
    internal var viewModel: TodoFragmentViewModel?=null
    private val todoAdapter = TodoAdapter(R.layout.item_todo, ArrayList())

    override fun loadInitData() {

    }

    /**
     * Reads the today list on IO, then replaces the adapter data on Main; a null viewModel or a
     * null list leaves the adapter unchanged.
     */
    private fun loadToday(adapter: TodoAdapter) {
        GlobalScope.launch(Dispatchers.Main) {
            val today = withContext(Dispatchers.IO) {
                viewModel?.today
            }
            today?.let { resetData(adapter, it) }
        }
    }

    private fun modifyTodo(result: ActivityResult) {
        val todo = result.data?.getSerializableExtra("todo")?:return
        todo as TodoEntity

        val list = todoAdapter.data
        val tmpList = ArrayList<TodoEntity>()

        for (item in list) {
            if (todo.id == item.id) {
                tmpList.add(item)
            }
        }

        val todoItem = tmpList.firstOrNull() ?: return
        val index = list.indexOf(todoItem)

        todoAdapter.data[index] = todo

        todoAdapter.notifyItemChanged(index)
    }
    /**
     * 处理界面启动返回数据
     */
    private fun processActivityResult(result: ActivityResult) {
        // Cancelled results and any other result code are ignored.
        if (result.resultCode != Activity.RESULT_OK) return

        // A missing intent gives null and a missing extra gives -1; neither matches a branch, so
        // the list is left unchanged.
        val operation = result.data?.getIntExtra("operation", -1)
        Log.d(TAG, "operation = $operation")

        if (operation == -1) {

        } else if (operation == 1) {
            //添加任务
            val todo = result.data?.getSerializableExtra("todo") as TodoEntity
            // New entries go to position 0, so only that row is inserted and animated.
            todoAdapter.data.add(0, todo)
            todoAdapter.notifyItemInserted(0)
        } else if (operation == 2) {
            //修改任务

            modifyTodo(result)
        } else if (operation == 3) {
            //删除任务

            val todo = result.data?.getSerializableExtra("todo") as TodoEntity

            // Finds the first entry with the deleted id. Example: ids [4, 8] and a deleted id 8
            // give index 1, which is removed; an absent id returns without change.
            val data = todoAdapter.data
            var index = -1

            for (i in data.indices) {
                if (data[i].id == todo.id) {
                    index = i
                    break
                }
            }

            if (index < 0) return
            todoAdapter.data.removeAt(index)
            todoAdapter.notifyItemRemoved(index)
        }
    }

    companion object {
        fun newInstance(): TodoFragment {
            return TodoFragment()
        }
    }


    /**
     * Clears and refills the same list object the adapter holds, then redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun resetData(adapter: TodoAdapter, it: List<TodoEntity>) {
        adapter.data.clear()
        adapter.data.addAll(it)
        adapter.notifyDataSetChanged()
    }

    /**
     * Dims every tab to 0.5 first and then raises the chosen one to 1.0, so the selected tab ends
     * fully opaque. An out-of-range index makes getChildAt return null, which leaves all tabs
     * dimmed.
     */
    private fun setSelectTab(index: Int) {
        val count = tabFrameLayout?.childCount
        if (null!=count){
            for (i in 0 until count) {
                val childAt = tabFrameLayout!!.getChildAt(i)
                childAt.alpha = 0.5f
            }
        }


        //选中setSelect
        val selectTab = tabFrameLayout?.getChildAt(index)
        selectTab?.alpha = 1.0f
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_top_menu, menu)
        //搜索
        val searchMenuItem = menu.findItem(R.id.item_search)
        // Returning false leaves the click unconsumed after starting SearchActivity.
        searchMenuItem.setOnMenuItemClickListener {
            val searchIntent = Intent(activity, SearchActivity::class.java)
            startActivity(searchIntent)
            false
        }
        super.onCreateOptionsMenu(menu, inflater)
    }


    // 设置fragment的布局
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.todo_fragment, container, false
        )
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
        return view
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[TodoFragmentViewModel::class.java]

        // Sends the tapped entry with operation 2, so the editor's result comes back through
        // processActivityResult to modifyTodo.
        todoAdapter.setOnItemClickListener { a, v, position ->
            val intent = Intent(activity, TodoCreateActivity::class.java)
            intent.putExtra(
                "todo", todoAdapter.data[position]
            )
            intent.putExtra("operation", 2)
            toCreateTodoLauncher?.launch(intent)
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.adapter = todoAdapter

        tabFrameLayout = view.findViewById(R.id.tab_frame_layout)


        val todayButton = view.findViewById<Button>(R.id.today_btn)
        todayButton.setOnClickListener {

            // Tabs 0, 1 and 2 map to the today, upcoming and done lists; the `!!` throws if
            // viewModel or the list is null.
            GlobalScope.launch(Dispatchers.Main) {
                val today = withContext(Dispatchers.IO) {
                    viewModel?.today!!
                }
                setSelectTab(0)
                resetData(todoAdapter, today)
            }
        }

        val upcomingButton = view.findViewById<Button>(R.id.upcoming_btn)
        upcomingButton.setOnClickListener {
            GlobalScope.launch(Dispatchers.Main) {
                val upcoming = withContext(Dispatchers.IO) {
                    viewModel?.upcoming!!
                }
                setSelectTab(1)
                resetData(todoAdapter, upcoming)
            }
        }

        val taskDoneButton = view.findViewById<Button>(R.id.task_done_btn)
        taskDoneButton.setOnClickListener {
            GlobalScope.launch(Dispatchers.Main) {
                val taskDone = withContext(Dispatchers.IO) {
                    viewModel?.taskDone!!
                }
                setSelectTab(2)
                resetData(todoAdapter, taskDone)
            }
        }

        // Initial fill with today's entries; loadToday below runs the same fetch again.
        GlobalScope.launch(Dispatchers.Main) {
            val today = withContext(Dispatchers.IO) {
                viewModel?.today!!
            }
            resetData(todoAdapter, today)
        }

        recyclerView.layoutManager = LinearLayoutManager(activity)

        loadToday(todoAdapter)
        // Registers the launcher used by the item click; each result is passed to
        // processActivityResult.
        toCreateTodoLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
            processActivityResult(activityResult)
        }
    }


}
