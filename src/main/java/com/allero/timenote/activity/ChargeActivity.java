/*
 * Lists purchasable products and buys one through WeChat Pay. onCreate binds the views, sets up
 * the toolbar and list, attaches the click handler and starts the product fetch. Fetched products
 * are appended to mDataList, which the adapter shares, and the list is then refreshed. A click
 * needs a logged-in user. It creates an order on the server and passes the returned payment info
 * to the pay manager. On success, the user's VIP type and expiry are updated in the session and
 * saved to preferences before the screen closes.
 */
package com.allero.timenote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allero.basework.BaseActivity;
import com.allero.basework.util.LogUtil;
import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.api.ApiClient;
import com.allero.timenote.error.ErrorConsumer;
import com.allero.timenote.R;
import com.allero.timenote.adapter.ChargeAdapter;
import com.allero.timenote.model.PayLoad;
import com.allero.timenote.model.ProductInfo;
import com.allero.timenote.util.ChannelUtil;
import com.allero.wechat.model.PayInfo;

import io.reactivex.functions.Consumer;

import payment.wechat.manager.WechatPayManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 充值页
 */
public class ChargeActivity extends BaseActivity {


    private static final String TAG = ChargeActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.welcome_tv)
    TextView welcomeTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.free_linlayout)
    LinearLayout freeLinlayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The adapter holds this same list, so items added here appear after notifyDataSetChanged, and
     * click positions index into it.
     */
    private List<ProductInfo> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        ButterKnife.bind(this);
        ToolbarHelper.setupToolbar(this, toolbar, getString(R.string.buy), R.drawable.ic_arrow_back_black_24dp);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The click handler and the fetch are set up only after the adapter exists, since both use
        // it.
        ChargeAdapter adapter = new ChargeAdapter(R.layout.item_charge, mDataList);
        recyclerView.setAdapter(adapter);
        setItemClickListener(adapter);
        fetchData(adapter);
    }

    private void setItemClickListener(ChargeAdapter adapter) {
        adapter.setOnItemClickListener((adapter1, view, i) -> handleItemClick(adapter1, view, i));
    }

    private void handleItemClick(BaseQuickAdapter adapter1, View view, int i) {
        // With no logged-in user there is no WeChat open id to order with, so the user is sent to
        // log in instead.
        if (AppSession.getInstance().userInfo == null) {
            Toast.makeText(this, R.string.please_login_first, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        ProductInfo product = mDataList.get(i);

        // The order carries the user's WeChat open id, the chosen product's id and the install
        // channel read under the UMENG_CHANNEL key, and any request error goes to ErrorConsumer.
        ApiClient.getInstance().createOrder(AppSession.getInstance().userInfo.getWxOpenId(), product.getId(), ChannelUtil.getChannel(this, "UMENG_CHANNEL"))
                .subscribe(new Consumer<PayLoad<PayInfo>>() {
                    @Override
                    public void accept(PayLoad<PayInfo> payInfoPayLoad) throws Exception {
                        WechatPayManager.getInstance().pay(payInfoPayLoad.data, new WechatPayManager.PayCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean result) {
                                LogUtil.log(TAG, "PAY STATUS = " + result);
                                // Only a true result changes membership; false leaves the screen
                                // open and nothing updated.
                                if (result) {
                                    AppSession.getInstance().userInfo.setVipType(product.getVipType());
                                    // Expiry is the current clock plus the product's time, so a
                                    // time of 2592000000 ms ends the membership thirty days from
                                    // now.
                                    AppSession.getInstance().userInfo.setExpiredTime(System.currentTimeMillis() + product.getTime());
                                    // The updated user is serialized with the API client's Gson
                                    // and stored under key_user, so the new VIP state outlives the
                                    // in-memory session.
                                    PreferenceHelper.putString(ChargeActivity.this, "key_user", ApiClient.getInstance().getGson().toJson(AppSession.getInstance().userInfo));
                                    finish();
                                }
                            }

                            @Override
                            public void onFailed(int errorCode, String msg) {

                            }
                        });
                    }
                }, new ErrorConsumer());
    }

    private void fetchData(ChargeAdapter adapter) {
        // Products load asynchronously; the list stays empty until onProductsLoaded runs.
        ApiClient.getInstance().fetchProducts().subscribe(payLoad -> onProductsLoaded(adapter, payLoad), new ErrorConsumer());
    }

    private void onProductsLoaded(ChargeAdapter adapter, PayLoad payLoad) {
        // The raw PayLoad's data is cast to a collection and appended, not swapped in, so each
        // load adds to what is already listed.
        mDataList.addAll((Collection) payLoad.data);
        adapter.notifyDataSetChanged();
    }

}
