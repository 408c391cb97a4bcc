package com.quatadex.android.task;

/**
 * Work that a task runner starts.
 */
public interface ActionTask {

    /**
     * Takes no arguments and returns nothing, so any result must leave by other means.
     */
    void execute();
}
