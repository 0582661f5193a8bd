/*
 * Shows that compressing a file that holds no real video reports start and then failure, that the
 * failure is delivered on the main thread, and that no output file is left. The listener appends
 * each event to seen while the test idles the main looper between short sleeps.
 */
package com.talmefen.app.video

import android.app.Application
import android.os.Looper
import com.talmefen.app.video.compressor.VideoCompressor
import compress.CompressListener
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoCompressorTest {

    @Test
    fun withoutCodecTheListenerFailsOnTheMainThread() {
        val seen = mutableListOf<String>()
        // 64 zero bytes, which no codec can read as video.
        val src = File.createTempFile("video", ".mp4").apply { writeBytes(ByteArray(64)) }
        val dst = File(src.parent, "video_compress.mp4")
        VideoCompressor.getInstance().compress(src.path, dst.path, 2, object : CompressListener {
            override fun onStart() { seen += "start" }
            override fun onSuccess() { seen += "success" }
            // Records whether onFail ran on the main looper's thread.
            override fun onFail() { seen += "fail:" + (Looper.myLooper() == Looper.getMainLooper()) }
        })
        // Up to 100 rounds of 20 ms, idling the main looper each round so callbacks posted there
        // run.
        repeat(100) {
            if (seen.size < 2) Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The caller then uploads the original; no half-written copy is left behind.
        assertEquals(listOf("start", "fail:true"), seen)
        assertEquals(false, dst.exists())
        src.delete()
    }
}
