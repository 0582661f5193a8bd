/*
 * Holder for one photo cell that looks up its four views once, when it is built; a field stays
 * null when the inflated layout lacks that id.
 */
package com.talmefen.app.personal.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import cn.lanretia.app.R

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RepairePhotoViewHolder(view: View) : BaseViewHolder(view) {
    var image_rl: RelativeLayout? = itemView.findViewById(R.id.image_rl)

    var repaire_photo_imageview: ImageView? = itemView.findViewById(R.id.repaire_photo_imageview)

    var repaire_photo_del: ImageView? = itemView.findViewById(R.id.repaire_photo_del)

    var repaire_phone_add: ImageView? = itemView.findViewById(R.id.repaire_phone_add)

}
