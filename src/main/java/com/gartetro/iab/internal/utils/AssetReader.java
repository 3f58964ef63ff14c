package com.gartetro.iab.internal.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads text from the app's assets or raw resources; a file that cannot be read gives "".
 */
public class AssetReader {

    private final Context context;

    public AssetReader(Context context) {
        this.context = context;
    }

    /** @param fileName path of a file in the app's assets */
    public String loadFile(String fileName) {
        try {
            return read(context.getAssets().open(fileName));
        } catch (IOException e) {
            return "";
        }
    }

    public String loadRawResource(int resourceId) {
        try {
            return read(context.getResources().openRawResource(resourceId));
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // All bytes are collected before decoding, so a multi-byte UTF-8 character split
            // across two buffers stays intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Closes the stream even when reading fails. The stream was opened by the caller.
            in.close();
        }
    }
}
