package com.quatadex.android.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * The file's text from offset on, or "" when it cannot be read.
     */
    public static String readFile(File file, long offset) {
        try (FileInputStream in = new FileInputStream(file)) {
            // The offset counts bytes, not characters. Landing inside a multi-byte UTF-8 character
            // yields a replacement character.
            in.skip(offset);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
