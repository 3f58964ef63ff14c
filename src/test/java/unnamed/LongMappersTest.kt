/*
 * Checks that toHexString writes a Long as lowercase hex with no prefix or leading zeros, and
 * writes a negative value as its 64-bit two's-complement pattern.
 */
package unnamed

import com.google.common.truth.Truth.assertThat
import it.lanrotor.core.mappers.toHexString
import org.junit.Test

class LongMappersTest{

    @Test
    fun toHexString10LTest(){
        val value: Long = 10
        // 10 becomes "a", which shows the digits are lowercase.
        assertThat("a").isEqualTo(value.toHexString())
    }

    @Test
    fun toHexString280531672385987482LTest(){
        val value: Long = 280531672385987482
        assertThat("3e4a611d8d0239a").isEqualTo(value.toHexString())
    }

    @Test
    fun toHexStringOLTest(){
        val value: Long = 0
        // Zero gives "0", not an empty string.
        assertThat("0").isEqualTo(value.toHexString())
    }

    @Test
    fun toHexStringMAXLTest(){
        val value: Long = Long.MAX_VALUE
        assertThat("7fffffffffffffff").isEqualTo(value.toHexString())
    }

    @Test
    fun toHexStringMINLTest(){
        val value: Long = Long.MIN_VALUE
        // Long.MIN_VALUE has only the sign bit set, giving 8 followed by fifteen zeros.
        assertThat("8000000000000000").isEqualTo(value.toHexString())
    }

    @Test
    fun toHexStringNeg20LTest(){
        val value: Long = -20
        // -20 is read as 2^64 - 20: ffffffffffffffff minus 0x13 leaves ffffffffffffffec.
        assertThat("ffffffffffffffec").isEqualTo(value.toHexString())
    }
}
