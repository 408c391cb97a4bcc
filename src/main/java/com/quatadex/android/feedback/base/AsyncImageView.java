/*
 * An ImageView that loads its picture from a file path through an AsyncImageLoader bound to
 * itself.
 */
package com.quatadex.android.feedback.base;

import android.content.Context;
import android.widget.ImageView;

public class AsyncImageView extends ImageView {

    AsyncImageLoader loader;

    public AsyncImageView(Context context) {
        super(context);
        initLoader();
    }

    void initLoader() {
        // In the layout editor's preview no loader is created, so loader stays null there.
        if (!isInEditMode()) {
            this.loader = new AsyncImageLoader(this);
        }
    }

    public void loadImage(String path) {
        loader.load(path);
    }
}
