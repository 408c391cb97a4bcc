/*
 * Sends one multipart/form-data POST to the configured server and parses the reply. The first part
 * is named json and holds the serialized object. Each file follows as its own part, named file0,
 * file1 and so on, and the reply body is parsed as a JSON object.
 */
package com.quatadex.android.util;

import com.quatadex.android.QuataDexApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Talks to the SDK's server (QuataDexApp.config.serverUrl): a JSON part, files after it.
 */
public class ServerConnection {

    public static JSONObject post(String path, JSONObject json, List<File> files) throws IOException, JSONException {
        // The nanosecond clock makes the boundary unlikely to match any bytes in the payload.
        String boundary = "quatadex" + System.nanoTime();
        HttpURLConnection connection = (HttpURLConnection) new URL(QuataDexApp.config.serverUrl + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = connection.getOutputStream()) {
            part(out, boundary, "json", null, json.toString().getBytes(StandardCharsets.UTF_8));
            // Each file is read fully into memory. With an empty list only the json part is sent;
            // with two files the parts are named file0 and file1.
            for (int i = 0; i < files.size(); i++) {
                try (InputStream in = new FileInputStream(files.get(i))) {
                    part(out, boundary, "file" + i, files.get(i).getName(), in.readAllBytes());
                }
            }
            // The closing boundary carries two trailing dashes, which ends the multipart body.
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // For error statuses HttpURLConnection throws IOException here; a body that is not a JSON
        // object throws JSONException.
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static void part(OutputStream out, String boundary, String name, String fileName, byte[] content) throws IOException {
        // The part header ends with a blank line before the content, and only file parts get a
        // filename attribute.
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\""
                + (fileName == null ? "" : "; filename=\"" + fileName + "\"") + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(content);
        out.write("\r\n".getBytes(StandardCharsets.UTF_8));
    }
}
