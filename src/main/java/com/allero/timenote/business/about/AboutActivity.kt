/*
 * Shows the about screen: the installed version name, a list of contributors grouped under section
 * titles, a privacy text with links, and update checks. onCreate creates the binding and the view
 * model first, because every init step reads them. Collection of the view model's viewEvents is
 * launched before the start-up CheckUpdateAction is dispatched, so the collector is already
 * running when that action is sent. The check-update button only dispatches
 * ShowUpdateDialogAction. The resulting event opens an update dialog or shows a toast, depending
 * on a version comparison.
 */
package com.allero.timenote.business.about

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.allero.basework.BaseActivity
import com.allero.timenote.R
import com.allero.timenote.business.about.action.AboutAction
import com.allero.timenote.business.about.adapter.Author
import com.allero.timenote.business.about.adapter.AuthorAdapter
import com.allero.timenote.business.about.adapter.AuthorWrap
import com.allero.timenote.business.about.adapter.TitleInfo
import com.allero.timenote.business.about.dialog.ShowUpdateDialogFragment
import com.allero.timenote.business.about.event.AboutEvent
import com.allero.timenote.business.about.viewmodel.AboutViewModel
import com.allero.timenote.databinding.ActivityAboutBinding
import com.allero.timenote.ext.getDividerItemDecoration
import com.allero.timenote.utils.PackageUtil
import kotlinx.coroutines.launch

class AboutActivity : BaseActivity() {
    /**
     * Both fields are assigned at the top of onCreate. Reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAboutBinding
    lateinit var viewModel: AboutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        viewModel = AboutViewModel.getInstance(this)
        // This text stays on screen unless initVersion is called, which overwrites it with the
        // versionName read from PackageManager.
        binding.versionNameTv.text = PackageUtil.versionName
        setContentView(binding.root)
        // initEvents must stay ahead of initActions. Otherwise the start-up update check could be
        // dispatched before anything is collecting its events.
        initEvents()
        initActions()
        initRecyclerView()
        initClick()
        initPrivacy()
    }

    private fun initPrivacy() {

        // Html.fromHtml turns the markup in the string resource into spans. With
        // LinkMovementMethod set on the next line, link spans in that text respond to taps.
        binding.userLicenseTv.text = Html.fromHtml(this.resources.getString(R.string.about_privacy_des))
        binding.userLicenseTv.movementMethod = LinkMovementMethod.getInstance()


    }

    private fun initClick() {
        binding.checkUpdate.setOnClickListener {
            // The click has no direct visible effect. The dialog or toast comes back as an event
            // through viewEvents and is handled in initEvents.
            viewModel.dispatch(AboutAction.ShowUpdateDialogAction)
        }
    }

    private fun initRecyclerView() {

        // Insertion order is display order. Each TitleInfo heads the Author rows
        // that follow it until the next TitleInfo.
        val authorAdapter = AuthorAdapter()
        // This title uses literal text instead of string resources, and it passes false as the
        // third argument where the later titles pass true.
        TitleInfo("开发", "/Developer", false).run {
            authorAdapter.data.add(AuthorWrap(AuthorWrap.TitleType, this))
        }
        Author(R.mipmap.ic_about_author_eavawu, getString(R.string.eava_wu)).run {
            authorAdapter.data.add(AuthorWrap(AuthorWrap.AuthorType, this))
        }

        Author(R.mipmap.ic_about_author_endureblaze, getString(R.string.endureblaze)).run {
            authorAdapter.data.add(AuthorWrap(AuthorWrap.AuthorType, this))
        }

        Author(R.mipmap.ic_about_author_xkeyc, getString(R.string.xkeyc)).run {
            authorAdapter.data.add(AuthorWrap(AuthorWrap.AuthorType, this))
        }

        Author(R.mipmap.ic_about_author_xiaohuihui, getString(R.string.xiaohuihui)).run {
            authorAdapter.data.add(AuthorWrap(AuthorWrap.AuthorType, this))
        }

        Author(R.mipmap.ic_about_author_heyan, getString(R.string.heyan)).run {
            authorAdapter.data.add(AuthorWrap(AuthorWrap.AuthorType, this))
        }

        TitleInfo(getString(R.string.product_and_design), getString(R.string.designer), true).run {
            authorAdapter.data.add(AuthorWrap(AuthorWrap.TitleType, this))
        }
        Author(R.mipmap.ic_about_author_lemo, getString(R.string.lemo)).run {
            authorAdapter.data.add(AuthorWrap(AuthorWrap.AuthorType, this))
        }
        TitleInfo(getString(R.string.artist), getString(R.string.artist_eng), true).run {
            authorAdapter.data.add(AuthorWrap(AuthorWrap.TitleType, this))
        }

        Author(R.mipmap.ic_about_author_cottondog, getString(R.string.cotton_dog)).run {
            authorAdapter.data.add(AuthorWrap(AuthorWrap.AuthorType, this))
        }
        Author(R.mipmap.ic_author_shidie, getString(R.string.shidie)).run {
            authorAdapter.data.add(AuthorWrap(AuthorWrap.AuthorType, this))
        }
        TitleInfo(getString(R.string.operator), getString(R.string.operator_eng), true).run {
            authorAdapter.data.add(AuthorWrap(AuthorWrap.TitleType, this))
        }
        Author(R.mipmap.ic_about_author_fantuan, getString(R.string.fantuan)).run {
            authorAdapter.data.add(AuthorWrap(AuthorWrap.AuthorType, this))
        }

        //init recyclerview
        val recyclerViewDivider = getDividerItemDecoration(this, R.drawable.recyclerview_author_divider,
                DividerItemDecoration.VERTICAL)
        // Every row is added to authorAdapter.data before the adapter is attached, so the first
        // layout already shows the complete list with dividers between rows.
        binding.recyclerview.addItemDecoration(recyclerViewDivider)
        binding.recyclerview.adapter = authorAdapter
        //refresh
        binding.recyclerview.adapter?.notifyDataSetChanged()
    }

    private fun initActions() {
        // Runs on every onCreate, so a recreated activity, for example after a rotation, checks
        // for updates again.
        lifecycleScope.launch {
            viewModel.dispatch(AboutAction.CheckUpdateAction)
        }
    }

    private fun initEvents() {
        lifecycleScope.launch {
            // collect suspends for as long as lifecycleScope is active, so this coroutine handles
            // events one at a time, in arrival order, until the activity is destroyed.
            viewModel.viewEvents.collect {
                when (it) {
                    is AboutEvent.CheckUpdateEventFailed -> {
                        Toast.makeText(this@AboutActivity,
                                getString(R.string.check_update_failed),
                                Toast.LENGTH_SHORT).show()
                    }
                    is AboutEvent.ShowUpdateDialogEvent -> {
                        // The dialog opens only when the offered version is newer than the installed
                        // one.
                        if (it.updateInfo.version > PackageUtil.version) {
                            // The dialog receives the whole update info from the event and is
                            // registered in supportFragmentManager under the tag "update".
                            ShowUpdateDialogFragment.newInstance(it.updateInfo)
                                    .show(supportFragmentManager, "update")
                        } else {
                            // Reached when the offered version is equal to or lower than the
                            // installed one, for example offered 12 against installed 12.
                            Toast.makeText(this@AboutActivity,
                                    getString(R.string.m8_already_latest_version),
                                    Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * onCreate does not call this. getPackageInfo throws NameNotFoundException when the package
     * cannot be found, and the annotation declares that exception for Java callers.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun initVersion() {
        binding.versionNameTv.text = packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun isTransparent() = true;

    /**
     * The navigation bar and the status bar both use the theme module's view background color, so
     * the system bars match the screen background.
     */
    override fun getNavigationColor() = getColor(com.allero.theme.R.color.color_view_background)

    override fun getStateBarColor() = getColor(com.allero.theme.R.color.color_view_background)
}
