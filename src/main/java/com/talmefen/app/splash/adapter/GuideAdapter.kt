/*
 * Supplies the three guide pages for the pager in GuideActivity. Each position is inflated from
 * the same item layout and filled with its own title, text and image. The third page uses the
 * slogan passed into the constructor, and only that page shows the start button. A tap on that
 * button is reported through the optional OnFinishListener, which the activity sets after creating
 * the adapter.
 */
package com.talmefen.app.splash.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.lanretia.app.R
import com.talmefen.app.splash.adapter.viewholder.GuideViewHolder

class GuideAdapter(private val appSlogan: String) : RecyclerView.Adapter<GuideViewHolder>() {
    /**
     * Nullable and read at click time, so a listener set after binding still receives taps, and
     * with none set a tap does nothing.
     */
    private var listener: OnFinishListener? = null

    fun interface OnFinishListener {
        fun onFinish()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_guide_viewpager, parent, false)
        return GuideViewHolder(view)
    }

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        // Every branch sets all four views, so a recycled holder never keeps the text, image or
        // button state of another page.
        when (position) {
            0 -> {
                holder.tv_title.text = "全新系统"
                holder.tv_content.text = "网速快人一步，畅快冲浪"
                holder.iv_content.setImageResource(R.mipmap.pic_guide_1)
                holder.tv_start.visibility = View.GONE

            }

            1 -> {
                holder.tv_title.text = "功能丰富"
                holder.tv_content.text = "添加部分新功能，更好的满足用户需求"
                holder.iv_content.setImageResource(R.mipmap.pic_guide_2)
                holder.tv_start.visibility = View.GONE
            }

            2 -> {
                holder.tv_title.text = appSlogan
                holder.tv_content.text = "快来体验吧！"
                holder.iv_content.setImageResource(R.mipmap.pic_guide_3)
                holder.tv_start.visibility = View.VISIBLE
            }
        }
        // Attached on every page, but the button is only visible on position 2, so only the last
        // page can finish the guide.
        holder.tv_start.setOnClickListener { listener?.onFinish() }
    }

    override fun getItemCount(): Int {
        // Fixed at 3 to match the cases handled in onBindViewHolder and the count passed to the
        // indicator in GuideActivity.
        return 3
    }

    fun setListener(listener: OnFinishListener?) {
        this.listener = listener
    }
}
