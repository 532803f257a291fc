/*
 * Hosts a tabbed asset browser with four fixed tabs (all, pictures, music and video), each backed
 * by its own asset fragment in a ViewPager2. The fragment and title pairs live in one list, and
 * their order gives each tab's position. Both the pager adapter and the TabLayoutMediator that
 * labels the tabs use that list. The status and navigation bars use the theme's pure background
 * colour.
 */
package com.allero.timenote.business.cloud.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.allero.basework.BaseActivity
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.adapter.BaseFragmentAdapter
import com.allero.timenote.business.cloud.bean.FragmentWrapInfo
import com.allero.timenote.business.cloud.fragment.asset.AllAssetFragment
import com.allero.timenote.business.cloud.fragment.asset.ImageAssetFragment
import com.allero.timenote.business.cloud.fragment.asset.MusicAssetFragment
import com.allero.timenote.business.cloud.fragment.asset.VideoAssetFragment
import com.allero.timenote.business.cloud.viewmodel.CloudViewModel
import com.allero.timenote.databinding.ActivityAssetRepositoryBinding

class AssetRepositoryActivity : BaseActivity() {
    lateinit var viewModel: CloudViewModel
    lateinit var binding: ActivityAssetRepositoryBinding

    /**
     * Built as a property initializer before onCreate runs, so the titles come from
     * NoteApp.instance rather than from the activity. The fragments are created once per activity
     * instance, and list indexes 0 to 3 are the page positions.
     */
    private val fragmentInfoList =
        listOf<FragmentWrapInfo>(
            FragmentWrapInfo(
                AllAssetFragment(),
                NoteApp.instance.getString(R.string.all)
            ),
            FragmentWrapInfo(
                ImageAssetFragment(),
                NoteApp.instance.getString(R.string.picture)
            ),

            FragmentWrapInfo(
                MusicAssetFragment(),
                NoteApp.instance.getString(R.string.music)
            ),
            FragmentWrapInfo(
                VideoAssetFragment(),
                NoteApp.instance.getString(R.string.video)
            )

        )
    lateinit var tabLayout: TabLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = CloudViewModel.getInstance(this)

        binding = ActivityAssetRepositoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tabLayout = binding.root.findViewById(R.id.tab_layout)

        initTabAndViewPager()
    }

    private fun initTabAndViewPager() {
        // Finds the same view that onCreate already stored in the tabLayout field.
        val tabLayout: TabLayout = binding.root.findViewById(R.id.tab_layout)
        for (fragmentInfo in fragmentInfoList) {
            tabLayout.addTab(tabLayout.newTab().setContentDescription(fragmentInfo.name).setText(fragmentInfo.name))
        }
        // The page count is the list size, four, and page n is the fragment at index n of
        // fragmentInfoList.
        binding.viewPager2.adapter = BaseFragmentAdapter(this, fragmentInfoList.size) {
            fragmentInfoList[it].fragment
        }
        // attach() links tab selection and page swipes, and each tab's text is taken from the same
        // index, so titles and pages stay in step.
        TabLayoutMediator(tabLayout, binding.viewPager2) { tab, position ->
            // Set text for each tab
            tab.text = fragmentInfoList[position].name
        }.attach()
    }


    override fun getStateBarColor(): Int {
        return getColor(com.allero.theme.R.color.color_background_pure)
    }

    override fun getNavigationColor(): Int {
        return getColor(com.allero.theme.R.color.color_background_pure)
    }


}
