package com.allero.timenote.api2;

import O000O0O00OOO0OOO0O0.O000O0O0O0O0OO0OOO0.O000O0O0O00OOO0OO0O;

import com.allero.timenote.model.CloudConfigResp;
import com.allero.timenote.model.PayLoad;

/**
 * Cloud config under the cloudController paths. CloudConfigV2Api has its own paths with separate
 * fields.
 */
public interface CloudConfigApi {


    /**
     * The config comes back as a raw string inside PayLoad, not as a parsed object.
     */
    @O000O0O00OOO0OOO0O0.O000O0O0O0O0OO0OOO0.O000O0O00OO0OOO0O0O_2("cloudController/getCloudConfig")
    O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0OOO0O0O_2<PayLoad<String>>
    getCloudConfig(@O000O0O0O00OOO0OO0O("userId") long userId);

    /**
     * Sends the whole config for userId as one string.
     */
    @O000O0O00OOO0OOO0O0.O000O0O0O0O0OO0OOO0.O000O0O00OO0OOO0O0O_2("cloudController/addCloudConfig")
    O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0OOO0O0O_2<PayLoad<CloudConfigResp>>
    addCloudConfig(@O000O0O0O00OOO0OO0O("userId") long userId, @O000O0O0O00OOO0OO0O("cloudConfig") String cloudConfig);

}
