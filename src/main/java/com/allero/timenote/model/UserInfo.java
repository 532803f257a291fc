/*
 * Mutable bean for a user's profile and membership: avatar, nickname, an open id string, user id,
 * registration time, expiry time and a membership level taken from the constants below. Each field
 * is read and written only through its own getter and setter, and nothing is validated.
 */
package com.allero.timenote.model;

public class UserInfo {
    /**
     * Allowed values for vipType. A new instance has vipType 0, which equals NORMAL.
     */
    public final static int NORMAL = 0;
    public final static int MONTH_VIP = 1;
    public final static int SEASON_VIP = 2;
    public final static int YEAR_VIP = 3;
    public final static int FOREVER_VIP = 4;

    private String avatarUrl;
    private int vipType;
    private String nickname;
    private long expiredTime;
    private String wxOpenId;
    /**
     * These two are boxed, so they stay null until set, while the primitive expiredTime defaults
     * to 0.
     */
    private Long userId;
    private Long registerTime;

    public UserInfo() {
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public String getNickname() {
        return nickname;
    }

    public Long getRegisterTime() {
        return registerTime;
    }

    public Long getUserId() {
        return userId;
    }

    public int getVipType() {
        return vipType;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }


    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }


    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRegisterTime(Long registerTime) {
        this.registerTime = registerTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }


    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    /**
     * Leaves out vipType and userId, and prints unset strings as the text null.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "avatarUrl='" + avatarUrl + '\'' +
                ", nickname='" + nickname + '\'' +
                ", wxOpenId='" + wxOpenId + '\'' +
                ", registerTime=" + registerTime +
                ", expiredTime=" + expiredTime +
                '}';
    }
}
