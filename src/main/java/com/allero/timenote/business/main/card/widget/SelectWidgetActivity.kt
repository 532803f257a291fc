/*
 * Shows a picker of widget cards. After a consent check, it loads the card list from the content
 * provider off the main thread and fills a CardAdapter. Tapping a card broadcasts it to the MIUI
 * card widgets through ShortcutUtil and closes the picker.
 */
package com.allero.timenote.business.main.card.widget

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration

import com.allero.basework.BaseActivity
import com.allero.timenote.R
import com.allero.timenote.business.launch.LaunchActivity
import com.allero.timenote.business.main.card.adapter.CardAdapter
import com.allero.timenote.databinding.ActivitySelectCardBinding
import com.allero.timenote.ext.getDividerItemDecoration
import com.allero.timenote.utils.AppGlobalPref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectWidgetActivity : BaseActivity() {

    lateinit var binding: ActivitySelectCardBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When consent is not allowed, the user is sent to LaunchActivity and this activity
        // finishes before inflating anything. The return keeps the still-uninitialized binding
        // from being touched.
        if (AppGlobalPref.isCtaNotAllow()) {
            val intent = Intent(this, LaunchActivity::class.java)
            startActivity(intent)
            finish()
            return
        }
        binding = ActivitySelectCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        lifecycleScope.launch {
            // The provider query runs on the IO dispatcher. The coroutine resumes on the main
            // thread and is cancelled with the activity's lifecycle.
            val list = withContext(Dispatchers.IO) {
                CursorUtil().queryCardList(applicationContext)
            } ?: return@launch
            val adapter = CardAdapter(this@SelectWidgetActivity, R.layout.item_card)
            adapter.setOnItemClickListener { _, _, position ->
                ShortcutUtil().updateCardWidget(applicationContext, adapter.data[position])
                finish()
            }
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(
                getDividerItemDecoration(
                    this@SelectWidgetActivity, R.drawable
                        .recyclerview_vertical_divider, DividerItemDecoration.VERTICAL
                )
            )
            // Clearing first replaces rather than appends the rows. The tap handler indexes
            // adapter.data, so it sees exactly this list.
            adapter.data.clear()
            adapter.data.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }
}
