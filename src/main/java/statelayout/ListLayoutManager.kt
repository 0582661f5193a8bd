/*
 * Switches a content view between four states by visibility alone, inside a FrameLayout that takes
 * the content's place, index, layout params and id in its parent. The frame holds the content at
 * the bottom, with the loading, empty and error wrappers above it, each GONE until shown. The show
 * method makes exactly one of the four visible.
 */
package statelayout

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes

/**
 * Shows one of loading, content, empty or error over a content view. [ListLayoutManagerBuilder.build]
 * puts the content into a frame at its place in the parent; the state views live in that frame.
 */
class ListLayoutManager private constructor(private val builder: ListLayoutManagerBuilder) {
    private val content = builder.content
    private val frame = FrameLayout(content.context)
    private val loadingView: View
    private val emptyView: View
    private val errorView: View

    init {
        val parent = content.parent as? ViewGroup
        if (parent != null) {
            val index = parent.indexOfChild(content)
            parent.removeViewAt(index)
            // The frame takes the content's id so that lookups by that id find the frame. Turning
            // off the frame's state saving stops two views with the same id from saving under the
            // same key.
            frame.id = content.id
            frame.isSaveEnabled = false
            parent.addView(frame, index, content.layoutParams)
        }
        // The content is added first, so the state wrappers added after it draw above it.
        frame.addView(content, FrameLayout.LayoutParams(-1, -1))
        loadingView = stateView(ProgressBar(content.context))
        emptyView = stateView(inflateOr(builder.emptyLayout, "暂无数据"))
        errorView = stateView(inflateOr(builder.errorLayout, "加载失败，点击重试"))
        // The listener is read at click time, so a null listener makes the click do nothing; the
        // view passed is the wrapper.
        emptyView.setOnClickListener { builder.listener?.onEmptyClick(it) }
        errorView.setOnClickListener { builder.listener?.onErrorClick(it) }
        if (builder.defaultLoading) showLoading()
    }

    /**
     * The layout is inflated against the frame without attaching, so its root gets
     * FrameLayout.LayoutParams that stateView keeps. A value of 0 means no layout and gives a
     * centred default text.
     */
    private fun inflateOr(@LayoutRes layout: Int, text: String): View =
        if (layout != 0) LayoutInflater.from(content.context).inflate(layout, frame, false)
        else TextView(content.context).apply { this.text = text; gravity = Gravity.CENTER }

    private fun stateView(view: View): View {
        val wrap = FrameLayout(content.context)
        wrap.setBackgroundColor(builder.backgroundColor)
        // Clickable, so taps on a shown state never reach the content below it.
        wrap.isClickable = true
        val lp = view.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(-2, -2)
        lp.gravity = Gravity.CENTER
        wrap.addView(view, lp)
        wrap.visibility = View.GONE
        // A height of 0 or less fills the frame; for example, setHeight(300) gives wrappers 300 px
        // tall at the top of the frame.
        frame.addView(wrap, FrameLayout.LayoutParams(-1, if (builder.height > 0) builder.height else -1))
        return wrap
    }

    private fun show(shown: View) {
        // INVISIBLE rather than GONE keeps the content's space in the layout while a state covers
        // it.
        content.visibility = if (shown === content) View.VISIBLE else View.INVISIBLE
        for (view in listOf(loadingView, emptyView, errorView)) {
            view.visibility = if (view === shown) View.VISIBLE else View.GONE
        }
    }

    fun showLoading() = show(loadingView)

    fun showContent() = show(content)

    fun showEmpty() = show(emptyView)

    fun showError() = show(errorView)

    /** Sets the text of the empty view (its first TextView). */
    fun setEmptyText(text: String) {
        firstText(emptyView)?.text = text
    }

    /**
     * Searches depth-first with children in order. Any TextView subclass, such as a Button,
     * counts; if nothing matches, setEmptyText does nothing.
     */
    private fun firstText(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) firstText(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    class ListLayoutManagerBuilder(internal val content: View) {
        internal var defaultLoading = false
        internal var backgroundColor = Color.TRANSPARENT
        internal var height = 0
        internal var emptyLayout = 0
        internal var errorLayout = 0
        internal var listener: StateClickListener? = null

        /** Shows the loading view as soon as it is built. */
        fun setDefaultLoading(loading: Boolean) = apply { defaultLoading = loading }

        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

        /** Height in px of the state views; 0 fills the frame. */
        fun setHeight(px: Int) = apply { height = px }

        fun setEmptyLayout(@LayoutRes layout: Int) = apply { emptyLayout = layout }

        fun setErrorLayout(@LayoutRes layout: Int) = apply { errorLayout = layout }

        fun setActionListener(listener: StateClickListener) = apply { this.listener = listener }

        fun build() = ListLayoutManager(this)
    }
}
