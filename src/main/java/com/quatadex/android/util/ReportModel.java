package com.quatadex.android.util;

/**
 * What a report is: its group and type as the server names them.
 */
public class ReportModel {

    public static class Types {

        public enum Group {
            ISSUE("issue"), CONDITION("condition");

            /**
             * The server's spelling of the group; name() of the constant is a different string.
             */
            public final String value;

            Group(String value) {
                this.value = value;
            }
        }

        public enum Type {
            FEEDBACK, SCREENSHOT
        }
    }
}
