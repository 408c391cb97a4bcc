package com.quatadex.android.model;

import java.io.File;

/**
 * A file sent with a report, with an optional second file such as the drawing over a screenshot.
 */
public class FileAttachment {

    private final File file;
    private final File thumbnail;

    /**
     * thumbnail may be null when there is no second file. Neither field changes after
     * construction.
     */
    public FileAttachment(File file, File thumbnail) {
        this.file = file;
        this.thumbnail = thumbnail;
    }

    public File getFile() {
        return file;
    }

    public File getThumbnail() {
        return thumbnail;
    }
}
