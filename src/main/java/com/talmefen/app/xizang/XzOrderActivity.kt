/*
 * Collects a card order (phone, SMS code, a three-level area, detailed address, name and ID
 * number) and hands it to XzOrderViewModel. ClickHandler methods are bound through data binding;
 * they validate input and call view-model methods. createObserver reacts to four LiveData streams
 * that fill the area picker, prefill fields, drive the resend countdown and move on after
 * submission. The province, city and county fields are shared state: the picker callback or
 * prefilled info writes them, submit reads them, and updateAddressText renders them. initView
 * creates the countdown timer that the send-success branch later starts.
 */
package com.talmefen.app.xizang

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import cn.lanretia.app.R
import com.talmefen.app.area.bean.AreaBean
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityXzOrderBinding
import com.talmefen.app.widget.topbar.TopBar
import com.talmefen.app.utils.ToastUtils
import com.talmefen.app.xizang.viewmodel.XzOrderViewModel
import com.milarix.basemvvm.base.uistate.PageState
import navigation.ActivityNavigator
import org.jaaksi.pickerview.dataset.OptionDataSet
import org.jaaksi.pickerview.picker.OptionPicker

/**
 * 办理卡 填写订单页
 */
class XzOrderActivity : MviBaseActivity<XzOrderViewModel, ActivityXzOrderBinding>(),
    OptionPicker.OnOptionSelectListener {

    /**
     * Reused buffer for the joined area label, cleared on every updateAddressText call.
     */
    val addressBuilder = StringBuilder()
    /**
     * Holds the area labels chosen in the picker or restored from fetched info; they stay null
     * until set, and submit will not proceed while any of them is null or empty.
     */
    private var province: String? = null
    private var city: String? = null
    private var county: String? = null
    /**
     * Built on first use, either by showAreaPicker or by the first data delivery; this activity is
     * its selection listener, so picks arrive in onOptionSelect.
     */
    private val areaPicker by lazy {
        OptionPicker.Builder(
            this@XzOrderActivity,
            3,
            this@XzOrderActivity
        ).create()
    }
    private var countDownTimer: CountDownTimer? = null
    override fun getTitleBar(): TopBar = mDatabind.topBar

    override fun isLoadingCancelable() = true

    override fun getLayoutId() = R.layout.activity_xz_order

    /**
     * An instance is set as the binding's handler in initView, and the layout invokes these
     * methods.
     */
    inner class ClickHandler {

        /**
         * Checks the fields in on-screen order and stops at the first empty one with a toast, so
         * at most one message appears per tap.
         */
        fun submit() {
            val phoneNo = mDatabind.phoneInput.text.toString()
            if (TextUtils.isEmpty(phoneNo)) {
                ToastUtils.show("请输入手机号")
                return
            }

            val code = mDatabind.codeInput.text.toString()
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入验证码")
                return
            }

            if (TextUtils.isEmpty(province)) {
                ToastUtils.show("请选择地区第一级")
                return
            }
            if (TextUtils.isEmpty(city)) {
                ToastUtils.show("请选择地区第二级")
                return
            }
            if (TextUtils.isEmpty(county)) {
                ToastUtils.show("请选择地区第三级")
                return
            }

            val address = mDatabind.addressInput.text.toString()
            if (TextUtils.isEmpty(address)) {
                ToastUtils.show("请输入详细地址")
                return
            }

            val name = mDatabind.nameInput.text.toString()
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("请输入您的姓名")
                return
            }

            val cardIdNo = mDatabind.idCardInput.text.toString()
            if (TextUtils.isEmpty(cardIdNo)) {
                ToastUtils.show("请输入身份证号")
                return
            }
            // The !! operators cannot throw here, because TextUtils.isEmpty treats null as empty,
            // so province, city and county each passed the checks above as non-null.
            viewModel.preSubmitInfo(
                address,
                city!!,
                code,
                county!!,
                AppData.instance.iccid,
                cardIdNo,
                phoneNo,
                name,
                province!!

            )
        }

        fun requestArea() {
            viewModel.getArea()
        }

        fun showAreaPicker() {
            areaPicker.show()
        }

        /**
         * Only checks that the phone number is non-empty; the countdown starts later, from the
         * send-success observer, not here.
         */
        fun sendVerificationCode() {
            val phoneNo = mDatabind.phoneInput.text.toString()
            if (TextUtils.isEmpty(phoneNo)) {
                ToastUtils.show("请输入手机号")
                return
            }
            viewModel.sendVerificationCode(phoneNo)
        }
    }

    /**
     * A null or empty token takes the area-only path; otherwise the stored mobile number is sent
     * to getInfo.
     */
    private fun initAreaData() {
        //已登录联网请求
        val token = AppData.instance.token
        if (TextUtils.isEmpty(token)) {
            viewModel.getArea()
        } else {
            viewModel.getInfo(AppData.instance.mobile)
        }

    }

    private fun createCountDownTimer() {
        // Counts down 60 seconds in 1-second ticks.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (!this@XzOrderActivity.isFinishing) {
                    // Shows one second less than the time remaining, padded to two digits. For
                    // example, 59000 ms gives 58 and shows "58", while 5000 ms gives 4 and shows
                    // "04". The isFinishing check skips the update once the activity is closing.
                    var seconds = ((millisUntilFinished - 1000) / 1000).toString()
                    if (seconds.length < 2) {
                        seconds = "0$seconds"
                    }
                    viewModel.countdownString.set("${seconds}秒后重发")
                }
            }

            override fun onFinish() {
                //取消倒计时
                viewModel.countdown.set(false)
                // Resets the label to its starting text, so the next countdown begins from the
                // same string.
                viewModel.countdownString.set("60秒后重发")
            }
        }
    }

    /**
     * Local copies read the three fields once for this rebuild.
     */
    private fun updateAddressText() {
        val province = province
        val city = city
        val county = county
        // Each present label is followed by a full-width comma, and the trailing one is removed
        // afterwards. For example, province "A", city "B" and county null give "A，B，" and then
        // "A，B". If all three are empty, the buffer stays empty and the default select-area string
        // is shown.
        addressBuilder.clear()
        if (!TextUtils.isEmpty(province)) {
            addressBuilder.append(province).append("，")
        }
        if (!TextUtils.isEmpty(city)) {
            addressBuilder.append(city).append("，")
        }
        if (!TextUtils.isEmpty(county)) {
            addressBuilder.append(county).append("，")
        }
        val length = addressBuilder.length
        if (length > 0) {
            addressBuilder.deleteCharAt(addressBuilder.length - 1)
        }
        mDatabind.areaText.text =
            if (addressBuilder.isNotEmpty()) addressBuilder.toString() else getString(R.string.app_main_select_area)
    }

    override fun onOptionSelect(
        picker: OptionPicker?,
        selectedPosition: IntArray?,
        items: Array<OptionDataSet?>?
    ) {
        // A selection with fewer than three levels is ignored, so the previous area stays. Each
        // item is cast to AreaBean, so the picker data must hold AreaBean entries or the cast
        // throws; a null item gives a null label.
        if (items != null && items.size >= 3) {
            val provinceItem = items[0] as AreaBean?
            val cityItem = items[1] as AreaBean?
            val countyItem = items[2] as AreaBean?
            province = provinceItem?.label
            city = cityItem?.label
            county = countyItem?.label
            updateAddressText()
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.xzOrderAndAreaUiState.observe(this) { state ->
            when (state.pageState) {
                PageState.SUCCESS -> {
                    hideLoading()
                    // An empty list shows the error view and leaves the picker's previous data in
                    // place.
                    if (state.list.isEmpty()) {
                        mDatabind.areaErrorView.visibility = View.VISIBLE
                    } else {
                        mDatabind.areaErrorView.visibility = View.GONE
                        areaPicker.setData(state.list)
                    }
                    // Saved info overwrites the ID, name and address fields only where each value
                    // is non-null. The three area fields, however, are always replaced, even with
                    // null.
                    state.cardBoardInfo?.let {
                        //刷新界面
                        it.idCardNo?.let { id ->
                            mDatabind.idCardInput.setText(id)
                        }
                        it.realName?.let { rea ->
                            mDatabind.nameInput.setText(rea)
                        }
                        it.address?.let { add ->
                            mDatabind.addressInput.setText(add)
                        }
                        province = it.province
                        city = it.city
                        county = it.county
                        updateAddressText()
                    }
                }

                PageState.LOADING -> {
                    showLoading("请求数据中...")
                }

                else -> {
                    hideLoading()
                }
            }
        }
        // Unlike the stream above, this one handles EMPTY and ERROR explicitly, and both show the
        // area error view. Any state not listed changes nothing, including whether the loading
        // dialog is visible.
        viewModel.areaUiState.observe(this) { state ->
            when (state.pageState) {
                PageState.SUCCESS -> {
                    hideLoading()
                    mDatabind.areaErrorView.visibility = View.GONE
                    areaPicker.setData(state.list)
                }

                PageState.LOADING -> {
                    showLoading("获取地区信息...")
                }

                PageState.EMPTY -> {
                    hideLoading()
                    mDatabind.areaErrorView.visibility = View.VISIBLE
                }

                PageState.ERROR -> {
                    hideLoading()
                    ToastUtils.show(state.pageState.errorInfo.errorMsg)
                    mDatabind.areaErrorView.visibility = View.VISIBLE
                }

                else -> {}
            }
        }

        // This stream emits a bare PageState rather than a wrapper holding one.
        viewModel.sendMsgUiState.observe(this) { state ->
            when (state) {
                PageState.SUCCESS -> {
                    hideLoading()
                    ToastUtils.show("验证码发送成功")
                    // The countdown flag stops a running timer from restarting when another send
                    // succeeds mid-countdown. The safe call skips the start if the timer was never
                    // created or was already cleared in onDestroy.
                    if (!viewModel.countdown.get()) {
                        viewModel.countdown.set(true)
                        countDownTimer?.start()
                    }
                }

                PageState.ERROR -> {
                    ToastUtils.show(state.errorInfo.errorMsg)
                    hideLoading()
                }

                PageState.LOADING -> {
                    showLoading("正在发送验证码...")
                }

                else -> {
                    hideLoading()
                }
            }
        }

        viewModel.submitInfoUiState.observe(this) { state ->
            when (state.pageState) {
                PageState.SUCCESS -> {
                    hideLoading()
                    val bundle = Bundle()
                    bundle.putString("certificate", state.info)
                    // The submission result is passed on under the "certificate" key. This page
                    // then finishes, so Back does not return to the submitted form.
                    ActivityNavigator.startActivityWithBundle(this, bundle, XzUploadImgActivity::class.java)
                    finish()
                }

                PageState.LOADING -> {
                    showLoading("提交信息中...")
                }

                PageState.EMPTY -> {
                    hideLoading()
                }

                PageState.ERROR -> {
                    ToastUtils.show(state.pageState.errorInfo.errorMsg)
                    hideLoading()
                }

                else -> {}
            }
        }
    }

    /**
     * Requests the area list or the saved info once, when data is initialised.
     */
    override fun initData() {
        super.initData()
        initAreaData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Binds the handler and view model, then creates the timer that the send-success branch
        // later starts.
        mDatabind.handler = ClickHandler()
        mDatabind.viewModel = viewModel
        createCountDownTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks that would otherwise write to the view model after
        // destruction. Nulling the field turns any later start attempt into a no-op.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

}
