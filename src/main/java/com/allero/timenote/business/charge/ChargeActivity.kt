/*
 * Shows the subscription screen, with a pager of four benefit pages, the lowest price and a button
 * that opens the purchase sheet. onCreate builds the views, starts collecting the view model's
 * events, then asks for products. A products event fills in the price text. A payment event sets
 * the activity result and closes the screen.
 */
package com.allero.timenote.business.charge

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.google.android.material.tabs.TabLayoutMediator
import com.allero.basework.BaseActivity
import com.allero.basework.util.AttrUtil
import com.allero.timenote.R
import com.allero.timenote.business.charge.action.ChargeAction
import com.allero.timenote.business.charge.adapter.ChargePageAdapter
import com.allero.timenote.business.charge.adapter.ChargeRightInfo
import com.allero.timenote.business.charge.bean.ProductInfo
import com.allero.timenote.business.charge.event.ChargeEvent
import com.allero.timenote.business.charge.fragment.ChargeBottomFragment
import com.allero.timenote.business.charge.viewmodel.ChargeViewModel
import com.allero.timenote.business.login.UserManager
import com.allero.timenote.databinding.ActivityChargeBinding

import kotlinx.coroutines.launch

class ChargeActivity : BaseActivity() {

    /**
     * Both lateinit fields are set at the start of onCreate, and reading either one before that
     * throws.
     */
    lateinit var binding: ActivityChargeBinding
    lateinit var viewModel: ChargeViewModel
    /**
     * Each entry pairs two string resources with an icon resource, in the order the pager shows
     * them.
     */
    private val rightList = listOf<ChargeRightInfo>(
        ChargeRightInfo(
            R.string.charge_right_vip,
            R.mipmap.ic_charge_right_vip,
            R.string.charge_right_vip_desc
        ),
        ChargeRightInfo(
            R.string.charge_right_cloud,
            R.mipmap.ic_charge_right_cloud,
            R.string.charge_right_cloud_desc
        ),
        ChargeRightInfo(
            R.string.charge_right_custom,
            R.mipmap.ic_charge_right_custom,
            R.string.charge_right_custom_desc
        ),
        ChargeRightInfo(
            R.string.charge_right_crossplatform,
            R.mipmap.ic_charge_right_crossplatform,
            R.string.charge_right_crossplatform_desc
        ),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargeBinding.inflate(layoutInflater)
        viewModel = ChargeViewModel.getInstance(this)
        setContentView(binding.root)
        initViewPager()
        binding.chargeBtn.setOnClickListener {
            ChargeBottomFragment().show(supportFragmentManager, "charge_dialog")
        }
        // Collection starts before GetProductsAction is dispatched, so the collector is already
        // subscribed when the product event arrives. lifecycleScope runs the launch at once on the
        // main thread, up to its first suspension.
        initEvents()
        viewModel.dispatch(ChargeAction.GetProductsAction)
        initBottomBtn()

    }

    private fun initBottomBtn() {
        val user = UserManager.getUser()
        // Only a signed-in VIP user changes the bottom area. For anyone else, the buy button and
        // the price text keep their layout defaults.
        if (user != null && user.isVip() ) {
            binding.chargeBtn.visibility = View.GONE
            binding.vipInfo.visibility = View.VISIBLE
            // The label is the app name followed directly by the user's VIP description, with no
            // separator.
            binding.vipInfo.text = getString(R.string.app_name) + user.getVipDesc()
            binding.subscribeTv.visibility = View.GONE
        }
    }

    private fun initEvents() {

        lifecycleScope.launch {
            viewModel.viewEvents.collect {
                if (it is ChargeEvent.GetProductsEvent) {
                    // Only the first product's price is shown.
                    fillSubscribeInfo(it.products[0])
                } else if(it is ChargeEvent.PaySuccessEvent){
                     // The result code tells the calling screen whether payment went through.
                     // finish follows so that the caller receives it.
                     setResult(Activity.RESULT_OK)
                     finish()
                }else if(it is ChargeEvent.PayFailedEvent){
                    setResult(Activity.RESULT_CANCELED)
                    // The toast appends the error code and message to the localized failure text,
                    // and it stays visible after finish closes the screen.
                    Toast.makeText(this@ChargeActivity,
                        getString(R.string.pay_failed)+" errorCode = ${it.errorCode} errorMsg = ${it.errorMsg}" ,
                        Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
    }

    fun fillSubscribeInfo(productInfo: ProductInfo) {
        // The lowest_price resource is a format string, and the product price fills its
        // placeholder.
        binding.subscribeTv.text =
            String.format(getString(R.string.lowest_price), productInfo.price)
    }

    private fun initViewPager() {
        val adapter = ChargePageAdapter(R.layout.item_charge)
        binding.viewPager.adapter = adapter
        // The pages are added after the adapter is attached to the pager, so notifyDataSetChanged
        // is needed to draw them.
        adapter.data.addAll(rightList)
        adapter.notifyDataSetChanged()
        // The mediator creates one tab per adapter page and keeps the selected tab and the pager
        // position in step.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, _ ->
            tab.text
        }.attach()
    }

    override fun getStateBarColor(): Int {
        // The status bar uses the view background colour read from the current theme.
        return AttrUtil.getColor(this, com.allero.theme.R.attr.color_view_background)
    }
}
