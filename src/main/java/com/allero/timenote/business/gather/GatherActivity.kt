/*
 * Shows two tabs, category and tags, each backed by a fragment paged in a ViewPager2.
 * fragmentInfoList is the one source for page count, the fragment at each position and each tab
 * title. TabLayoutMediator keeps the selected tab and the current page in step.
 */
package com.allero.timenote.business.gather

import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.allero.basework.BaseActivity
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.adapter.BaseFragmentAdapter
import com.allero.timenote.business.cloud.bean.FragmentWrapInfo
import com.allero.timenote.business.gather.fragment.CategoryFragment
import com.allero.timenote.business.gather.fragment.TagsFragment
import com.allero.timenote.databinding.ActivityGatherBinding

class GatherActivity : BaseActivity() {

    lateinit var binding: ActivityGatherBinding

    /**
     * List order sets tab and page order: index 0 is category and index 1 is tags. Both fragments
     * are built once, when the activity is constructed, and NoteApp.instance must already exist to
     * supply the titles.
     */
    private val fragmentInfoList = listOf(FragmentWrapInfo(CategoryFragment(), NoteApp.instance.getString(R.string.category)), FragmentWrapInfo(TagsFragment(), NoteApp.instance.getString(R.string.tag)))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGatherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initTabAndViewPager()
    }

    private fun initTabAndViewPager() {
        for (info in fragmentInfoList) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setContentDescription(info.name).setText(info.name))
        }

        // The page count comes out as the list size, 2, and the factory hands back the same
        // fragment instance stored at that position.
        binding.viewPager2.adapter = BaseFragmentAdapter(this, fragmentInfoList.map { it.fragment }.size) { position ->
            fragmentInfoList[position].fragment
        }

        //关联Tablayout和ViewPager
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = fragmentInfoList[position].name
        }.attach()


    }


}
