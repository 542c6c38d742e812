/*
 * Stand-in for the device's media store (MediaStore.Audio), which Robolectric does not have. The
 * start and the tests register it for the authority "media"; the app never does. Its rows are the
 * audio files of one folder, read from the files themselves: title, artist and album from a WAV
 * file's INFO tags, or else from the file's name and folders; the duration from the file's header;
 * DATA is the file's absolute path. openFile serves a row's file.
 */
package mediastore

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Audio.AudioColumns
import java.io.File
import java.io.FileNotFoundException
import java.io.RandomAccessFile

class MediaStoreProvider : ContentProvider() {

    /** The folder whose audio files are listed. */
    var folder: File? = null

    override fun onCreate() = true

    /** Files in name order; a file's row id is its place in that order, from 1. */
    private fun files(): List<File> =
        folder?.listFiles { f -> f.isFile && f.extension.lowercase() in EXTENSIONS }?.sortedBy { it.name }.orEmpty()

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor {
        val columns = projection ?: arrayOf(
            AudioColumns._ID, AudioColumns.TITLE, AudioColumns.ARTIST, AudioColumns.ALBUM,
            AudioColumns.DURATION, AudioColumns.DATA, AudioColumns.DATE_MODIFIED
        )
        var rows = files().mapIndexed { index, file -> row(index + 1L, file) }
        if (uri.lastPathSegment?.toLongOrNull() != null) {
            rows = rows.filter { it[AudioColumns._ID] == ContentUris.parseId(uri) }
        }
        sortOrder?.trim()?.split(Regex("\\s+"))?.let { order ->
            rows = rows.sortedWith(compareBy { (it[order[0]] as? Comparable<*>) })
            if (order.getOrNull(1).equals("DESC", ignoreCase = true)) rows = rows.reversed()
        }
        val cursor = MatrixCursor(columns)
        rows.forEach { row -> cursor.addRow(columns.map { row[it] }) }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = files().getOrNull(ContentUris.parseId(uri).toInt() - 1)
            ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri): String = "audio/*"

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?
    ) = 0

    private fun row(id: Long, file: File): Map<String, Any?> = RandomAccessFile(file, "r").use { raf ->
        val tags = infoTags(raf)
        mapOf(
            AudioColumns._ID to id,
            AudioColumns.TITLE to (tags["INAM"] ?: file.nameWithoutExtension),
            AudioColumns.ARTIST to (tags["IART"] ?: file.parentFile?.parentFile?.name ?: "<unknown>"),
            AudioColumns.ALBUM to (tags["IPRD"] ?: file.parentFile?.name ?: ""),
            AudioColumns.DURATION to duration(raf),
            AudioColumns.DATA to file.absolutePath,
            AudioColumns.DATE_MODIFIED to file.lastModified() / 1000
        )
    }

    companion object {
        private val EXTENSIONS = setOf("wav", "mp3")
        private val MP3_KBPS = intArrayOf(0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320)

        /**
         * Milliseconds of audio in a WAV file (data size over byte rate) or a constant-bit-rate
         * MPEG-1 Layer III file (size over bit rate); 0 for anything else.
         */
        fun durationOf(file: File): Long = RandomAccessFile(file, "r").use { raf -> duration(raf) }

        private fun duration(raf: RandomAccessFile): Long {
            raf.seek(0)
            val head = ByteArray(12).also { raf.readFully(it) }
            if (String(head, 0, 4) == "RIFF" && String(head, 8, 4) == "WAVE") {
                val chunks = chunks(raf)
                val byteRate = chunks["fmt "]?.let { le32(read(raf, it), 8) } ?: 0L
                val dataSize = chunks["data"]?.second ?: 0L
                return if (byteRate > 0) dataSize * 1000 / byteRate else 0L
            }
            // an ID3v2 tag first gives its size in four 7-bit bytes
            val start = if (String(head, 0, 3) != "ID3") 0L
            else 10L + (6..9).fold(0L) { size, i -> size shl 7 or (head[i].toLong() and 0x7F) }
            raf.seek(start)
            val frame = ByteArray(4)
            if (raf.read(frame) < 4 || frame[0] != 0xFF.toByte() || (frame[1].toInt() and 0xFE) != 0xFA) return 0L
            val kbps = MP3_KBPS.getOrElse(frame[2].toInt() shr 4 and 0x0F) { 0 }
            return if (kbps == 0) 0L else (raf.length() - start) * 8 / kbps
        }

        /** The INAM (title), IART (artist) and IPRD (album) entries of a WAV file's LIST INFO chunk. */
        private fun infoTags(raf: RandomAccessFile): Map<String, String> {
            raf.seek(0)
            val head = ByteArray(12).also { raf.readFully(it) }
            val tags = HashMap<String, String>()
            val list = (if (String(head, 0, 4) == "RIFF") chunks(raf)["LIST"] else null)?.let { read(raf, it) }
            if (list != null && list.size >= 4 && String(list, 0, 4) == "INFO") {
                var at = 4
                while (at + 8 <= list.size) {
                    val size = le32(list, at + 4).toInt()
                    val end = minOf(at + 8 + size, list.size)
                    tags[String(list, at, 4)] = String(list, at + 8, end - at - 8).trimEnd('\u0000')
                    at = end + (size and 1)
                }
            }
            return tags
        }

        /** The RIFF chunks after the 12-byte header: each id with its data's offset and size. */
        private fun chunks(raf: RandomAccessFile): Map<String, Pair<Long, Long>> {
            val chunks = HashMap<String, Pair<Long, Long>>()
            val header = ByteArray(8)
            while (raf.read(header) == 8) {
                val size = le32(header, 4)
                chunks[String(header, 0, 4)] = raf.filePointer to size
                raf.seek(raf.filePointer + size + (size and 1))
            }
            return chunks
        }

        private fun read(raf: RandomAccessFile, chunk: Pair<Long, Long>): ByteArray {
            raf.seek(chunk.first)
            return ByteArray(minOf(chunk.second, raf.length() - chunk.first).toInt()).also { raf.readFully(it) }
        }

        private fun le32(bytes: ByteArray, at: Int): Long =
            (3 downTo 0).fold(0L) { value, i -> value shl 8 or (bytes[at + i].toLong() and 0xFF) }
    }
}
