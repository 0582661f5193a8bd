/*
 * Binds each promotion into item_promotion_list. It loads the image from the item's URL, shows the
 * name, puts a deadline label before the end time and turns the status code string into a status
 * label.
 */
package com.talmefen.app.promotion.adapter

import android.widget.ImageView
import android.widget.TextView
import cn.lanretia.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.promotion.bean.PromotionListBean
import imageloader.ImageLoader

class ActivityListAdapter : BaseQuickAdapter<PromotionListBean, BaseViewHolder>(R.layout.item_promotion_list) {

    override fun convert(holder: BaseViewHolder, item: PromotionListBean) {
        item.apply {
            //图片
            val imageView = holder.getView<ImageView>(R.id.activity_image)
            // A null url skips the load call; load_empty is passed to ImageLoader as the
            // placeholder.
            url?.let { ImageLoader.loadImage(context, it, imageView,  R.mipmap.load_empty) }
            holder.getView<TextView>(R.id.title).text = activityName
            holder.getView<TextView>(R.id.time).text = "截止："+activityEndTime
            // Codes "0" to "3" give not started, in progress, paused and ended; any other value
            // sets no status text.
            when(activityStatus){
                "0"->{
                    holder.getView<TextView>(R.id.status).text ="待开始"
                }
                "1"->{
                    holder.getView<TextView>(R.id.status).text ="进行中"
                }
                "2"->{
                    holder.getView<TextView>(R.id.status).text ="暂停中"
                }
                "3"->{
                    holder.getView<TextView>(R.id.status).text ="已结束"
                }

            }
        }

    }
}
