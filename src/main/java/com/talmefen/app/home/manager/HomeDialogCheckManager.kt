/*
 * Counts how long a page stays visible while the app is in the foreground, and calls a listener on
 * the main thread after that lasts long enough. A Timer thread runs the check while callers set
 * the flags from elsewhere, hence the volatile fields. cancel stops the Timer for good, so
 * startChecking cannot be called again after it.
 */
package com.talmefen.app.home.manager

import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask

class HomeDialogCheckManager {

    private val timer = Timer()

    private var listener: () -> Unit = {}

    @Volatile private var pageVisible: Boolean = false

    @Volatile private var inForeground: Boolean = true

    @Volatile private var elapsedMillis = 0

    /**
     * Needed because TimerTask.run executes on the Timer's own thread, not the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun cancel(){
        timer.cancel()
    }

    fun resetElapsedMillis(){
        elapsedMillis = 0
    }

    fun setListener(listener: () -> Unit){
        this.listener = listener
    }

    fun setPageVisible(pageVisible: Boolean){
        this.pageVisible = pageVisible
    }

    fun setInForeground(inForeground: Boolean){
        this.inForeground = inForeground
    }

    // Checks every 2 s; once the page has been visible in the foreground for more than 10 s,
    // the listener is invoked on the main thread and the count starts over.
    fun startChecking(){
        timer.schedule(object : TimerTask(){
            override fun run() {
                // A hidden or background tick restarts the count, so only unbroken visible time
                // counts.
                if (!pageVisible){
                    resetElapsedMillis()
                    return
                }

                if (!inForeground){
                    resetElapsedMillis()
                    return
                }

                // The first tick runs at once and adds 2000, so the sixth tick, about 10 s later,
                // reaches 12000 and fires.
                elapsedMillis += 2000

                if (elapsedMillis > 10000){
                    resetElapsedMillis()
                    handler.post {
                        listener.invoke()
                    }
                }
            }
        }, 0, 2000)
    }

}
