/*
 * Lists coupons filtered by a status string. newInstance stores the status in the fragment's
 * arguments, initView copies it into the status field, and onBeforeLoad hands it to the view model
 * as the keyword before a load. The base list fragment is given the recycler view, the refresh
 * layout and the adapter. The adapter's use button opens OrderPackageNewActivity, but only for
 * coupons whose status is "1".
 */
package com.talmefen.app.personal.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.lanretia.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talmefen.app.base.list.BaseListFragment
import com.talmefen.app.base.list.EndViewBaseAdapter
import com.talmefen.app.databinding.FragmentCouponListBinding
import com.talmefen.app.home.viewmodel.CouponListViewModel
import com.talmefen.app.personal.adapter.PreCardDetailCouponListAdapter
import com.talmefen.app.personal.bean.CouponBean
import com.talmefen.app.promotion.ui.OrderPackageNewActivity
import com.talmefen.app.utils.ResourceUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import navigation.ActivityNavigator

class CouponListFragment :
    BaseListFragment<CouponListViewModel, FragmentCouponListBinding, CouponBean, BaseViewHolder>() {

    /**
     * Holds "" until initView reads the arguments, and stays "" if the argument is missing.
     * onBeforeLoad uses whatever value it holds at that moment.
     */
    private var status: String = ""

    companion object {
        fun newInstance(status: String) = CouponListFragment().apply {
            arguments = Bundle().apply {
                // The key "status" must match the one initView reads back.
                putString("status", status)
            }
        }
    }

    private fun onUseButtonClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the tv_use child reacts; clicks on any other child view fall through and do
        // nothing.
        when (view.id) {
            R.id.tv_use -> {
                val coupon = (baseAdapter.data[position]) as CouponBean
                // A coupon with any status other than "1" ignores the tap.
                if (coupon.status == "1") {
                    ActivityNavigator.startActivity(mActivity, OrderPackageNewActivity::class.java)
                }
            }
        }
    }

    override fun createAdapter(): EndViewBaseAdapter<CouponBean, BaseViewHolder> {
        return PreCardDetailCouponListAdapter(mActivity).also {
            // This listener receives child-view clicks, which is why the handler filters by view
            // id.
            it.setOnItemChildClickListener(::onUseButtonClick)
        }
    }

    override fun getRecyclerView(): RecyclerView = mDatabind.rv

    override fun getSmartRefreshLayout(): SmartRefreshLayout = mDatabind.smartRefreshLayout

    override fun getBackgroundColor(): Int = ResourceUtils.getColor(R.color.white)

    override fun getLayoutId() = R.layout.fragment_coupon_list

    override fun onBeforeLoad() {
        super.onBeforeLoad()
        // The keyword is set before the load begins, so each load is filtered by this fragment's
        // status.
        viewModel.setKeyword(status)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Missing arguments or a missing key both fall back to "".
        status = arguments?.getString("status") ?: ""
    }
}
