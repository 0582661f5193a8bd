/*
 * compress runs transcode on a worker thread, deletes the output on any exception and posts the
 * result to the main looper. transcode pipes the video track through a decoder that draws onto the
 * encoder's input surface, muxing each encoded frame, then copies any audio track's samples
 * unchanged in a second pass. The muxer starts only once the encoder reports its output format.
 */
package com.talmefen.app.video.compressor

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Handler
import android.os.Looper
import compress.CompressListener
import java.io.File
import java.nio.ByteBuffer
import kotlin.concurrent.thread

/**
 * Re-encodes a video as H.264 at a lower bit rate (quality 1 light .. 3 strong), same size, audio
 * copied. Runs off the main thread; the listener hears back on it. Any failure (no codec, as on the
 * JVM) ends in onFail, so the caller can send the original.
 */
object VideoCompressor {
    /**
     * Bits per second by quality minus one: quality 1 gives 3,000,000, quality 3 gives 1,200,000.
     */
    private val bitRates = intArrayOf(3_000_000, 2_000_000, 1_200_000)
    /**
     * Each dequeue waits at most 10 ms, so the loop keeps cycling through all three stages.
     */
    private const val TIMEOUT_US = 10_000L

    fun getInstance() = this

    fun compress(src: String, dst: String, quality: Int, listener: CompressListener) {
        listener.onStart()
        thread {
            // Quality is clamped, so 0 uses index 0 and 5 uses index 2; any exception from
            // transcode makes ok false.
            val ok = runCatching { transcode(src, dst, bitRates[(quality - 1).coerceIn(0, 2)]) }.isSuccess
            // Removes a partial output so a failed run leaves nothing at dst.
            if (!ok) File(dst).delete()
            Handler(Looper.getMainLooper()).post { if (ok) listener.onSuccess() else listener.onFail() }
        }
    }

    private fun transcode(src: String, dst: String, bitRate: Int) {
        val extractor = MediaExtractor()
        var decoder: MediaCodec? = null
        var encoder: MediaCodec? = null
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(src)
            val mimes = (0 until extractor.trackCount).map { extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME).orEmpty() }
            val videoIn = mimes.indexOfFirst { it.startsWith("video/") }
            val audioIn = mimes.indexOfFirst { it.startsWith("audio/") }
            // With no video track videoIn is -1 and getTrackFormat throws, which ends in onFail.
            val inFormat = extractor.getTrackFormat(videoIn)
            val outFormat = MediaFormat.createVideoFormat(
                MediaFormat.MIMETYPE_VIDEO_AVC,
                inFormat.getInteger(MediaFormat.KEY_WIDTH), inFormat.getInteger(MediaFormat.KEY_HEIGHT)
            )
            outFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
            outFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
            outFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30)
            outFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
            encoder.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            // The decoder draws straight into the encoder's input surface.
            val surface = encoder.createInputSurface()
            encoder.start()
            decoder = MediaCodec.createDecoderByType(mimes[videoIn])
            // Given the surface, the decoder renders a frame into the encoder whenever its buffer
            // is released with render true.
            decoder.configure(inFormat, surface, null, 0)
            decoder.start()
            muxer = MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            // Copies the source rotation into the MP4 so portrait clips play upright; it has to
            // precede muxer.start.
            if (inFormat.containsKey(MediaFormat.KEY_ROTATION)) muxer.setOrientationHint(inFormat.getInteger(MediaFormat.KEY_ROTATION))
            extractor.selectTrack(videoIn)
            val info = MediaCodec.BufferInfo()
            var videoOut = -1
            var audioOut = -1
            var inputDone = false
            var decodeDone = false
            while (true) {
                if (!inputDone) {
                    val i = decoder.dequeueInputBuffer(TIMEOUT_US)
                    if (i >= 0) {
                        val n = extractor.readSampleData(decoder.getInputBuffer(i)!!, 0)
                        // A negative size marks the end of the track and is passed on as an empty
                        // end-of-stream buffer.
                        inputDone = n < 0
                        if (inputDone) {
                            decoder.queueInputBuffer(i, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        } else {
                            decoder.queueInputBuffer(i, 0, n, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                if (!decodeDone) {
                    val o = decoder.dequeueOutputBuffer(info, TIMEOUT_US)
                    if (o >= 0) {
                        decodeDone = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                        decoder.releaseOutputBuffer(o, info.size > 0)
                        // After the decoder's end of stream the encoder is told no more frames
                        // will come, so it flushes and ends too.
                        if (decodeDone) encoder.signalEndOfInputStream()
                    }
                }
                val e = encoder.dequeueOutputBuffer(info, TIMEOUT_US)
                // The format change comes before the first encoded frame, so both tracks are added
                // and the muxer started before any write.
                if (e == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    videoOut = muxer.addTrack(encoder.outputFormat)
                    if (audioIn >= 0) audioOut = muxer.addTrack(extractor.getTrackFormat(audioIn))
                    muxer.start()
                } else if (e >= 0) {
                    // Codec-config buffers are skipped because the encoder's output format already
                    // carries that data.
                    if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0 && info.size > 0) {
                        muxer.writeSampleData(videoOut, encoder.getOutputBuffer(e)!!, info)
                    }
                    encoder.releaseOutputBuffer(e, false)
                    // Only the encoder's end-of-stream buffer ends the loop; try-again and other
                    // codes just go round again.
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                }
            }
            // audioOut stays -1 for sources without audio, which skips this pass.
            if (audioOut >= 0) {
                extractor.unselectTrack(videoIn)
                extractor.selectTrack(audioIn)
                extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
                val buffer = ByteBuffer.allocate(1 shl 20)
                while (true) {
                    val n = extractor.readSampleData(buffer, 0)
                    if (n < 0) break
                    // MediaExtractor's sync flag has the value of BUFFER_FLAG_KEY_FRAME.
                    info.set(0, n, extractor.sampleTime, extractor.sampleFlags)
                    muxer.writeSampleData(audioOut, buffer, info)
                    extractor.advance()
                }
            }
            muxer.stop()
            surface.release()
        } finally {
            extractor.release()
            // Each codec and muxer release is wrapped, so one failing release neither skips the
            // others nor hides the original exception.
            runCatching { decoder?.release() }
            runCatching { encoder?.release() }
            runCatching { muxer?.release() }
        }
    }
}
