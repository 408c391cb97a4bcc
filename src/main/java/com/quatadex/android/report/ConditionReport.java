/*
 * Report in the condition group whose data is a JSON object parsed from the string given to the
 * constructor.
 */
package com.quatadex.android.report;

import com.quatadex.android.util.ReportModel.Types;

import org.json.JSONException;
import org.json.JSONObject;

public class ConditionReport extends BaseReport {

    private JSONObject conditionTree;

    /**
     *
     * @param conditionTreeJson the condition tree as a JSON string
     */
    public ConditionReport(String conditionTreeJson) {
        if (conditionTreeJson == null) {
            // Only null is rejected; a malformed string is accepted.
            throw new IllegalArgumentException("Condition tree must not be null");
        }

        try {
            conditionTree = new JSONObject(conditionTreeJson);
        } catch (JSONException exc) {
            // invalid JSON leaves the condition tree unset
        }
    }

    @Override
    public Types.Group getGroup() {
        return Types.Group.CONDITION;
    }

    @Override
    public JSONObject getData() {
        // Null when the constructor's string failed to parse.
        return conditionTree;
    }
}
