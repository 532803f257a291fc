package com.allero.timenote.api2;

import O000O0O00OOO0OOO0O0.O000O0O0O0O0OO0OOO0.O000O0O0O00OOO0OO0O;

import com.allero.timenote.model.CloudConfigRespV2;
import com.allero.timenote.model.PayLoad;

/**
 * Split-field variant. Both calls answer with CloudConfigRespV2.
 */
public interface CloudConfigV2Api {


    /**
     * Reads the stored config for userId.
     */
    @O000O0O00OOO0OOO0O0.O000O0O0O0O0OO0OOO0.O000O0O00OO0OOO0O0O_2("cloudControllerV2/getCloudConfig")
    O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0OOO0O0O_2<PayLoad<CloudConfigRespV2>>
    getCloudConfig(@O000O0O0O00OOO0OO0O("userId") long userId);

    /**
     * Stores account, password and url for userId. The reply has the same type that getCloudConfig
     * returns.
     */
    @O000O0O00OOO0OOO0O0.O000O0O0O0O0OO0OOO0.O000O0O00OO0OOO0O0O_2("cloudControllerV2/addCloudConfig")
    O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0OOO0O0O_2<PayLoad<CloudConfigRespV2>>
    addCloudConfig(@O000O0O0O00OOO0OO0O("userId") long userId,
                   @O000O0O0O00OOO0OO0O("account") String account,
                   @O000O0O0O00OOO0OO0O("password") String password,
                   @O000O0O0O00OOO0OO0O("url") String url);

}
