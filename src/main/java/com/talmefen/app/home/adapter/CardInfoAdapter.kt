/*
 * Fills each flow_item row from a CardPackageMsg: the type and package name, the status text and
 * the expiry time, then colours the progress bar and the container. Colours are set in two passes:
 * first by packageTypeId, then by userStatus. Because the status pass runs second, statuses "2"
 * and "3" replace the colours the type pass chose, and "3" also replaces the expiry text. Last,
 * the bar's total is set to surplus plus used, and its progress to the surplus.
 */
package com.talmefen.app.home.adapter

import android.graphics.Color
import android.util.Log
import cn.lanretia.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.home.bean.CardPackageMsg
import com.talmefen.app.widget.StraightLineProgress

/**
 * 卡片详细数据
 */
class CardInfoAdapter(list: MutableList<CardPackageMsg>?) :
    BaseQuickAdapter<CardPackageMsg, BaseViewHolder>(R.layout.flow_item, list) {
    /**
     * Tag for the error logs written when packageTypeId or userStatus has a value that no branch
     * handles.
     */
    val TAG = "CardInfoAdapter"
    override fun convert(helper: BaseViewHolder, item: CardPackageMsg) {

        helper.setText(
            R.id.flow_item_num, item.packageTypeName + "：" + item.packageName
        )
        helper.setText(
            R.id.flow_item_status, item.packageUseStatus
        )
        // Shows the expiry time by default; status "3" later overwrites this same view with the
        // effective time.
        helper.setText(R.id.flow_item_effect_time, "到期时间：" + item.expireTime)

        //进度条设置状态
        val progressBar = helper.getView<StraightLineProgress>(R.id.flow_item_progress)

        val packageTypeId = item.packageTypeId
        // Only types 1 and 2 set colours here. Any other value just logs, so the bar and the
        // container keep whatever colours the row view already had.
        when (packageTypeId) {
            1 -> {
                progressBar.setStartEndColor(
                    Color.parseColor("#D1F4FF"),
                    Color.parseColor("#9BCAFE")
                )
                helper.setBackgroundResource(R.id.flow_item_container, R.drawable.bg_flow_item_one)
            }
            2 -> {
                progressBar.setStartEndColor(
                    Color.parseColor("#FFE9BD"),
                    Color.parseColor("#FFBEB0")
                )
                helper.setBackgroundResource(R.id.flow_item_container, R.drawable.bg_flow_item_two)
            }
            else -> Log.e(TAG, "packageTypeId invalid, the value is " + packageTypeId)
        }
        // A null userStatus skips this whole pass. Then the status view keeps its text from
        // packageUseStatus, but gets no status background or text colour here.
        val userStatus = item.userStatus
        userStatus?.let {
            when (it) {
                "0" -> {
                    helper.setBackgroundResource(
                        R.id.flow_item_status,
                        R.drawable.bg_card_usage_to_be_used
                    )
                    helper.setTextColor(
                        R.id.flow_item_status,
                        Color.parseColor("#82774F")
                    )
                }
                "1" -> {
                    helper.setBackgroundResource(R.id.flow_item_status, R.drawable.bg_card_usage_using)
                    helper.setTextColor(
                        R.id.flow_item_status,
                        Color.parseColor("#1E9D77")
                    )
                }
                "2" -> {//已耗尽
                    helper.setBackgroundResource(R.id.flow_item_status, R.drawable.bg_card_usage_exhaust)
                    helper.setTextColor(
                        R.id.flow_item_status,
                        Color.parseColor("#999999")
                    )
                    // Both ends use the same grey, so an exhausted card's bar looks the same
                    // whatever its type.
                    progressBar.setStartEndColor(
                        Color.parseColor("#E1E4E6"),
                        Color.parseColor("#E1E4E6")
                    )
                    helper.setBackgroundResource(
                        R.id.flow_item_container,
                        R.drawable.bg_flow_item_three
                    )
                }
                "3" -> {//待生效
                    helper.setBackgroundResource(
                        R.id.flow_item_status,
                        R.drawable.bg_card_usage_to_be_effective
                    )
                    helper.setTextColor(
                        R.id.flow_item_status,
                        Color.parseColor("#1CABD3")
                    )
                    helper.setBackgroundResource(
                        R.id.flow_item_container,
                        R.drawable.bg_flow_item_one
                    )
                    progressBar.setStartEndColor(
                        Color.parseColor("#D4F2FA"),
                        Color.parseColor("#64D9F9")
                    )
                    // Shows when the card starts rather than when it ends, because a card that is
                    // not yet active is shown by its start.
                    helper.setText(R.id.flow_item_effect_time, "生效时间：" + item.effectiveTime)
                }
                else -> {
                    // An unknown status only logs. The status view's background and text colour
                    // stay as they were before this bind.
                    Log.e(TAG, "CardPackageMsg userStatus invalid, the value is " + userStatus)
                }
            }
        }
        // The bar shows what remains. For example, a surplus of 30 and used of 70 give a total of
        // 100 with progress 30.
        progressBar.setTotalProgress(item.cmeFlowSurplus + item.cmeFlowUsed)
        progressBar.setProgress(item.cmeFlowSurplus)
    }

}
