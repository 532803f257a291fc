package com.allero.timenote.api2;

import O000O0O00OOO0OOO0O0.O000O0O0O0O0OO0OOO0.O000O0O0O00OOO0OO0O;

import com.allero.timenote.model.PayLoad;
import com.allero.timenote.model.UserInfo;

/**
 * Account calls. Each returns a PayLoad wrapping the user's UserInfo.
 */
public interface UserApi {

    /**
     * Signs in with an openId plus its accessToken. Both are sent under the names shown.
     */
    @O000O0O00OOO0OOO0O0.O000O0O0O0O0OO0OOO0.O000O0O00OO0OOO0O0O_2("account/login")
    O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0OOO0O0O_2<PayLoad<UserInfo>> loginWithOpenId(@O000O0O0O00OOO0OO0O("openId") String openId, @O000O0O0O00OOO0OO0O("accessToken") String accessToken);

    /**
     * Updates the wechat info of the userId account from a code.
     */
    @O000O0O00OOO0OOO0O0.O000O0O0O0O0OO0OOO0.O000O0O00OO0OOO0O0O_2("account/updateWechatInfo")
    O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0OOO0O0O_2<PayLoad<UserInfo>> updateWechatInfo(@O000O0O0O00OOO0OO0O("userId") long userId, @O000O0O0O00OOO0OO0O("code") String code);

    /**
     * Signs in from a code alone, with no openId.
     */
    @O000O0O00OOO0OOO0O0.O000O0O0O0O0OO0OOO0.O000O0O00OO0OOO0O0O_2("account/loginByCode")
    O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0OOO0O0O_2<PayLoad<UserInfo>> loginByCode(@O000O0O0O00OOO0OO0O("code") String code);
}
