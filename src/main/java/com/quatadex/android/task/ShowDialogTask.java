package com.quatadex.android.task;

import com.quatadex.android.dialog.IdentifyDialog;
import com.quatadex.android.protocol.identity.Identity;

import java.util.List;

/**
 * Runnable that opens an IdentifyDialog with the given items; post it to the thread that may show
 * UI.
 */
class ShowDialogTask implements Runnable {

    final Host owner;
    final List<Identity> items;

    ShowDialogTask(Host owner, List<Identity> items) {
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
