/*
 * Shows eight feature cards in a list framed by a header and a footer, with a charge button that
 * opens a bottom payment sheet. onCreate fills the list, sets VIP visibility from the logged-in
 * user, starts collecting view model events and then requests products. Payment events end the
 * screen: success returns RESULT_OK and failure returns RESULT_CANCELED after a toast.
 */
package com.allero.timenote.business.charge

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.allero.basework.BaseActivity
import com.allero.timenote.R
import com.allero.timenote.business.charge.action.ChargeAction
import com.allero.timenote.business.charge.adapter.LightChaserAdapter
import com.allero.timenote.business.charge.adapter.LightChaserInfo
import com.allero.timenote.business.charge.bean.ProductInfo
import com.allero.timenote.business.charge.event.ChargeEvent
import com.allero.timenote.business.charge.fragment.ChargeBottomFragment
import com.allero.timenote.business.charge.viewmodel.ChargeViewModel
import com.allero.timenote.business.login.UserManager
import com.allero.timenote.databinding.ActivityLightChaserBinding
import com.allero.timenote.ext.getDividerItemDecoration
import kotlinx.coroutines.launch

class LightChaserActivity : BaseActivity() {

    lateinit var binding: ActivityLightChaserBinding
    lateinit var viewModel: ChargeViewModel

    /**
     * Fixed card data of a title, a description and an image resource; list order is display
     * order.
     */
    private val lightChasers = mutableListOf(
        LightChaserInfo(
            R.string.lc_title1, R.string.lc_desc1, R.mipmap.ic_lc_pic1,
        ),
        LightChaserInfo(
            R.string.lc_title2, R.string.lc_desc2, R.mipmap.ic_lc_pic2,
        ),
        LightChaserInfo(
            R.string.lc_title3, R.string.lc_desc3, R.mipmap.ic_lc_pic3,
        ),
        LightChaserInfo(
            R.string.lc_title4, R.string.lc_desc4, R.mipmap.ic_lc_pic4,
        ),
        LightChaserInfo(
            R.string.lc_title5, R.string.lc_desc5, R.mipmap.ic_lc_pic5,
        ),
        LightChaserInfo(
            R.string.lc_title6, R.string.lc_desc6, R.mipmap.ic_lc_pic6,
        ),
        LightChaserInfo(
            R.string.lc_title7, R.string.lc_desc7, R.mipmap.ic_lc_pic7,
        ),
        LightChaserInfo(
            R.string.lc_title8, R.string.lc_desc8, R.mipmap.ic_lc_pic8,
        ),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen draws behind translucent system bars, with the navigation bar fully
        // transparent.
        translucentState()
        window.navigationBarColor = Color.TRANSPARENT
        binding = ActivityLightChaserBinding.inflate(layoutInflater)
        viewModel = ChargeViewModel.getInstance(this)
        setContentView(binding.root)
        val adapter = LightChaserAdapter()
        binding.recyclerView.adapter = adapter
        // Dividers are added in both directions, so cards are separated horizontally and
        // vertically.
        binding.recyclerView.addItemDecoration(
            getDividerItemDecoration(
                this,
                R.drawable.light_chaser_horizantol_divider,
                RecyclerView.HORIZONTAL
            )
        )

        binding.recyclerView.addItemDecoration(
            getDividerItemDecoration(
                this,
                R.drawable.light_chaser_vertical_divider,
                RecyclerView.VERTICAL
            )
        )
        // Cards are added before the header and footer views, and one notifyDataSetChanged call
        // then renders the whole list.
        adapter.data.addAll(lightChasers)
        val header = View.inflate(this, R.layout.header_light_chaser, null)
        adapter.addHeaderView(header)
        val bottom = View.inflate(this, R.layout.footer_light_charser, null)
        adapter.addFooterView(bottom)
        adapter.notifyDataSetChanged()
        binding.run {
            chargeBtn.setOnClickListener {
                // Each click builds a new sheet, shown under the tag "charge_dialog".
                ChargeBottomFragment().show(supportFragmentManager, "charge_dialog")
            }
            // VIP info is only shown for a logged-in user
            if (UserManager.getUser() != null) {
                // A VIP sees the VIP description and no charge button, and a non-VIP sees the
                // reverse. With no user logged in, both views keep their layout defaults.
                val isVip = UserManager.getUser()!!.isVip()
                vipInfo.visibility = if (isVip) View.VISIBLE else View.GONE
                // The text is set even when vipInfo is hidden, and the description comes from
                // UserManager.userInfo rather than getUser().
                vipInfo.text = String.format(getString(R.string.vip_info_wrap), UserManager.userInfo!!.getVipDesc())
                chargeBtn.visibility = if (isVip) View.GONE else View.VISIBLE
            }
        }
        // Collection starts before products are requested, so it is already running when the
        // request is dispatched.
        initEvents()
        viewModel.dispatch(ChargeAction.GetProductsAction)
    }

    private fun initEvents() {
        lifecycleScope.launch {
            viewModel.viewEvents.collect {
                when (it) {
                    is ChargeEvent.GetProductsEvent -> {
                        // Only the first product in the list is passed on.
                        fillSubscribeInfo(it.products[0])
                    }

                    is ChargeEvent.PaySuccessEvent -> {
                        // RESULT_OK tells the launching screen that payment succeeded before this
                        // one closes.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    is ChargeEvent.PayFailedEvent -> {
                        // The result is set before finish so the caller receives the cancel, and
                        // the toast appends the error code and message to the failure text.
                        setResult(Activity.RESULT_CANCELED)
                        Toast.makeText(
                            this@LightChaserActivity,
                            getString(R.string.pay_failed) + " errorCode = " + it.errorCode + " errorMsg = " + it.errorMsg,
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                }
            }
        }
    }

    private fun fillSubscribeInfo(productInfo: ProductInfo) {
    }

    /**
     * These overrides have BaseActivity use transparent status and navigation bars and apply
     * neither light nor dark bar styling.
     */
    override fun isTransparent(): Boolean {
        return true
    }

    override fun getStateBarColor(): Int {
        return Color.TRANSPARENT
    }

    override fun getNavigationColor(): Int {
        return Color.TRANSPARENT
    }

    override fun isLightLightBar(): Boolean {
        return false
    }

    override fun isDarkLightBar(): Boolean {
        return false
    }

}
