/*
 * Gathers unrelated static helpers: view-state mapping, argument checks, UTF-16 surrogate
 * encoding, decoding and tests, stream copying, little-endian packing, signed and unsigned array
 * conversion, duration packing, and coroutine cancellation and exception routing. No state is
 * shared; every function works only on its arguments and what they reach. Several functions pair
 * up as inverses: toChars with codePointAt, with isSurrogatePairAt as the check before
 * codePointAt. readLittleEndian pairs with writeLittleEndian, and each shortsToBytes form pairs
 * with its bytesToShorts counterpart for values 0 to 255.
 */
package app.utils

import android.view.View

import androidx.fragment.app.j1_2
import androidx.lifecycle.q0_2
import androidx.lifecycle.r_2

import coroutines.CoroutineJob
import coroutines.ExceptionHandler
import coroutines.ExceptionHandlerKey
import coroutines.JobState
import durations.ScaleConversion
import durations.TimeScale
import errors.Throwables
import jobs.JobKeys
import loading.LifecycleLoaderManager
import parsing.CodePoint
import parsing.CodePointBuffer
import queries.QueryFilter
import ranges.LongProgressionBase
import ranges.LongSpan
import requests.QueryRequest
import scenes.Scene
import shapes.Bounds
import strings.TextJoin
import vectors.Vector3

import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

import kotlin.coroutines.CoroutineContext

abstract class GeneralUtils {

    companion object {

        // A fully transparent but visible view counts as invisible.
        @JvmStatic
        fun View.asOperationState(): j1_2 {
            val transparent = alpha == 0.0f
            var state = j1_2.INVISIBLE
            // The when is skipped only for a transparent VISIBLE view, which stays INVISIBLE; a
            // transparent GONE view still maps to GONE.
            if (!transparent || visibility != View.VISIBLE) {
                when (val currentVisibility = visibility) {
                    View.VISIBLE -> state = j1_2.VISIBLE
                    View.INVISIBLE -> {}
                    View.GONE -> state = j1_2.GONE
                    else -> throw IllegalArgumentException(TextJoin.join("Unknown visibility ", currentVisibility))
                }
            }
            return state
        }

        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            // Zero and negative levels are rejected; 1 is the smallest accepted value.
            if (parallelism < 1) {
                val message = TextJoin.join("Expected positive parallelism level, but got ", parallelism)
                throw IllegalArgumentException(message)
            }
        }

        // Encodes a code point as one char or as a surrogate pair.
        @JvmStatic
        fun toChars(codePoint: Int): CharArray {
            // Code points below 65536 fit in one UTF-16 unit. Above that, for example 128512:
            // offset 62976, high 62976 / 1024 = 61 + 55296 = 55357, low 62976 % 1024 = 512 + 56320
            // = 56832.
            if (codePoint < 65536) {
                return charArrayOf(codePoint.toChar())
            }
            val offset = codePoint - 65536
            return charArrayOf((offset / 1024 + 55296).toChar(), (offset % 1024 + 56320).toChar())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun FileInputStream.copyStreamTo(out: OutputStream) {
            val buffer = ByteArray(8192)
            // A read of -1 ends the loop and a read of 0 writes nothing. Neither stream is closed
            // or flushed here, so the caller keeps ownership of both.
            var count = read(buffer)
            while (count >= 0) {
                out.write(buffer, 0, count)
                count = read(buffer)
            }
        }

        @JvmStatic
        fun queryVerticalOffset(scene: Scene): Vector3 {
            val result = scene.query(QueryRequest(QueryFilter(1, Bounds(0.0f, 0.0f, 32760.0f, 1.0E6f))))
            // Status 3 yields the zero vector; any other status puts the hit location's offset
            // into y, with x and z left at 0.
            return if (result.status == 3) {
                Vector3(0.0f, 0.0f, 0.0f)
            } else {
                Vector3(0.0f, result.hit.location.offset, 0.0f)
            }
        }

        @JvmStatic
        fun ensureActive(context: CoroutineContext) {
            // With no job in the context nothing is checked. A job that is not running makes this
            // call throw its cancellation cause. The cast to JobState throws ClassCastException if
            // the job is not one.
            val job = context[JobKeys.JOB] as CoroutineJob?
            if (job != null && !job.isRunning()) {
                throw (job as JobState).cancellationCause()
            }
        }

        // Reads count bytes starting at offset as a little-endian long.
        @JvmStatic
        fun readLittleEndian(offset: Int, bytes: ByteArray, count: Int): Long {
            // Counts up to 8 are accepted; a count of 0 or less reads nothing and returns 0. bytes
            // must hold offset through offset + count - 1.
            if (count > 8) {
                throw IllegalArgumentException("can't read more than eight bytes into a long value")
            }
            var value = 0L
            for (index in 0 until count) {
                // Masking with 0xff stops sign extension, since byte -1 would otherwise set every
                // higher bit. Example: bytes 0x34, 0x12 with count 2 give 0x34 or (0x12 shl 8) =
                // 0x1234, that is 4660.
                value = value or ((bytes[offset + index].toLong() and 0xffL) shl (index * 8))
            }
            return value
        }

        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            var error = exception
            try {
                // When the context holds a handler, it takes the exception and the fallback call
                // is skipped.
                val handler = context[ExceptionHandlerKey.KEY] as ExceptionHandler?
                if (handler != null) {
                    handler.handleException(context, error)
                    return
                }
            } catch (handlerError: Throwable) {
                // If the handler rethrows the same exception, it is passed on unwrapped. Any other
                // failure is wrapped with the original attached as suppressed, so both reach
                // d_2.r.
                if (error !== handlerError) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                    Throwables.addSuppressed(wrapped, error)
                    error = wrapped
                }
                com.bumptech.glide.d_2.r(context, error)
                return
            }
            // Reached only when the context has no handler.
            com.bumptech.glide.d_2.r(context, error)
        }

        // True when a CR followed by an LF starts at index.
        @JvmStatic
        fun isCrLfAt(buffer: CodePointBuffer, index: Int): Boolean {
            // Taking size() - 2 as the highest index keeps index + 1 in range, so the last
            // position returns false instead of reading past the end.
            return buffer.size() > 1 && index <= buffer.size() - 2 &&
                buffer.get(index).value == 13 && buffer.get(index + 1).value == 10
        }

        @JvmStatic
        fun isSpace(codePoint: CodePoint): Boolean {
            return Character.isSpaceChar(codePoint.value.toChar()) || Character.isWhitespace(codePoint.value.toChar())
        }

        @JvmStatic
        fun isSurrogatePairAt(index: Int, text: String): Boolean {
            var pair = false
            // Both index and index + 1 must lie inside the string; a high surrogate in the last
            // position, or a low surrogate before a high one, gives false.
            if (index >= 0 && index <= text.length - 2) {
                val high = text[index]
                if (high >= '\ud800' && high <= '\udbff') {
                    val low = text[index + 1]
                    if (low >= '\udc00' && low <= '\udfff') {
                        pair = true
                    }
                }
            }
            return pair
        }

        // Whitespace, ignorable characters and the soft hyphen (173).
        @JvmStatic
        fun isBlankCodePoint(codePoint: Int): Boolean {
            return Character.isWhitespace(codePoint) || Character.isIdentifierIgnorable(codePoint) || codePoint == 173
        }

        // Packs the value into a long: nanoseconds shifted left, or clamped milliseconds shifted left with the low bit set.
        @JvmStatic
        fun durationOf(value: Int, unit: TimeScale): Long {
            val duration: Long
            // Units ordered at or below SECONDS go straight to nanoseconds; the shift leaves the
            // low bit 0, which marks a nanosecond value.
            if (unit.compareTo(TimeScale.SECONDS) <= 0) {
                duration = ScaleConversion.convert(value.toLong(), unit, TimeScale.NANOSECONDS) shl 1
            } else {
                val longValue = value.toLong()
                val nanos = TimeScale.NANOSECONDS
                // maxInUnit is the nanosecond limit expressed in unit; values within plus or minus
                // it are still converted to nanoseconds.
                val maxInUnit = ScaleConversion.convert(4611686018426999999L, nanos, unit)
                val lowerBound = -maxInUnit
                val range: LongProgressionBase = LongSpan(lowerBound, maxInUnit)
                if (lowerBound <= longValue && longValue <= range.last) {
                    duration = ScaleConversion.convert(longValue, unit, nanos) shl 1
                } else {
                    // Outside that span, the value is converted to milliseconds. It is clamped to
                    // plus or minus 4611686018427387903, which is 2^62 - 1, so the shift cannot
                    // overflow. The low bit 1 marks a millisecond value; for example, 5 ms packs
                    // as (5 shl 1) + 1 = 11.
                    val millis = TimeScale.MILLISECONDS
                    var converted = millis.timeUnit.convert(longValue, unit.timeUnit)
                    if (converted < -4611686018427387903L) {
                        converted = -4611686018427387903L
                    } else if (converted > 4611686018427387903L) {
                        converted = 4611686018427387903L
                    }
                    duration = (converted shl 1) + 1L
                }
            }
            return duration
        }

        @JvmStatic
        fun shortsToBytes(values: ShortArray): ByteArray {
            // toByte keeps the low 8 bits, so 200 becomes -56 and 300 becomes 44; bytesToShorts
            // reverses this only for values 0 to 255.
            val bytes = ByteArray(values.size)
            for (i in values.indices) {
                bytes[i] = values[i].toByte()
            }
            return bytes
        }

        @JvmStatic
        fun bytesToShorts(bytes: ByteArray): ShortArray {
            val values = ShortArray(bytes.size)
            for (i in bytes.indices) {
                // Masking with 0xff reads each byte as unsigned, so -56 becomes 200 and every
                // result lies in 0 to 255.
                values[i] = (bytes[i].toInt() and 0xff).toShort()
            }
            return values
        }

        @JvmStatic
        fun shortsToBytes2d(values: Array<ShortArray>): Array<ByteArray> {
            val rows = values.size
            // Sizes come from the first row. An empty outer array throws, a shorter later row
            // throws, and extra columns in a longer row are dropped; bytesToShorts2d behaves the
            // same.
            val columns = values[0].size
            val bytes = Array(rows) { ByteArray(columns) }
            for (i in values.indices) {
                for (j in 0 until values[0].size) {
                    bytes[i][j] = values[i][j].toByte()
                }
            }
            return bytes
        }

        @JvmStatic
        fun bytesToShorts2d(bytes: Array<ByteArray>): Array<ShortArray> {
            val rows = bytes.size
            val columns = bytes[0].size
            val values = Array(rows) { ShortArray(columns) }
            for (i in bytes.indices) {
                for (j in 0 until bytes[0].size) {
                    values[i][j] = (bytes[i][j].toInt() and 0xff).toShort()
                }
            }
            return values
        }

        @JvmStatic
        fun shortsToBytes3d(values: Array<Array<ShortArray>>): Array<Array<ByteArray>> {
            val depth = values.size
            val first = values[0]
            val rows = first.size
            // All three sizes are taken from values[0] and values[0][0], and every inner array is
            // read as that size; bytesToShorts3d does the same with bytes.
            val columns = first[0].size
            val bytes = Array(depth) { Array(rows) { ByteArray(columns) } }
            for (i in values.indices) {
                for (j in 0 until values[0].size) {
                    for (k in 0 until values[0][0].size) {
                        bytes[i][j][k] = values[i][j][k].toByte()
                    }
                }
            }
            return bytes
        }

        @JvmStatic
        fun bytesToShorts3d(bytes: Array<Array<ByteArray>>): Array<Array<ShortArray>> {
            val depth = bytes.size
            val first = bytes[0]
            val rows = first.size
            val columns = first[0].size
            val values = Array(depth) { Array(rows) { ShortArray(columns) } }
            for (i in bytes.indices) {
                for (j in 0 until bytes[0].size) {
                    for (k in 0 until bytes[0][0].size) {
                        values[i][j][k] = (bytes[i][j][k].toInt() and 0xff).toShort()
                    }
                }
            }
            return values
        }

        // Combines the surrogate pair starting at index into one code point.
        @JvmStatic
        fun codePointAt(index: Int, text: String): Int {
            // index and index + 1 must be in the string and form a pair, which is what
            // isSurrogatePairAt tests; nothing here validates them. As the inverse of toChars,
            // 55357 and 56832 give 61 * 1024 + 512 + 65536 = 128512.
            val high = (text[index].code - 55296) * 1024
            return text[index + 1].code + high - 56320 + 65536
        }

        // Compares every element without stopping early.
        @JvmStatic
        fun shortsEqual(first: ShortArray, second: ShortArray): Boolean {
            // Arrays of different lengths return at once, and two empty arrays compare equal.
            if (first.size != second.size) {
                return false
            }
            var equal = true
            for (i in first.size - 1 downTo 0) {
                equal = equal and (first[i] == second[i])
            }
            return equal
        }

        @JvmStatic
        fun shortMatricesEqual(first: Array<ShortArray>, second: Array<ShortArray>): Boolean {
            if (first.size != second.size) {
                return false
            }
            val length = first.size
            var equal = true
            for (i in length - 1 downTo 0) {
                // Every row pair goes through shortsEqual and all rows are visited even after a
                // mismatch; rows of unequal length compare false there.
                equal = equal and shortsEqual(first[i], second[i])
            }
            return equal
        }

        @JvmStatic
        fun loaderManagerFor(owner: r_2): LifecycleLoaderManager {
            // owner must also be a q0_2, or the cast throws ClassCastException; the manager gets
            // owner together with the result of that cast's d().
            return LifecycleLoaderManager(owner, (owner as q0_2).d())
        }

        @JvmStatic
        fun approximatelyEqual(first: Double, second: Double): Boolean {
            // The comparison is strict, so a difference exactly at the threshold, just under 0.01,
            // is not equal; any NaN operand gives false.
            return Math.abs(first - second) < 0.009999999776482582
        }

        @JvmStatic
        fun isLineBreak(codePoint: Int): Boolean {
            return codePoint == 10 || codePoint == 13
        }

        // Writes count bytes of value at offset, little-endian.
        @JvmStatic
        fun writeLittleEndian(value: Long, bytes: ByteArray, offset: Int, count: Int) {
            var remaining = value
            for (i in 0 until count) {
                // The lowest byte goes first, so 0x1234 with count 2 writes 0x34 then 0x12, which
                // readLittleEndian reads back. The shift is arithmetic, so once the value's own
                // bytes are used up, a negative value keeps writing 0xff and a positive one writes
                // 0.
                bytes[offset + i] = (0xffL and remaining).toInt().toByte()
                remaining = remaining shr 8
            }
        }
    }
}
