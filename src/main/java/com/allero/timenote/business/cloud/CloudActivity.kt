/*
 * Shows one tab and ViewPager2 page for each of four cloud backends: Baidu, WebDAV, OneDrive and
 * the local virtual cloud. The fragment list is the one source for tab labels, page count and page
 * content, and its order fixes each page index. onCreate inflates the binding, and then
 * initTabAndViewPager wires the tabs to the pager. getCurrentCloudType turns the pager's current
 * index back into a cloud type, so it only works after onCreate has set the binding.
 */
package com.allero.timenote.business.cloud

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.allero.basework.BaseActivity
import com.allero.basework.util.AttrUtil
import com.allero.cloud.assets2.CloudV3Type
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.adapter.BaseFragmentAdapter
import com.allero.timenote.business.cloud.bean.FragmentWrapInfo
import com.allero.timenote.business.cloud.fragment.cloud.BaiduFragment
import com.allero.timenote.business.cloud.fragment.cloud.BaseCloudFragment
import com.allero.timenote.business.cloud.fragment.cloud.LocalFragment
import com.allero.timenote.business.cloud.fragment.cloud.OneDriveFragment
import com.allero.timenote.business.cloud.fragment.cloud.WebdavFragment
import com.allero.timenote.databinding.ActivityCloudBinding

class CloudActivity : BaseActivity() {
    companion object {
        const val TAG = "CloudActivity"
    }

    /**
     * The fragments are built once, when the activity is constructed, and the adapter reuses these
     * instances. The labels read strings through NoteApp.instance, so that instance must exist
     * before this activity is created.
     */
    private val fragmentInfoList = listOf<FragmentWrapInfo>(
        FragmentWrapInfo(BaiduFragment(), NoteApp.instance.getString(R.string.baidu)),
        FragmentWrapInfo(WebdavFragment(),NoteApp.instance.getString(R.string.webdav)),
        FragmentWrapInfo(OneDriveFragment(),NoteApp.instance.getString(R.string.onedrive)),
        FragmentWrapInfo(LocalFragment(), NoteApp.instance.getString(R.string.local_virtual_cloud))
    )

    lateinit var binding: ActivityCloudBinding
    lateinit var tabLayout: TabLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloudBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tabLayout = binding.root.findViewById(R.id.tab_layout)
        initTabAndViewPager()
    }

    /**
     * The status bar colour comes from the theme attribute color_view_background, so it follows
     * the active theme.
     */
    override fun getStateBarColor(): Int {
        return AttrUtil.getColor(this,com.allero.theme.R.attr.color_view_background)
    }


    private fun initTabAndViewPager() {
        val tabLayout = binding.root.findViewById<TabLayout>(R.id.tab_layout)
        fragmentInfoList.forEach {
            tabLayout.addTab(
                tabLayout
                    .newTab()
                    .setContentDescription(it.name).setText(it.name)
            )
        }

        val viewPager2 = binding.viewPager2
        val fragments = fragmentInfoList.map { it.fragment }

        // The adapter gets the page count and a lambda that returns the stored fragment for a
        // position, so position 1 gives the WebdavFragment.
        viewPager2.adapter = BaseFragmentAdapter(this, fragments.size, {
            fragmentInfoList[it].fragment
        })

        // attach() fills the tabs from the adapter's item count, and this callback gives tab N the
        // label of list entry N.
        TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            tab.setText(fragmentInfoList[position].name)
        }.attach()
    }

    fun getCurrentCloudType() : CloudV3Type{
        val currentItem = binding.viewPager2.currentItem
        // The cast throws ClassCastException if the fragment at the current index is not a
        // BaseCloudFragment. For example, page 2 yields the OneDriveFragment's type.
        return (fragmentInfoList[currentItem].fragment as BaseCloudFragment).getCloudType()
    }
}
