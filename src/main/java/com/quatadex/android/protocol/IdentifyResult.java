/*
 * Asks the SDK's server which testers and which update apply to this app's key, channel and
 * session. It turns the reply into a list of identities and an optional update. Network and
 * parsing errors, and a reply listing no tester, all end as IdentifyException, so a returned
 * result always holds at least one identity.
 */
package com.quatadex.android.protocol;

import com.quatadex.android.QuataDexApp;
import com.quatadex.android.protocol.identity.Identity;
import com.quatadex.android.protocol.update.UpdateInfo;
import com.quatadex.android.protocol.update.UpdateResponse;
import com.quatadex.android.util.ServerConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the SDK's server answers when a session starts: who may test this app, and a newer build
 * when there is one.
 */
public class IdentifyResult {

    private final List<Identity> identities = new ArrayList<Identity>();
    /**
     * Stays null when the reply has no update object.
     */
    private UpdateInfo update;

    /** Asks the SDK's server; it cannot identify anyone when it is out of reach or knows no tester. */
    public static IdentifyResult fetch() throws IdentifyException {
        JSONObject request = new JSONObject();
        JsonUtils.put(request, "key", QuataDexApp.config.appKey);
        JsonUtils.put(request, "channel", QuataDexApp.config.channel);
        JsonUtils.put(request, "session", QuataDexApp.session.getSessionKey());
        IdentifyResult result = new IdentifyResult();
        try {
            // Only the JSON body goes with this request, no files.
            JSONObject answer = ServerConnection.post("bootstrap", request, Collections.<File>emptyList());
            JSONArray identities = answer.optJSONArray("identities");
            // A missing identities array counts as empty and so ends in the no-tester exception;
            // one malformed entry aborts the whole fetch.
            for (int i = 0; identities != null && i < identities.length(); i++) {
                result.identities.add(Identity.fromJson(identities.getJSONObject(i)));
            }
            JSONObject update = answer.optJSONObject("update");
            if (update != null) {
                // Keeps the parsed update with its url, which is an empty string when absent.
                result.update = new UpdateInfo(UpdateResponse.fromJson(update), update.optString("url"));
            }
        } catch (IOException | JSONException e) {
            // Only the exception's text is kept, not the exception as a cause.
            throw new IdentifyException(e.toString());
        }
        if (result.identities.isEmpty()) {
            throw new IdentifyException("No tester for " + QuataDexApp.config.appKey);
        }
        return result;
    }

    public List<Identity> getIdentities() {
        return identities;
    }

    public UpdateInfo getUpdate() {
        return update;
    }

    public static class IdentifyException extends Exception {

        public IdentifyException(String message) {
            super(message);
        }
    }
}
