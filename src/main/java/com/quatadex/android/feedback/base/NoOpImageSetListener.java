/*
 * The default ImageSetListener of AsyncImageLoader; it keeps its owner and ignores every
 * notification.
 */
package com.quatadex.android.feedback.base;

class NoOpImageSetListener implements AsyncImageLoader.ImageSetListener {

    final AsyncImageLoader owner;

    NoOpImageSetListener(AsyncImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onImageSet() {

    }
}
