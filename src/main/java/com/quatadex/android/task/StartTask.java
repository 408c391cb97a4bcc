package com.quatadex.android.task;

/**
 * A simple Runnable that executes the given ActionTask.
 */
class StartTask implements Runnable {

    final TaskRunner owner;
    final ActionTask action;

    StartTask(TaskRunner owner, ActionTask action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void run() {
        action.execute();
    }

}
