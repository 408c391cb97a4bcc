/*
 * Session state: session key, initial condition, bootstrap, test cycle and user, loadable from a
 * JSON file. fromFile falls back to a default session with a freshly generated local key when the
 * file content is empty or not valid JSON, so callers always get an instance. Keys made by
 * createLocalSessionKey carry a prefix that isLocal checks. setSessionKey refuses empty keys, and
 * equals and hashCode cover all five fields.
 */
package com.quatadex.android.model;

import android.text.TextUtils;

import com.quatadex.android.log.AppLog;
import com.quatadex.android.protocol.model.Bootstrap;
import com.quatadex.android.testcycle.TestCycle;
import com.quatadex.android.util.FileUtils;
import com.quatadex.android.util.IdGenerator;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionInfo {
    private static final String TAG = SessionInfo.class.getSimpleName();
    /**
     * The single constructor overwrites these initialisers, so a null passed in stays null rather
     * than falling back to these defaults.
     */
    private String initialCondition = "";

    private String sessionKey;
    private Bootstrap bootstrap = Bootstrap.empty();
    private String user = "";
    private TestCycle testCycle = TestCycle.empty();

    public SessionInfo(String initialCondition, String sessionKey, Bootstrap bootstrap, TestCycle testCycle, String user) {
        this.initialCondition = initialCondition;
        this.sessionKey = sessionKey;
        this.bootstrap = bootstrap;
        this.testCycle = testCycle;
        this.user = user;
    }

    public static SessionInfo fromFile(File file) {
        SessionInfo sessionInfo;
        String content = FileUtils.readFile(file, 0L);
        // TextUtils.isEmpty treats null and "" alike, so either result from the read produces the
        // default session.
        if (TextUtils.isEmpty(content)) {
            sessionInfo = createDefault();
        } else {
            try {
                sessionInfo = SessionInfo.fromJson(new JSONObject(content));
            } catch (JSONException e) {
                // Malformed JSON is caught and replaced by a default session with a new local key;
                // the file's content is not used.
                sessionInfo = createDefault();
            }
        }
        return sessionInfo;
    }

    public static SessionInfo fromJson(JSONObject object) {
        // optString returns "" for absent keys, so a missing initialCondition or sessionKey
        // becomes an empty string. This path does not go through setSessionKey, so an empty key is
        // kept as is.
        String initialCondition = object.optString("initialCondition");
        String sessionKey = object.optString("sessionKey");
        // optJSONObject gives null for a missing or non-object value, and that null is passed on
        // to Bootstrap.fromJson and TestCycle.fromJson.
        Bootstrap bootstrap = Bootstrap.fromJson(object.optJSONObject("bootstrap"));
        TestCycle testCycle = TestCycle.fromJson(object.optJSONObject("testCycle"));
        String user = object.optString("user", "");
        return new SessionInfo(initialCondition, sessionKey, bootstrap, testCycle, user);
    }

    public static String createLocalSessionKey() {
        // The $local$ prefix is what isLocal looks for.
        return "$local$" + IdGenerator.generate();
    }

    private static SessionInfo createDefault() {
        return new SessionInfo("", createLocalSessionKey(), Bootstrap.empty(), TestCycle.empty(), "");
    }

    public void setTestCycle(TestCycle testCycle) {
        this.testCycle = testCycle;
    }

    public void setSessionKey(String sessionKey) {
        // An empty or null key is logged and ignored, so the previous key stays in place.
        if (TextUtils.isEmpty(sessionKey)) {
            AppLog.error(TAG, "Cannot set session key to empty one");
        } else {
            this.sessionKey = sessionKey;
        }
    }

    public boolean isLocal() {
        // Requires a non-null sessionKey; the constructor stores whatever it receives.
        return sessionKey.startsWith("$local$");
    }

    public String getInitialCondition() {
        return initialCondition;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public Bootstrap getBootstrap() {
        return bootstrap;
    }

    public TestCycle getTestCycle() {
        return testCycle;
    }

    public String getUser() {
        return user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SessionInfo that = (SessionInfo) o;

        // Null-safe field-by-field comparison. It must stay in step with hashCode, which combines
        // the same five fields.
        if (bootstrap != null ? !bootstrap.equals(that.bootstrap) : that.bootstrap != null) return false;
        if (initialCondition != null ? !initialCondition.equals(that.initialCondition) : that.initialCondition != null)
            return false;
        if (sessionKey != null ? !sessionKey.equals(that.sessionKey) : that.sessionKey != null)
            return false;
        if (testCycle != null ? !testCycle.equals(that.testCycle) : that.testCycle != null) return false;
        return !(user != null ? !user.equals(that.user) : that.user != null);

    }

    @Override
    public int hashCode() {
        // Multiplies by 31 at each step. The field order differs from equals, which is fine
        // because both cover the same set of fields.
        int result = initialCondition != null ? initialCondition.hashCode() : 0;
        result = 31 * result + (testCycle != null ? testCycle.hashCode() : 0);
        result = 31 * result + (sessionKey != null ? sessionKey.hashCode() : 0);
        result = 31 * result + (bootstrap != null ? bootstrap.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SessionInfo{" +
                "initialCondition='" + initialCondition + '\'' +
                ", testCycle=" + testCycle +
                ", sessionKey='" + sessionKey + '\'' +
                ", bootstrap=" + bootstrap +
                ", user='" + user + '\'' +
                '}';
    }
}
