/*
 * Collects a photo of an ID card and uses the server's verdict to send the user on to a promotion
 * screen or close. initView binds a PromotionNavigator as the click handler and reads activityId,
 * type and must from the intent. requestCameraPermission runs cameraPermissionLauncher, and on
 * grant launchCamera opens the camera. The chosen image is shown in idCardImage and passed to
 * viewModel.uploadIdCard. initData observes the UI state: SUCCESS fills the name and ID fields,
 * stores participate, certificate and reason, and enables submit; navigateNext later reads those
 * fields. Back presses and finishActivity both close through finishWithMustJoin.
 */
package com.talmefen.app.personal.ui

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import cn.lanretia.app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.talmefen.app.base.MyApplication
import com.talmefen.app.base.network.AppData
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityIdentityInfoBinding
import com.talmefen.app.personal.viewmodel.IdInfoViewModel
import com.talmefen.app.promotion.ui.CommonPromotionActivity
import com.talmefen.app.promotion.ui.SalePromotionOneActivity
import com.talmefen.app.utils.MimeTypeUtils
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.RoundedCornersTransform
import com.talmefen.app.utils.StringUtils
import com.talmefen.app.utils.ToastUtils
import com.milarix.basemvvm.base.uistate.PageState
import compress.ImageCompressEngine
import eventbus.EventBus
import java.io.File
import navigation.ActivityNavigator
import com.talmefen.app.widget.topbar.TopBar
import toast.ToastHelper

class IdInfoActivity : MviBaseActivity<IdInfoViewModel, ActivityIdentityInfoBinding>() {

    /**
     * Inner class so its methods can read and use the activity's fields and launcher; an instance
     * is given to the binding in initView.
     */
    inner class PromotionNavigator {
        fun navigateNext() {
            // participate, certificate and reason are set only by a SUCCESS state in initData, so
            // before one arrives participate is false and the else branch runs.
            if (participate) {
                // type comes from the "type" intent extra: "1" opens SalePromotionOneActivity and
                // "2" opens CommonPromotionActivity; any other value, including "" when the extra
                // is absent, shows an error toast.
                when (type) {
                    "1" -> {
                        // Both promotion branches put the same four extras, with needCheck fixed
                        // to false; only the target class differs.
                        val bundle = Bundle()
                        bundle.putString("activityId", activityId)
                        bundle.putString("certificate", certificate)
                        bundle.putBoolean("needCheck", false)
                        bundle.putBoolean("must", must)
                        ActivityNavigator.startActivityWithBundle(
                            this@IdInfoActivity,
                            bundle,
                            SalePromotionOneActivity::class.java
                        )
                    }

                    "2" -> {
                        val bundle = Bundle()
                        bundle.putString("activityId", activityId)
                        bundle.putString("certificate", certificate)
                        bundle.putBoolean("needCheck", false)
                        bundle.putBoolean("must", must)
                        ActivityNavigator.startActivityWithBundle(
                            this@IdInfoActivity,
                            bundle,
                            CommonPromotionActivity::class.java
                        )
                    }

                    else -> {
                        ToastHelper(
                            this@IdInfoActivity,
                            ResourceUtils.getString(R.string.app_main_error_type)
                        ).show()
                    }
                }
            } else {
                // An empty reason falls back to a fixed message saying the activity cannot be
                // joined.
                val toastMsg = if (TextUtils.isEmpty(reason)) {
                    "不能参加活动"
                } else {
                    reason
                }
                ToastHelper(this@IdInfoActivity, toastMsg).show()
            }
            // finish runs on every branch, so this screen closes after navigateNext whatever the
            // outcome; it calls finish directly rather than finishWithMustJoin, so no mustJoin
            // event is posted here.
            finish()
        }

        /**
         * 申请权限
         */
        fun requestCameraPermission() {
            // The grant or denial arrives in the cameraPermissionLauncher callback.
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * 若必须参加活动，先发出通知再关闭页面
     */
    private fun finishWithMustJoin() {
        // must comes from the intent; when true, true is posted on the "mustJoin" bus channel
        // before the page closes.
        if (must) {
            // 必须参加活动
            EventBus.getInstance().with("mustJoin").value = true
        }
        finish()
    }

    private val tag = "IdInfoActivity"
    /**
     * type, activityId and must are filled in initView; certificate, reason and participate are
     * filled by the SUCCESS state. Until then they keep these empty or false defaults.
     */
    private var type = ""
    private var activityId = ""
    private var certificate = ""
    private var reason = ""
    private var participate = false
    private var must = false

    override fun getLayoutId() = R.layout.activity_identity_info

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.setClick(PromotionNavigator())

        // Missing extras become "", so the later bundle puts and uploadIdCard get a string rather
        // than null.
        intent.getStringExtra("activityId").also {
            activityId = it ?: ""
        }
        intent.getStringExtra("type").also {
            type = it ?: ""
        }
        must = intent.getBooleanExtra("must", false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the default back handling never runs and
        // finishWithMustJoin closes the page instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithMustJoin()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Routes this close path through the same mustJoin notice as the back key.
     */
    override fun finishActivity() {
        finishWithMustJoin()
    }

    override fun getTitleBar(): TopBar = mDatabind.topBar

    private fun updateSubmitButton(enabled: Boolean) {
        // Besides the colour swap, isEnabled false also stops the button from taking clicks.
        val color = if (enabled) {
            R.color.app_color
        } else {
            R.color.app_color_trans
        }
        mDatabind.submit.setBackgroundResource(color)
        mDatabind.submit.isEnabled = enabled
    }

    private fun launchCamera() {
        PictureSelector.create(this@IdInfoActivity)
            .openCamera(SelectMimeType.TYPE_IMAGE)
            .setCompressEngine(ImageCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                    Log.d(tag, "onCancel")
                }

                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) {
                        Log.e(tag, "result is null or empty")
                    } else {
                        if (MimeTypeUtils.isImage(result.first().mimeType)) {
                            // Path choice: an uncompressed result uses realPath; a compressed one
                            // uses compressPath if it is non-empty, otherwise null. For example,
                            // isCompressed true with compressPath "" gives null here, and the next
                            // line falls back to path.
                            val path = if (!result.first().isCompressed) {
                                result.first().realPath
                            } else if (StringUtils.isEmpty(result.first().compressPath).not()) {
                                result.first().compressPath
                            } else {
                                null
                            }
                            val realPath =
                                if (StringUtils.isEmpty(path)) result.first().path else path
                            // If even the fallback is empty, only a toast is shown and nothing is
                            // uploaded.
                            if (TextUtils.isEmpty(realPath)) {
                                ToastHelper(
                                    MyApplication.application,
                                    resources.getString(R.string.app_main_img_path_null)
                                ).show()
                            } else {
                                //上传照片
                                Glide.with(this@IdInfoActivity)
                                    .load(File(realPath!!))
                                    .apply(
                                        RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCornersTransform(this@IdInfoActivity, 10f)))
                                    )
                                    .into(mDatabind.idCardImage)
                                //发起请求
                                viewModel.uploadIdCard(AppData.instance.iccid, activityId, File(realPath))
                            }

                        } else {
                            ToastHelper(
                                MyApplication.application,
                                resources.getString(R.string.photo_type_tip)
                            ).show()
                        }
                    }
                }
            })
    }

    override fun initData() {
        super.initData()
        // Registered with this activity as the lifecycle owner, so updates are tied to the
        // screen's lifecycle.
        viewModel.getUiState().observe(this, Observer {
            when (it.pageState) {
                PageState.SUCCESS -> {
                    hideLoading()
                    mDatabind.realName.setText(it.idInfo?.getRealName())
                    mDatabind.idCardNo.setText(it.idInfo?.getIdCardNo())
                    participate = it.idInfo?.getParticipate() ?: false
                    certificate = it.idInfo?.getCertificate() ?: ""
                    reason = it.idInfo?.getReason() ?: ""
                    // Only SUCCESS enables the submit button; the other handled states disable it.
                    updateSubmitButton(true)
                }

                PageState.EMPTY -> {
                    hideLoading()
                    ToastUtils.showMessage(mDatabind.idCardImage, "获取的信息为空")
                    updateSubmitButton(false)
                }

                PageState.LOADING -> {
                    // LOADING covers the upload, so the dialog text says it is uploading and
                    // submit stays disabled meanwhile.
                    showLoading("上传中...")
                    updateSubmitButton(false)
                }

                PageState.ERROR -> {
                    hideLoading()
                    ToastUtils.showError(mDatabind.idCardImage, it.pageState)
                    updateSubmitButton(false)
                }
                else -> {}
            }
        })
    }

    /**
     * 申请权限
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // The launcher is created as a property initializer because
                // registerForActivityResult must be called before the activity starts; on grant
                // the camera opens at once.
                launchCamera()
            } else {
                // A denial only shows a hint to enable the camera permission in system settings;
                // no new request is made.
                Toast.makeText(
                    this@IdInfoActivity,
                    "没有相机权限，请去系统设置里设置打开相机权限",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
}
