/*
 * Stand-in for the share SDK's store of a platform's signed-in user. Nobody signs in through the
 * stand-in, so it stays empty.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    private String userIcon = "";
    private String userId = "";
    private String userName = "";
    private String token = "";

    public String getUserIcon() { return userIcon; }
    public String getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getToken() { return token; }
}
