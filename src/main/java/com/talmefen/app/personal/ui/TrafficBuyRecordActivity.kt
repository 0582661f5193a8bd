/*
 * Shows the user's traffic package purchase orders in a list and lets each order be cancelled or
 * paid again. Row buttons send the order number to the view model. Its payInfo result goes to a
 * lazily built PayManager. A close result, or either pay callback, reloads the list. initView
 * fills a remaining-flow gauge from AppData, and the binding's event handler opens the package
 * ordering screen.
 */
package com.talmefen.app.personal.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.list.SimpleBaseListActivity
import com.talmefen.app.base.network.AppData
import com.talmefen.app.databinding.ActivityTrafficBuyRecordBinding
import com.talmefen.app.pay.PayManager
import com.talmefen.app.personal.adapter.TrafficRecordAdapter
import com.talmefen.app.personal.bean.OrderListModel
import com.talmefen.app.personal.viewmodel.TrafficBuyRecordViewModel
import com.talmefen.app.promotion.ui.OrderPackageNewActivity
import cn.lanretia.app.R
import com.talmefen.app.widget.topbar.TopBar
import navigation.ActivityNavigator

class TrafficBuyRecordActivity : SimpleBaseListActivity<TrafficBuyRecordViewModel, ActivityTrafficBuyRecordBinding, OrderListModel, BaseViewHolder>() {

    /**
     * Built on first use, which is the first payInfo emission. Both callbacks reload the list, so
     * orders refresh whichever one PayManager invokes.
     */
    private val mPayManager by lazy {
        PayManager(
            this,
            {
                loadData()
            },
            {
                loadData()
            }
        )
    }

    override fun getLayoutId() = R.layout.activity_traffic_buy_record

    override fun getTitleBar(): TopBar = mDatabind.topBar

    override fun createAdapter(): BaseQuickAdapter<OrderListModel, BaseViewHolder> {
        return TrafficRecordAdapter().apply {
            // Only the cancel and payment child views are handled, and any other child click is
            // ignored. Both branches pass just the order number of the tapped row.
            setOnItemChildClickListener { adp, view, position ->
                when (view.id) {
                    R.id.record_cancel -> {
                        val item = adp.data[position] as OrderListModel
                        viewModel.closeOrder(item.orderNo)
                    }

                    R.id.record_payment -> {
                        val item = adp.data[position] as OrderListModel
                        viewModel.payAgain(item.orderNo)
                    }
                }
            }
        }
    }

    override fun createRecyclerView(): RecyclerView {
        return mDatabind.recordList
    }

    override fun createObserver() {
        super.createObserver()

        // The binding's lifecycleOwner must be set before this runs, or the !! throws. The order
        // number is stored in AppData before pay starts, so it is already in place while
        // PayManager works.
        viewModel.payInfo.observe(mDatabind.lifecycleOwner!!) { payInfo ->
            AppData.instance.orderNo = payInfo.orderNo
            mPayManager.pay(payInfo)
        }

        // The emitted value is not read, so any close result reloads the list and shows the
        // order's new state.
        viewModel.closeResult.observe(mDatabind.lifecycleOwner!!) {
            loadData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.setEventHandler(OpenPackageAction())

        // The gauge spans 0 to 50 and is only set to its two ends here: empty for a device card,
        // full otherwise.
        mDatabind.cpResidualflow.setMaxValue(50f)
        if (AppData.instance.isDeviceCard()) {
            mDatabind.cpResidualflow.setValue(0f)
            mDatabind.flowNum.text = "0GB"
            mDatabind.nextFlowRl.visibility = View.VISIBLE
            mDatabind.tvDate.visibility = View.GONE
        } else {
            mDatabind.cpResidualflow.setValue(50f)
            //剩余流量
            mDatabind.flowNum.text = "${AppData.instance.surplusFlow / 1024}GB"
            mDatabind.tvDate.text = AppData.instance.errorMsg
            mDatabind.nextFlowRl.visibility = View.GONE
            mDatabind.tvDate.visibility = View.VISIBLE
        }

        // This runs after the branch above, so a bought package hides cardView even for a device
        // card.
        if (AppData.instance.hasBuyPackage()) {
            mDatabind.nextFlowRl.visibility = View.GONE
        }
    }

    /**
     * Set as the binding's event handler in initView. openPackageList starts
     * OrderPackageNewActivity with no extras.
     */
    inner class OpenPackageAction {
        fun openPackageList() {
            ActivityNavigator.startActivity(
                this@TrafficBuyRecordActivity,
                OrderPackageNewActivity::class.java
            )
        }
    }
}
