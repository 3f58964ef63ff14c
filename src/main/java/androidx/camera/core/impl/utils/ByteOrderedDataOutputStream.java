/*
 * Writes 16- and 32-bit values one byte at a time to the wrapped stream, low byte first or high
 * byte first depending on mByteOrder, which is read again on every call. Byte arrays go straight
 * to the wrapped stream without any reordering.
 */
package androidx.camera.core.impl.utils;

import androidx.annotation.RequiresApi;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

/** Writes shorts and ints in the configured byte order. */
@RequiresApi(21)
public final class ByteOrderedDataOutputStream extends FilterOutputStream {
    /**
     * Mutable, so later writes can switch order; any value other than the two orders makes
     * writeShort and writeInt write nothing.
     */
    public ByteOrder mByteOrder;
    /**
     * Same stream that was passed to the superclass. The array overrides write to it directly
     * instead of using FilterOutputStream's byte-by-byte array path.
     */
    public final OutputStream mOutputStream;

    @Override
    public final void write(byte[] bytes) throws IOException {
        this.mOutputStream.write(bytes);
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        this.mOutputStream.write(bytes, offset, length);
    }

    public ByteOrderedDataOutputStream(OutputStream stream, ByteOrder byteOrder) {
        super(stream);
        this.mOutputStream = stream;
        this.mByteOrder = byteOrder;
    }

    /**
     * Each write keeps only the low 8 bits of the shifted value. For 0x1234, little-endian writes
     * 0x34 then 0x12, and big-endian writes 0x12 then 0x34.
     */
    public final void writeShort(short val) throws IOException {
        if (this.mByteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.mOutputStream.write((val >>> 0) & 255);
            this.mOutputStream.write((val >>> 8) & 255);
        } else if (this.mByteOrder == ByteOrder.BIG_ENDIAN) {
            this.mOutputStream.write((val >>> 8) & 255);
            this.mOutputStream.write((val >>> 0) & 255);
        }
    }

    /**
     * For 0x11223344, little-endian writes 44 33 22 11 and big-endian writes 11 22 33 44. A
     * negative value works the same way, because the unsigned shift and the mask keep only the
     * wanted byte.
     */
    public final void writeInt(int val) throws IOException {
        if (this.mByteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.mOutputStream.write((val >>> 0) & 255);
            this.mOutputStream.write((val >>> 8) & 255);
            this.mOutputStream.write((val >>> 16) & 255);
            this.mOutputStream.write((val >>> 24) & 255);
        } else if (this.mByteOrder == ByteOrder.BIG_ENDIAN) {
            this.mOutputStream.write((val >>> 24) & 255);
            this.mOutputStream.write((val >>> 16) & 255);
            this.mOutputStream.write((val >>> 8) & 255);
            this.mOutputStream.write((val >>> 0) & 255);
        }
    }
}
