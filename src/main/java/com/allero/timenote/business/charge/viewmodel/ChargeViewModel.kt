/*
 * Loads the product list and runs a WeChat payment for a chosen product, driven by actions sent to
 * dispatch. Each action starts a coroutine in viewModelScope that collects a ChargeRepo flow. The
 * last loaded list is kept in products, and results reach the screen as one-off events on
 * viewEvents. A successful payment updates the cached user's VIP type and expiry and saves the
 * user before the success event is sent.
 */
package com.allero.timenote.business.charge.viewmodel

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.allero.timenote.DispatcherApi
import com.allero.timenote.NoteApp
import com.allero.timenote.business.charge.action.ChargeAction
import com.allero.timenote.business.charge.bean.ProductInfo
import com.allero.timenote.business.charge.event.ChargeEvent
import com.allero.timenote.business.charge.network.ChargeRepo
import com.allero.timenote.business.login.UserManager
import com.allero.timenote.business.wechat.WechatManager
import com.allero.timenote.utils.ChannelUtil
import com.allero.wechatlogin.PayInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ChargeViewModel : ViewModel(), DispatcherApi<ChargeAction> {
    companion object {
        const val TAG = "ChargeViewModel"
        /**
         * Scopes the instance to the activity, so its fragments share the same products and event
         * stream.
         */
        fun getInstance(activity: FragmentActivity): ChargeViewModel {
            return ViewModelProvider(activity)[ChargeViewModel::class.java];
        }
    }

    var products: List<ProductInfo>? = null

    /**
     * There is no replay or buffer, so an event emitted while nothing collects is dropped, and
     * emit waits until every current collector has taken it.
     */
    private val _viewEvents: MutableSharedFlow<ChargeEvent> = MutableSharedFlow()

    val viewEvents: SharedFlow<ChargeEvent> = _viewEvents.asSharedFlow()


    override fun dispatch(action: ChargeAction) {

        when (action) {
            is ChargeAction.GetProductsAction -> {
                viewModelScope.launch {
                    // Each response with data replaces products and then notifies the screen; a
                    // response without data is skipped and sends no event.
                    ChargeRepo.getProducts().collect {
                        val data = it.data
                        if (data != null) {
                            products = data
                            _viewEvents.emit(ChargeEvent.GetProductsEvent(data))
                        }
                    }
                }
            }

            is ChargeAction.PayAction -> {
                // Without a logged-in user the pay action does nothing and emits no event.
                if (UserManager.getUser() == null) return
                // the open id is read before the order request is launched
                val wxOpenId = UserManager.getUser()!!.wxOpenId
                viewModelScope.launch {
                    ChargeRepo.getPayOrder(
                        wxOpenId = wxOpenId!!,
                        productId = action.product.id,
                        channel = ChannelUtil.getMeta(
                            NoteApp.instance,
                            "UMENG_CHANNEL"
                        )!!
                    ).collect() { response ->
                        if (response.data == null) return@collect
                        val it: PayInfo = response.data!!
                        // Copies the order fields into the map passed to WechatManager.pay, each
                        // converted with toString.
                        val payMap = mutableMapOf<String, Any>()
                        payMap["appId"] = it.appid.toString()
                        payMap["nonceStr"] = it.noncestr.toString()
                        payMap["partnerId"] = it.partnerid.toString()
                        payMap["sign"] = it.sign.toString()
                        payMap["prepayId"] = it.prepayid.toString()
                        payMap["timeStamp"] = it.timestamp.toString()
                        WechatManager.pay(payMap, success = {
                            viewModelScope.launch {
                                UserManager.getUser()?.vipType=action.product.vipType
                                // Expiry counts from now, not from any earlier expiry: with now at
                                // 1000 and product time 500, expiredTime becomes 1500.
                                UserManager.getUser()?.expiredTime=System.currentTimeMillis()+action.product.time
                                // The user is saved before PaySuccessEvent is emitted.
                                UserManager.save();
                                Log.d(TAG,"user = ${UserManager.getUser()}")
                                _viewEvents.emit(ChargeEvent.PaySuccessEvent)
                            }
                        }, failed = { errorCode, errorMsg ->
                            viewModelScope.launch {
                                _viewEvents.emit(ChargeEvent.PayFailedEvent(errorCode, errorMsg))
                            }
                        })
                    }
                }

            }
        }
    }

}
