package com.quatadex.android;

/**
 * What the host app handed to QuataDexApp.init, and the SDK's settings.
 */
public class Config {

    /**
     * appKey, channel and identifyName are fixed once built; feedbackDisabled and serverUrl can
     * still be changed.
     */
    public final String appKey;
    public final String channel;
    /** Whom the SDK identifies testers for, named in the can't-identify toast. */
    public final String identifyName;
    /** Reports without a description: the editor has no text tool. */
    public boolean feedbackDisabled;
    /** The SDK's server; the system property quatadex.server points it elsewhere. */
    public String serverUrl = System.getProperty("quatadex.server", "http://localhost:8080/sdk/");

    /**
     * Only this package can build a Config. QuataDexApp.init does so.
     */
    Config(String appKey, String channel, String identifyName) {
        this.appKey = appKey;
        this.channel = channel;
        this.identifyName = identifyName;
    }
}
