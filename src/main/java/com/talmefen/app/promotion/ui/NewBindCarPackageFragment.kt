/*
 * Shows a card's package lists, balance and notice, and turns a tap on a package into a purchase
 * flow. onResume calls requestPackages, and packageListLiveData then drives the state layout and
 * fills the main and next-package adapters; an activity returned with the list goes through
 * handleActivity and launchActivity, which either show PromotionDialog or start a promotion
 * screen. A tap writes the chosen package into the AppData singleton, which openSureOrder reads
 * later, then branches on participateCardType. For "3" it asks the view model for the package's
 * activity, and activityLiveData chooses between that activity and order confirmation.
 */
package com.talmefen.app.promotion.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lanretia.app.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseFragment
import com.talmefen.app.databinding.FragmentNewBindCarPackageBinding
import com.talmefen.app.home.dialog.TipsDialog
import com.talmefen.app.home.ui.PaymentActivity
import com.talmefen.app.home.ui.PreCardPayActivity
import com.talmefen.app.personal.ui.MyWalletActivity
import com.talmefen.app.promotion.adapter.NewPackageListAdapter
import com.talmefen.app.promotion.bean.ActivityBean
import com.talmefen.app.promotion.bean.PromotionBillPackageListBean
import com.talmefen.app.promotion.ui.dialog.PromotionDialog
import com.talmefen.app.promotion.viewmodel.NewBindCarPackageFragmentViewModel
import com.talmefen.app.utils.ErrorHandler
import com.talmefen.app.utils.ResourceUtils
import com.milarix.basemvvm.base.uistate.PageState
import eventbus.EventBus
import navigation.ActivityNavigator
import statelayout.ListLayoutManager
import statelayout.StateClickListener

class NewBindCarPackageFragment : MviBaseFragment<NewBindCarPackageFragmentViewModel, FragmentNewBindCarPackageBinding>() {

    companion object {
        /**
         * The value is stored under "type" and read back in initView; every check in this class
         * compares it with "bind" only.
         */
        fun newInstance(type: String) = NewBindCarPackageFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
            }
        }
    }

    /**
     * Copied from the "type" argument in initView, so any string other than "bind" takes the
     * non-bind paths (host finished after navigation, isreal false, next-month list requested).
     */
    private var fragmentType: String = ""

    /**
     * Replaced on every successful list load, with "" when the response has none; openWallet looks
     * at it only when cardActivityType is "2".
     */
    var balanceType: String = ""
    /**
     * Set only when a response carries a notice, so a later response without one leaves the
     * earlier text in place; it is sent to SureOrderActivity and shown by tipsDialog.
     */
    var noticeText: String = ""
    /**
     * Written by handleActivity before any dialog is shown, so the confirm listener reads the bean
     * whose image is on screen.
     */
    var activityBean: ActivityBean? = null
        private set
    // 当前选择的加餐包ID
    private var groupPackageId: String = ""
    /**
     * Replaced from cardActivityTypeEnum on each successful load, falling back to "0"; openWallet
     * branches on it.
     */
    var cardActivityType: String = "0"
    // 活动弹窗
    private val promotionDialog by lazy {
        // One dialog serves both mandatory and optional activities, so launchActivity sets its
        // cancelable flags again before every show.
        PromotionDialog(mActivity)
    }

    val tipsDialog by lazy {
        // Created with empty content; showPromotionTips fills it with noticeText each time it is
        // opened.
        TipsDialog(mActivity, "余额说明", "")
    }

    /**
     * Lazy, and it reads mDatabind.contentLayout on first use, so it must not be touched before the
     * view exists. Both retry paths show loading first and then repeat the same request as
     * onResume.
     */
    private val mLayoutManager: ListLayoutManager by lazy {
        ListLayoutManager.ListLayoutManagerBuilder(mDatabind.contentLayout)
            .setDefaultLoading(true)
            .setActionListener(object : StateClickListener {
                override fun onEmptyClick(view: View) {
                    mLayoutManager.showLoading()
                    requestPackages()
                }

                override fun onErrorClick(view: View) {
                    mLayoutManager.showLoading()
                    requestPackages()
                }
            })
            .build()
    }

    /**
     * Filled from currentCardPackage on each successful load and bound to packageList in initView.
     */
    private val packageListAdapter: NewPackageListAdapter by lazy {
        NewPackageListAdapter()
    }

    // 副套餐适配器
    private val packageListAdapterNext: NewPackageListAdapter by lazy {
        // Filled from cardPackage, and only when needChangeTabUnSelect is true; otherwise its
        // layout is hidden and its earlier items stay.
        NewPackageListAdapter()
    }

    /**
     * Written only in the non-device-card tap branches, with null ids stored as ""; openSureOrder
     * reads the AppData copies instead.
     */
    private var agentPackageId: String = ""
    private var packageId: String = ""

    /**
     * True only when the last handled activity had mustAttend exactly true; null counts as false.
     */
    private var mustAttend:Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_bind_car_package
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Hands the binding a FragmentActions instance, whose methods act as the layout's click
        // targets.
        mDatabind.setProxyClick(FragmentActions())

        //获取界面类型，根据类型去区分按钮
        fragmentType = arguments?.get("type") as String

        // The bind screen forces packageType "1" and lists this month's packages only.
        if(fragmentType == "bind"){
            AppData.instance.packageType = "1"
        }

        // The device-card check picks the title here and, in both list click listeners, decides
        // whether the tap branches on participateCardType or goes straight to payment.
        if(AppData.instance.isDeviceCard()){
            mDatabind.infoTitle.text = resources.getString(R.string.package_info)
        }else{
            mDatabind.infoTitle.text = resources.getString(R.string.common_card_info)
        }

        // Read once in initView, so the shown card number follows AppData only when the view is
        // built again.
        mDatabind.cardNumber.text = "设备卡号："+AppData.instance.showCardNum

        //套餐信息列表
        mDatabind.packageList.layoutManager = LinearLayoutManager(mActivity)
        mDatabind.packageList.adapter = packageListAdapter

        //副套餐信息列表
        mDatabind.nextPackageList.layoutManager = LinearLayoutManager(mActivity)
        mDatabind.nextPackageList.adapter = packageListAdapterNext

        //列表点击事件（购买套餐 和 产品服务）
        packageListAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (AppData.instance.isDeviceCard()) {
                AppData.instance.packageType = "1"
                AppData.instance.agentPackageId = packageListAdapter.data[position].agentPackageId.toString()
                AppData.instance.packageId = packageListAdapter.data[position].packageId.toString()
                AppData.instance.agentId = packageListAdapter.data[position].agentId.toString()
                AppData.instance.agentPackageName = packageListAdapter.data[position].agentPackageName.toString()
                AppData.instance.salePrice = packageListAdapter.data[position].salePrice + "元"
                if (packageListAdapter.data[position].billType.equals("3")) {
                    AppData.instance.packageTypeName = "加餐包"
                } else {
                    AppData.instance.packageTypeName = "基础包"
                }
                // "1" opens the prepaid pay screen and "2" opens order confirmation at once. "3"
                // only starts a query whose answer arrives on activityLiveData. Any other value
                // clears groupPackageId, and the tap then does nothing more.
                when (AppData.instance.participateCardType) {
                    // 套餐包跳转
                    "1" -> {
                        groupPackageId = ""
                        val bundle = Bundle()
                        bundle.putString("agentPackageId", packageListAdapter.data[position].agentPackageId)
                        bundle.putString("packageId", packageListAdapter.data[position].packageId)
                        // isreal is true exactly on the bind screen, the same rule openSureOrder
                        // uses.
                        if (fragmentType == "bind") {
                            bundle.putBoolean("isreal", true)
                        } else {
                            bundle.putBoolean("isreal", false)
                        }
                        ActivityNavigator.startActivityWithBundle(mActivity, bundle, PreCardPayActivity::class.java)
                        //已绑定界面不需要关闭当前界面
                        if (fragmentType != "bind") {
                            mActivity.finish()
                        }
                    }

                    // 产品服务跳转
                    "2" -> {
                        groupPackageId = ""
                        openSureOrder()
                    }

                    // 查询套餐包活动
                    "3" -> {
                        // A null group id becomes "", and the query is still sent with it.
                        groupPackageId = packageListAdapter.data[position].packageGroupPackageId ?: ""
                        // 发起查询
                        queryPackage(AppData.instance.iccid, groupPackageId)
                    }

                    else -> {
                        groupPackageId = ""
                    }
                }
            } else {
                // Cards that are not device cards skip activity handling. On the bind screen the
                // tap posts "2" on "go_navigation_data" and stays; elsewhere it opens
                // PaymentActivity and finishes the host.
                AppData.instance.packageType = "1"
                AppData.instance.agentPackageId = packageListAdapter.data[position].agentPackageId.toString()
                AppData.instance.packageId = packageListAdapter.data[position].packageId.toString()
                AppData.instance.agentId = packageListAdapter.data[position].agentId.toString()
                AppData.instance.agentPackageName = packageListAdapter.data[position].agentPackageName.toString()
                AppData.instance.salePrice = packageListAdapter.data[position].salePrice + "元"
                if (packageListAdapter.data[position].billType.equals("3")) {
                    AppData.instance.packageTypeName = "加餐包"
                } else {
                    AppData.instance.packageTypeName = "基础包"
                }
                agentPackageId = packageListAdapter.data[position].agentPackageId ?: ""
                packageId = packageListAdapter.data[position].packageId ?: ""
                if (fragmentType == "bind") {
                    EventBus.getInstance().with("go_navigation_data").value = "2"
                } else {
                    ActivityNavigator.startActivity(mActivity, PaymentActivity::class.java)
                    mActivity.finish()
                }

            }
        }

        //购买副套餐
        packageListAdapterNext.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (AppData.instance.isDeviceCard()) {
                AppData.instance.packageType = "2"
                AppData.instance.agentPackageId = packageListAdapterNext.data[position].agentPackageId.toString()
                AppData.instance.packageId = packageListAdapterNext.data[position].packageId.toString()
                AppData.instance.agentId = packageListAdapterNext.data[position].agentId.toString()
                AppData.instance.agentPackageName =
                    packageListAdapterNext.data[position].agentPackageName.toString()
                AppData.instance.salePrice = packageListAdapterNext.data[position].salePrice + "元"
                if (packageListAdapterNext.data[position].billType.equals("3")) {
                    AppData.instance.packageTypeName = "加餐包"
                } else {
                    AppData.instance.packageTypeName = "基础包"
                }
                when (AppData.instance.participateCardType) {
                    "1" -> {
                        groupPackageId = ""
                        val bundle = Bundle()
                        bundle.putString(
                            "agentPackageId",
                            packageListAdapterNext.data[position].agentPackageId
                        )
                        bundle.putString("packageId", packageListAdapterNext.data[position].packageId)
                        if (fragmentType == "bind") {
                            bundle.putBoolean("isreal", true)
                        } else {
                            bundle.putBoolean("isreal", false)
                        }
                        ActivityNavigator.startActivityWithBundle(
                            mActivity,
                            bundle,
                            PreCardPayActivity::class.java
                        )
                        //已绑定界面不需要关闭当前界面
                        if (fragmentType != "bind") {
                            mActivity.finish()
                        }
                    }

                    "2" -> {
                        groupPackageId = ""
                        openSureOrder()
                    }

                    "3" -> {
                        groupPackageId = packageListAdapterNext.data[position].packageGroupPackageId?:""
                        // 发起查询
                        queryPackage(AppData.instance.iccid, groupPackageId)
                    }

                    else -> {
                        groupPackageId = ""
                    }
                }

            } else {
                AppData.instance.packageType = "2"
                AppData.instance.agentPackageId = packageListAdapterNext.data[position].agentPackageId.toString()
                AppData.instance.packageId = packageListAdapterNext.data[position].packageId.toString()
                AppData.instance.agentPackageName =
                    packageListAdapterNext.data[position].agentPackageName.toString()
                AppData.instance.agentId = packageListAdapterNext.data[position].agentId.toString()
                AppData.instance.salePrice = packageListAdapterNext.data[position].salePrice + "元"
                if (packageListAdapterNext.data[position].billType.equals("3")) {
                    AppData.instance.packageTypeName = "加餐包"
                } else {
                    AppData.instance.packageTypeName = "基础包"
                }
                agentPackageId = packageListAdapterNext.data[position].agentPackageId?:""
                packageId = packageListAdapterNext.data[position].packageId?:""
                if (fragmentType == "bind") {
                    EventBus.getInstance().with("go_navigation_data").value = "2"
                } else {
                    ActivityNavigator.startActivity(mActivity, PaymentActivity::class.java)
                    mActivity.finish()
                }
            }
        }

        //活动弹窗点击确认事件
        promotionDialog.setOnConfirmListener {
            //跳转到活动详情界面
            when(activityBean?.popupImagesPlace){
                "1"->{
                    val bundle = Bundle()
                    bundle.putString("activityId",activityBean?.cardActivityId)
                    // A null mustAttend is sent as false.
                    bundle.putBoolean("must",activityBean?.mustAttend?:false)
                    ActivityNavigator.startActivityWithBundle(
                        mActivity,
                        bundle,
                        SalePromotionOneActivity::class.java
                    )
                }
                "2"->{
                    val bundle = Bundle()
                    bundle.putString("activityId",activityBean?.cardActivityId)
                    bundle.putBoolean("must",activityBean?.mustAttend?:false)
                    ActivityNavigator.startActivityWithBundle(
                        mActivity,
                        bundle,
                        CommonPromotionActivity::class.java
                    )
                }
                "3"->{
                    val bundle = Bundle()
                    bundle.putString("groupPackageId",groupPackageId)
                    bundle.putString("activityId",activityBean?.cardActivityId)
                    bundle.putBoolean("must",activityBean?.mustAttend?:false)
                    ActivityNavigator.startActivityWithBundle(
                        mActivity,
                        bundle,
                        CommonPromotionActivity::class.java
                    )
                }
            }
            promotionDialog.dismiss()
        }

        //设置默认显示列表
        if (fragmentType != "bind") {
            if (AppData.instance.showMainTab) {
                AppData.instance.showMainTab = true
                mDatabind.nextTabText.setTextColor(
                    ResourceUtils.getColor(
                        R.color.grey_text_color
                    )
                )
                mDatabind.nextTabIndicator.visibility = View.INVISIBLE
                mDatabind.mainTabText.setTextColor(
                    ResourceUtils.getColor(
                        R.color.app_color
                    )
                )
                mDatabind.mainTabIndicator.visibility = View.VISIBLE
                mDatabind.nextPackageList.visibility = View.GONE
                mDatabind.packageList.visibility = View.VISIBLE
            } else {
                mDatabind.mainTabText.setTextColor(
                    ResourceUtils.getColor(
                        R.color.grey_text_color
                    )
                )
                mDatabind.mainTabIndicator.visibility = View.INVISIBLE
                mDatabind.nextTabText.setTextColor(
                    ResourceUtils.getColor(
                        R.color.app_color
                    )
                )
                mDatabind.nextTabIndicator.visibility = View.VISIBLE
                mDatabind.nextPackageList.visibility = View.VISIBLE
                mDatabind.packageList.visibility = View.GONE
            }
        }

    }

    override fun createObserver() {
        super.createObserver()
        // Observed with the fragment itself as owner; only the value true finishes the host, and
        // false, null or any other value is ignored.
        EventBus.getInstance().with("mustJoin").observe(this){ it ->
            if (it == true) {
                //关闭当前页面
                mActivity.finish()
            }
        }
        // Each emission sets the state layout. The activity check after the when runs for every
        // page state, not only SUCCESS.
        viewModel.packageListLiveData.observe(viewLifecycleOwner) { uiState ->
            when (uiState.pageState) {
                PageState.LOADING -> {
                    mLayoutManager.showLoading()
                }

                PageState.SUCCESS -> {
                    mLayoutManager.showContent()
                    // 套餐列表
                    val packages: PromotionBillPackageListBean = uiState.currentCardPackage
                    packageListAdapter.setList(packages.packageDateList)
                    //余额
                    mDatabind.balance.text = packages.balance ?: "0.0"
                    // TextUtils.isEmpty is true for null as well as "", so both hide the notice
                    // icon and layout.
                    if (TextUtils.isEmpty(packages.noticeText)) {
                        mDatabind.noticeIcon.visibility=View.GONE
                        mDatabind.noticeLayout.visibility=View.GONE
                    } else {
                        mDatabind.noticeIcon.visibility=View.VISIBLE
                        mDatabind.noticeLayout.visibility=View.VISIBLE
                        mDatabind.noticeTv.text = packages.noticeText
                        noticeText = packages.noticeText?:""
                    }
                    //存一下余额类型
                    balanceType = packages.balanceType?:""
                    //存一下充值类型
                    cardActivityType = packages.cardActivityTypeEnum?:"0"
                    //显示活动部分
                    if (packages.showActivityEntrance == true) {
                        mDatabind.activityEntrance.visibility = View.VISIBLE
                        //加载头部活动图片
                        Glide.with(mActivity).load(AppData.instance.homePageActivityImageUrl).into(mDatabind.activityImage)
                    } else {
                        mDatabind.activityEntrance.visibility = View.GONE
                    }
                    //是否显示副套餐
                    if (uiState.needChangeTabUnSelect) {
                        mDatabind.nextPackageLayout.visibility = View.VISIBLE
                        packageListAdapterNext.setList(uiState.cardPackage.packageDateList)
                    } else {
                        mDatabind.nextPackageLayout.visibility = View.GONE
                    }
                }

                PageState.EMPTY -> {
                    mLayoutManager.showEmpty()
                }

                PageState.ERROR -> {
                    // ErrorHandler receives the layout manager and state before the error view is
                    // shown; the error view's retry goes through the KDoc'd listener above.
                    ErrorHandler.handle(mLayoutManager, uiState.pageState)
                    mLayoutManager.showError()
                }

                else -> {}
            }
            //处理返回的活动数据
            uiState.activityBean?.let { data ->
                handleActivity(data)
            }
        }
        //查询活动
        viewModel.activityLiveData.observe(viewLifecycleOwner) { uiState ->
            when (uiState.pageState) {
                PageState.SUCCESS -> {
                    hideLoading()
                    val bean = uiState.activityBean
                    // An activity that launchActivity would skip, shown once already, leads on to
                    // order confirmation as well.
                    if (!(bean.popupActivityImages == true && bean.mustAttend == true) &&
                        AppData.instance.shownActivityIds.contains(bean.cardActivityId)) openSureOrder()
                    else handleActivity(bean)
                }

                PageState.LOADING -> {
                    showLoading()
                }

                PageState.ERROR -> {
                    hideLoading()
                    openSureOrder()
                }

                PageState.EMPTY -> {
                    hideLoading()
                    openSureOrder()
                }

                else -> {}
            }
        }

    }

    /**
     * Runs on every resume, including a return from the pay or promotion screens, so the lists,
     * balance and activity are fetched again each time.
     */
    override fun onResume() {
        super.onResume()
        //刷新页面数据
        requestPackages()
    }

    /**
     * 查询套餐包活动
     */
    fun queryPackage(cardId:String,groupPackageId:String){
        viewModel.checkPackageActivity(cardId,groupPackageId)
    }

    /**
     * 重新获取数据
     */
    private fun requestPackages() {
        // Next month's list is asked for outside the bind screen; purchaseType "2" and "3" also
        // ask for the card's activity.
        val specialType = AppData.instance.participateCardType == "2" || AppData.instance.participateCardType == "3"
        viewModel.getPackageList(
            AppData.instance.iccid,
            fragmentType != "bind",
            specialType
        )
    }

    /**
     * 处理活动返回
     */
    private fun handleActivity(data: ActivityBean) {
        activityBean = data
        mustAttend = data.mustAttend == true
        when(data.popupImagesPlace){
            "1"->{
                launchActivity(data,SalePromotionOneActivity::class.java)
            }
            "2"->{
                launchActivity(data,CommonPromotionActivity::class.java)
            }
            "3"->{
                launchActivity(data,CommonPromotionActivity::class.java)
            }
        }

    }

    /**
     * 跳转页面
     */
    private fun launchActivity(activityBean: ActivityBean,activity:Class<*>){
        val bundle = Bundle()
        bundle.putString("activityId", activityBean.cardActivityId)
        bundle.putBoolean("must", activityBean.mustAttend?:false)
        // The group id goes into the bundle only when a "3" tap has set it.
        if(!TextUtils.isEmpty(groupPackageId)){
            bundle.putString("groupPackageId", groupPackageId)
        }
        if (activityBean.popupActivityImages == true && activityBean.mustAttend == true) {
            promotionDialog.setCancelable(false)
            promotionDialog.setCanceledOnTouchOutside(false)
            promotionDialog.show()
            // A null image URL is passed as "".
            promotionDialog.showActivityImage(activityBean.popupActivityImagesUrl?:"",activityBean.mustAttend == true)
        } else {
            // shownActivityIds lives in AppData, so an optional activity shown on one screen is
            // not shown again on any other screen that uses this check.
            if (!AppData.instance.shownActivityIds.contains(activityBean.cardActivityId)) {
                activityBean.cardActivityId?.let { AppData.instance.shownActivityIds.add(it) }
                if (activityBean.popupActivityImages == true) {
                    promotionDialog.setCancelable(true)
                    promotionDialog.setCanceledOnTouchOutside(true)
                    promotionDialog.show()
                    promotionDialog.showActivityImage(activityBean.popupActivityImagesUrl?:"",activityBean.mustAttend == true)
                } else {
                    ActivityNavigator.startActivityWithBundle(mActivity, bundle, activity)
                }
            }
        }
    }

    /**
     * 打开确认订单
     */
    private fun openSureOrder() {
        //跳转到确认订单界面,进行后续流程的开启
        val bundle = Bundle()
bundle.putString("agentPackageId", AppData.instance.agentPackageId)
bundle.putString("packageId", AppData.instance.packageId)
        if (fragmentType == "bind") {
            bundle.putBoolean("isreal", true)
        } else {
            bundle.putBoolean("isreal", false)
        }
        // Sends the notice from the last load that had one, or "" if none has.
        bundle.putString("noticeText", noticeText)
        ActivityNavigator.startActivityWithBundle(
            mActivity,
            bundle,
            SureOrderActivity::class.java
        )

        //已绑定界面不需要关闭当前界面
        if (fragmentType != "bind") {
            mActivity.finish()
        }

    }

    /**
     * Layout click targets set through setProxyClick; each method touches mDatabind or mActivity,
     * so it must run only while the view exists.
     */
    inner class FragmentActions {

        /**
         * Example: cardActivityType "2" with balanceType "1" opens PreCardRechargeActivity, and
         * with "0" it opens MyWalletActivity. A "2" with any other balanceType, or a
         * cardActivityType outside "0" to "2", opens nothing.
         */
        fun openWallet() {
            //根据充值类型和余额类型选择跳转界面
            when(cardActivityType){
                "0"->{
                    ActivityNavigator.startActivity(mActivity, MyWalletActivity::class.java)
                }
                "1"->{
                    ActivityNavigator.startActivity(mActivity, MyWalletActivity::class.java)
                }
                "2"->{
                    if (balanceType == "0") {
                        ActivityNavigator.startActivity(mActivity, MyWalletActivity::class.java)
                    }
                    if (balanceType == "1") {
                        ActivityNavigator.startActivity(mActivity, PreCardRechargeActivity::class.java)
                    }
                }
            }

        }

        /**
         * Selects the next-package tab and shows nextPackageList; it matches the else branch at
         * the end of initView.
         */
        fun showPackageTab() {
            mDatabind.mainTabText.setTextColor(
                ResourceUtils.getColor(
                    R.color.grey_text_color
                )
            )
            mDatabind.mainTabIndicator.visibility = View.INVISIBLE
            mDatabind.nextTabText.setTextColor(
                ResourceUtils.getColor(
                    R.color.app_color
                )
            )
            mDatabind.nextTabIndicator.visibility = View.VISIBLE
            mDatabind.nextPackageList.visibility = View.VISIBLE
            mDatabind.packageList.visibility = View.GONE
        }

        /**
         * Selects the main tab and shows packageList, the reverse of showPackageTab and the same
         * as initView's showMainTab branch.
         */
        fun showPromotionTab() {
            mDatabind.nextTabText.setTextColor(
                ResourceUtils.getColor(
                    R.color.grey_text_color
                )
            )
            mDatabind.nextTabIndicator.visibility = View.INVISIBLE
            mDatabind.mainTabText.setTextColor(
                ResourceUtils.getColor(
                    R.color.app_color
                )
            )
            mDatabind.mainTabIndicator.visibility = View.VISIBLE
            mDatabind.nextPackageList.visibility = View.GONE
            mDatabind.packageList.visibility = View.VISIBLE
        }

        fun openPromotionList() {
            ActivityNavigator.startActivity(mActivity, PromotionListActivity::class.java)
        }

        /**
         * 余额说明
         */
        fun showPromotionTips() {
            // The content is set after show and read at click time, so it always shows the most
            // recently stored noticeText.
            tipsDialog.show()
            tipsDialog.setContent(noticeText)
        }

    }

}
