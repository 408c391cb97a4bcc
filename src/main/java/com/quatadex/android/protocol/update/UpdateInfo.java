package com.quatadex.android.protocol.update;

/**
 * An update and the address it is downloaded from.
 */
public class UpdateInfo {

    public final UpdateResponse response;
    /**
     * Taken from the answer's "url" field in IdentifyResult.fetch.
     */
    public final String url;

    public UpdateInfo(UpdateResponse response, String url) {
        this.response = response;
        this.url = url;
    }
}
