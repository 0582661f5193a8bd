/*
 * Holds the title, content text, image and start views of one guide page, looked up once by id
 * when the holder is created so binding code can reuse them.
 */
package com.talmefen.app.splash.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.lanretia.app.R

class GuideViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tv_title: TextView = view.findViewById(R.id.tv_title)
    val tv_content: TextView = view.findViewById(R.id.tv_content)
    val iv_content: ImageView = view.findViewById(R.id.iv_content)
    val tv_start: TextView = view.findViewById(R.id.tv_start)
}
