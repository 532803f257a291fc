/*
 * Plain bean pairing a user id with a cloud configuration string. A new instance holds id 0 and a
 * null config until its setters are called.
 */
package com.allero.timenote.model;

public class CloudConfigResp {
    private long userId;
    private String cloudConfig;

    public CloudConfigResp() {
    }


    public String getCloudConfig() {
        return cloudConfig;
    }

    public long getUserId() {
        return userId;
    }

    public void setCloudConfig(String cloudConfig) {
        this.cloudConfig = cloudConfig;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
