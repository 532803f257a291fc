package com.allero.timenote.api2;

import O000O0O00OOO0OOO0O0.O000O0O0O0O0OO0OOO0.O000O0O0O00OOO0OO0O;

import com.allero.timenote.model.PayLoad;
import com.allero.wechat.model.PayInfo;

public interface PayApi {

    /**
     * Requests a wechat order for one product on behalf of openId, with channel sent alongside.
     * The answer is a PayInfo from the wechat module.
     */
    @O000O0O00OOO0OOO0O0.O000O0O0O0O0OO0OOO0.O000O0O00OO0OOO0O0O_2("pay/getWechatOrderWithChannel")
    O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0OOO0O0O_2<PayLoad<PayInfo>> getWechatOrderWithChannel(@O000O0O0O00OOO0OO0O("openId") String openId,
                                                                                                             @O000O0O0O00OOO0OO0O("productId") long productId,
                                                                                                             @O000O0O0O00OOO0OO0O("channel") String channel);

}
