/*
 * Shows the stored note templates and keeps the list in step with the database by collecting the
 * DAO's getAll stream, replacing the adapter data on each emission. The floating button opens the
 * editor empty. Tapping a user template opens the editor with it, while a built-in template only
 * shows a toast. A swipe delete goes straight to the DAO.
 */
package com.allero.timenote.business.template

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.allero.basework.BaseActivity
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.TemplateConstant
import com.allero.timenote.R
import com.allero.timenote.business.template.adapter.TemplateAdapter
import com.allero.timenote.databinding.ActivityTemplateListBinding
import com.allero.timenote.ext.getTimeNoteDivider
import kotlinx.coroutines.launch

class TemplateListActivity : BaseActivity() {

    lateinit var binding: ActivityTemplateListBinding
    var adapter = TemplateAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTemplateListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.addFloatBtn.setOnClickListener {
            startActivity(Intent(this, TemplateEditorActivity::class.java))
        }
        initRecyclerview()
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            // Each emission replaces the whole list, and notifyDataSetChanged redraws every row
            // because no diff is computed.
            NoteRepositoryManager.noteTemplateDao.getAll().collect {
                adapter.data.clear()
                adapter.data.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun initRecyclerview() {
        binding.recyclerview.adapter = adapter
        adapter.onDeleteClickListener = {
            lifecycleScope.launch {
                // Nothing is removed from the adapter here, so the row changes only through the
                // collector in loadData.
                NoteRepositoryManager.noteTemplateDao.delete(it)
            }
        }
        adapter.itemClickListener = com.chad.library.adapter.base.listener.OnItemClickListener { _, _, position ->
            // a built-in template is read-only
            if(adapter.data[position].type == TemplateConstant.INTERNAL_TEMPLATE){
                Toast.makeText(this,getString(R.string.default_template_cannot_edit),Toast.LENGTH_SHORT).show()
                return@OnItemClickListener
            }
            var intent = Intent(this, TemplateEditorActivity::class.java)
            // Passing the template as an extra requires NoteTemplate to be Serializable or
            // Parcelable.
            intent.putExtra(TemplateEditorActivity.TEMPLATE, adapter.data[position])
            startActivity(intent)
        }
        binding.recyclerview.addItemDecoration(getTimeNoteDivider(this))

    }

}
