/*
 * Shows a refreshable list of CouponBean items on a screen with a top bar and a year-month date
 * picker. The create and get methods hand BaseListActivity its pieces: the title bar, a
 * TestAdapter, the RecyclerView and the SmartRefreshLayout, all taken from the data binding.
 * initView adds a divider decoration and sets a click listener on pickDate. Each tap builds a
 * fresh picker, and a confirmed date is passed to onDateSelected, which only logs it.
 */
package com.talmefen.app.personal.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.lanretia.app.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.list.BaseListActivity
import com.talmefen.app.base.list.EndViewBaseAdapter
import com.talmefen.app.databinding.ActivityFlowBuyRecordBinding
import com.talmefen.app.decoration.CommonItemDecoration
import com.talmefen.app.personal.bean.CouponBean
import com.talmefen.app.test.TestAdapter
import com.talmefen.app.test.TestVm
import com.talmefen.app.widget.topbar.TopBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Date
import org.jaaksi.pickerview.picker.TimePicker

class FlowBuyRecordActivity : BaseListActivity<TestVm, ActivityFlowBuyRecordBinding, CouponBean, BaseViewHolder>() {

    private val tag = "FlowBuyRecordActivity"

    override fun getTitleBar(): TopBar {
        return mDatabind.topBar
    }

    override fun createAdapter(): EndViewBaseAdapter<CouponBean, BaseViewHolder> {
        // Each call builds a new TestAdapter with this activity.
        return TestAdapter(this)
    }

    override fun createRecyclerView(): RecyclerView {
        return mDatabind.rv
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return mDatabind.smartRefreshLayout
    }

    override fun bindAdapter(adapter: EndViewBaseAdapter<CouponBean, BaseViewHolder>) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // RecyclerView keeps a list of decorations, so each call to initView adds one more
        // CommonItemDecoration.
        mDatabind.rv.addItemDecoration(CommonItemDecoration())

        mDatabind.pickDate.setOnClickListener { view ->
            showDatePicker(view)
        }
    }

    private fun showDatePicker(view: View?) {
        // TYPE_YEAR or TYPE_MONTH combines the two type flags bitwise into one mask, so the picker
        // offers year and month; the lambda forwards each confirmed choice to onDateSelected.
        val dateTimePicker = TimePicker.Builder(this, TimePicker.TYPE_YEAR or TimePicker.TYPE_MONTH) { picker, date ->
            onDateSelected(picker, date)
        }
        // A new picker is created and shown on every tap, and no reference is kept, so separate
        // taps share no picker state.
        dateTimePicker.create().show()
    }

    private fun onDateSelected(picker: TimePicker, date: Date) {
        // The chosen date is only written to the error-level log; no field or view changes.
        Log.e(tag, "date is $date")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_flow_buy_record
    }
}
