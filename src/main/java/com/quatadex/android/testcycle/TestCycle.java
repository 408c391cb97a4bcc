/*
 * Wraps the test cycle JSON from the server; a null value becomes an empty object, and equality
 * and hashing use the serialized text.
 */
package com.quatadex.android.testcycle;

import org.json.JSONObject;

/**
 * The test cycle a session belongs to, as the SDK's server describes it.
 */
public class TestCycle {

    private final JSONObject json;

    private TestCycle(JSONObject json) {
        this.json = json;
    }

    public static TestCycle empty() {
        return new TestCycle(new JSONObject());
    }

    public static TestCycle fromJson(JSONObject json) {
        return json == null ? empty() : new TestCycle(json);
    }

    @Override
    public boolean equals(Object o) {
        // Two cycles are equal only when their JSON prints identically, key order included.
        return o instanceof TestCycle && json.toString().equals(((TestCycle) o).json.toString());
    }

    @Override
    public int hashCode() {
        return json.toString().hashCode();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
