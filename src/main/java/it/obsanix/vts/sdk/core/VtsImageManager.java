/*
 * Caches image files downloaded from URLs in one directory and names each file after its URL.
 * downloadImages fetches the images of the given VTokens that have no file yet. keep replaces the
 * set of URLs to retain, and flush deletes every file in the directory not named after one of
 * them, so keep must come before flush.
 */
package it.obsanix.vts.sdk.core;

import it.obsanix.vts.sdk.dto.domain.VtsVTokenInfoDTO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Cache of the VTokens' receipt images, one file per image URL. keep names the images the wallet
 * still uses; flush deletes the others.
 */
public class VtsImageManager {

    private final File directory;
    private final Set<String> kept = new HashSet<>();

    public VtsImageManager(File directory) {
        this.directory = directory;
    }

    public File imageFile(String imageURL) {
        // The name comes from the URL's hash in hex and its length: for "ab", hashCode 3105 is c21
        // in hex, giving c21_2.img.
        return new File(directory, Integer.toHexString(imageURL.hashCode()) + "_" + imageURL.length() + ".img");
    }

    public synchronized void keep(Collection<String> imageURLs) {
        // Replaces rather than adds, so an empty collection makes the next flush delete every
        // file.
        kept.clear();
        kept.addAll(imageURLs);
    }

    /** Downloads the images of the VTokens that are not cached yet; a failed one is tried next time. */
    public void downloadImages(Iterable<VtsVTokenInfoDTO> vTokens) {
        for (VtsVTokenInfoDTO vToken : vTokens) {
            String imageURL = vToken.getImageURL();
            // An existing file counts as cached, so a URL whose image changes is not fetched
            // again.
            if (imageURL == null || imageFile(imageURL).isFile()) {
                continue;
            }
            try {
                download(imageURL);
            } catch (IOException e) {
                VtsLog.e(e, "Could not download image " + imageURL);
            }
        }
    }

    private void download(String imageURL) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Could not create " + directory);
        }
        File target = imageFile(imageURL);
        // Writes to a .tmp file and then renames it, so a partly written image never carries the
        // final name that downloadImages checks for.
        File temp = new File(directory, target.getName() + ".tmp");
        HttpURLConnection http = (HttpURLConnection) new URL(it.lanrotor.core.network.ServerRedirectInterceptor.redirect(imageURL)).openConnection();
        try (InputStream in = http.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            http.disconnect();
        }
        if (!temp.renameTo(target)) {
            throw new IOException("Could not store " + target);
        }
    }

    /** Deletes the cached images that are not kept. */
    public synchronized void flush() {
        Set<String> keptFiles = new HashSet<>();
        for (String imageURL : kept) {
            keptFiles.add(imageFile(imageURL).getName());
        }
        // listFiles gives null when the directory is missing or unreadable, and then there is
        // nothing to delete.
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!keptFiles.contains(file.getName()) && !file.delete()) {
                VtsLog.i("Could not delete " + file);
            }
        }
    }
}
