package com.allero.timenote.model;

/**
 * Reply of CloudConfigV2Api: the cloud account, password and url stored for a user.
 */
public class CloudConfigRespV2 {
    private long userId;
    private String account;
    private String password;
    private String url;

    public long getUserId() { return userId; }
    public String getAccount() { return account; }
    public String getPassword() { return password; }
    public String getUrl() { return url; }
}
