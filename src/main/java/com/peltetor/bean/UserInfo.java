/*
 * Five private string fields; only nickname has a getter, so name, avatar, phone and email can be
 * set but not read back through this class.
 */
package com.peltetor.bean;

/**
 * 搜索热词（dictId、dictKey、dictValue、status、title）
 */
public class UserInfo {

    private String name;
    private String avatar;
    private String nickname;
    private String phone;
    private String email;

    public void setName(String name) { this.name = name; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setEmail(String email) { this.email = email; }
}
