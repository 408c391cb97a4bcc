package com.quatadex.android.m;

/**
 * Work that a task runner starts.
 */
public interface ActionTask {

    void execute();
}
