package com.quatadex.android.task;

import com.quatadex.android.dialog.IdentifyDialog;

import java.util.List;

/**
 * Runnable that opens an IdentifyDialog with the given items; post it to the thread that may show
 * UI.
 */
class ShowDialogTask implements Runnable {

    final Host owner;
    final List items;

    ShowDialogTask(Host owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        // The dialog gets the application context of the owner's activity, not the activity
        // itself. With no activity on screen nobody is asked.
        if (owner.getActivity() != null) {
            new IdentifyDialog(owner.getActivity().getApplicationContext(), items).show();
        }
    }

}
