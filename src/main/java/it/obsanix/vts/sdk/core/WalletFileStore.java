package it.obsanix.vts.sdk.core;

import it.obsanix.vts.sdk.domain.enums.VtsObjectType;
import it.obsanix.vts.sdk.dto.server.server_info.VtsServerInfoDTO;
import it.obsanix.vts.sdk.internal.wallet.enums.VtsWalletFileType;
import it.obsanix.vts.sdk.serialization.XmlSerializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The SDK's wallet files, written in transactions: open, writeFile..., then commit (all files are
 * written) or rollback (none is). One transaction at a time; others wait in open. In file names,
 * ${ST} and ${SST} stand for the SDK's system type and subtype.
 */
public class WalletFileStore {

    public static final String SERVER_INFO = "serverInfo_${ST}_${SST}.xml";

    private final File root;
    private final int systemType;
    private final int systemSubtype;
    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Guarded by the lock. It is keyed by resolved file, so writing one file twice keeps the last
     * data; insertion order is the commit's write order.
     */
    private final Map<File, byte[]> pending = new LinkedHashMap<>();

    public WalletFileStore(File root, int systemType, int systemSubtype) {
        this.root = root;
        this.systemType = systemType;
        this.systemSubtype = systemSubtype;
    }

    /**
     * Blocks while another thread's transaction is open. Each open must end in commit or rollback
     * on the same thread, or every other thread waits here forever.
     */
    public void open() {
        lock.lock();
    }

    public void writeFile(String name, VtsWalletFileType fileType, VtsObjectType objectType, long objectId, byte[] data) {
        // Writes are accepted only between open and commit or rollback on this thread.
        if (!lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("writeFile outside a transaction");
        }
        pending.put(file(name, fileType, objectType, objectId), data);
    }

    public void commit() throws IOException {
        // Without an open transaction on this thread, commit does nothing.
        if (!lock.isHeldByCurrentThread()) {
            return;
        }
        try {
            for (Map.Entry<File, byte[]> entry : pending.entrySet()) {
                File target = entry.getKey();
                File parent = target.getParentFile();
                if (!parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("Could not create " + parent);
                }
                // each file is replaced whole: written aside, then renamed over the old one
                File temp = new File(parent, target.getName() + ".tmp");
                try (FileOutputStream out = new FileOutputStream(temp)) {
                    out.write(entry.getValue());
                }
                if (!temp.renameTo(target)) {
                    throw new IOException("Could not write " + target);
                }
            }
        } finally {
            // Even when a write fails, pending data is dropped and the lock released, so a
            // rollback after it has nothing to do.
            pending.clear();
            lock.unlock();
        }
    }

    public void rollback() {
        if (!lock.isHeldByCurrentThread()) {
            return;
        }
        pending.clear();
        lock.unlock();
    }

    /**
     * @return the file's data, as this thread's open transaction has written it, else as stored;
     * null when there is none
     */
    public byte[] readFile(String name, VtsWalletFileType fileType, VtsObjectType objectType, long objectId) {
        File file = file(name, fileType, objectType, objectId);
        // Pending data is visible only to the thread holding the lock; other threads read the
        // stored file.
        if (lock.isHeldByCurrentThread() && pending.containsKey(file)) {
            return pending.get(file);
        }
        try {
            return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** @return the stored server info, or an empty one */
    public VtsServerInfoDTO getServerInfo() {
        // The result is never null; an unreadable file is logged and read as empty.
        byte[] data = readFile(SERVER_INFO, VtsWalletFileType.GENERIC_FILE, VtsObjectType.NONE, 0L);
        if (data != null) {
            try {
                return XmlSerializer.parse(VtsServerInfoDTO.class, new String(data, StandardCharsets.UTF_8));
            } catch (Exception e) {
                VtsLog.e(e, "Stored server info is unreadable.");
            }
        }
        return new VtsServerInfoDTO();
    }

    private File file(String name, VtsWalletFileType fileType, VtsObjectType objectType, long objectId) {
        // With system type 3 and subtype 1, "serverInfo_${ST}_${SST}.xml" becomes
        // generic_file/serverInfo_3_1.xml under the root. Locale.ROOT keeps the directory name the
        // same in every device locale.
        String resolved = name.replace("${ST}", String.valueOf(systemType)).replace("${SST}", String.valueOf(systemSubtype));
        String prefix = objectType == VtsObjectType.NONE ? "" : objectType.name() + "_" + objectId + "_";
        return new File(new File(root, fileType.name().toLowerCase(java.util.Locale.ROOT)), prefix + resolved);
    }
}
