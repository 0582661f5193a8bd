/*
 * Lets the user choose one coupon from a list in a dialog, showing empty_coupon_view when the list
 * is empty. Tapping a coupon stores it as the pending choice. Confirm passes any stored coupon to
 * the listener and dismisses, while cancel only dismisses. clearSelection resets the selection
 * both inside the adapter and in the selectItem flags of the held list.
 */
package com.talmefen.app.home.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lanretia.app.R
import com.talmefen.app.base.ui.BaseDialog
import com.talmefen.app.home.adapter.CouponSelectAdapter
import com.talmefen.app.home.bean.SelectCouponBean

class CouponSelectDialog(act: Activity): BaseDialog(act) {
    private var couponList: List<SelectCouponBean> = ArrayList()
    /**
     * Built lazily from the couponList present at first use; later lists reach it through
     * setList.
     */
    private val adapter by lazy { CouponSelectAdapter(couponList.toMutableList()) }
    private var selectedCoupon: SelectCouponBean? = null
    private var onSelectListener: (SelectCouponBean) -> Unit = {}

    fun setCouponList(mDataList: List<SelectCouponBean>) {
        // couponList keeps the caller's list, and clearSelection later writes selectItem on these
        // same objects.
        couponList = mDataList
        adapter.setList(mDataList)
    }

    fun setSelectedCoupon(coupon: SelectCouponBean?) {
        this.selectedCoupon = coupon
    }

    fun setOnSelectListener(listener: (SelectCouponBean) -> Unit) {
        onSelectListener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_select_coupon
    }

    override fun getDisplayMode(): Int {
        return 1
    }

    override fun initView() {
        val rv = findViewById<RecyclerView>(R.id.coupon_list)
        val cancle = findViewById<TextView>(R.id.cancle)
        val finish = findViewById<TextView>(R.id.finish)

        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        adapter.setEmptyView(R.layout.empty_coupon_view)

        adapter.setClickAction { card ->
            setSelectedCoupon(card)
        }

        cancle.setOnClickListener(::onCancelClick)
        finish.setOnClickListener(::onConfirmClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The listener runs only if a coupon was tapped or set through setSelectedCoupon.
        // Otherwise confirm behaves like cancel.
        selectedCoupon?.let {
            onSelectListener.invoke(it)
        }
        dismiss()
    }

    fun clearSelection() {
        adapter.clearSelection()
        // Only rows whose selectItem is true are flipped and redrawn. For example, with only row 2
        // selected, just notifyItemChanged(2) runs.
        couponList.forEachIndexed { index, data ->
            if (data.selectItem) {
                couponList[index].selectItem = false
                adapter.notifyItemChanged(index)
            }
        }
    }
}
