/*
 * Guides the user through capturing three ID photos in a fixed order: the front (人面像), then the
 * back (国徽像), then the holding photo (免冠照). Each photo is taken with the PictureSelector camera
 * and sent to the view model along with the certificate string from the intent. Three LiveData
 * observers track each upload, set the matching boolean flags, show or hide loading, and on
 * success preview the captured file with Glide. The click handler reads those flags, so the back
 * photo needs a successful front upload and the holding photo needs both. A successful final
 * upload opens a promotion page chosen from the result and finishes; a failure offers a retake.
 */
package com.talmefen.app.xizang

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import cn.lanretia.app.R
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityXzUploadImgBinding
import com.talmefen.app.home.dialog.OpenCardFailDialog
import com.talmefen.app.promotion.ui.CommonPromotionActivity
import com.talmefen.app.promotion.ui.OrderPackageNewActivity
import com.talmefen.app.promotion.ui.SalePromotionOneActivity
import com.talmefen.app.utils.MimeTypeUtils
import com.talmefen.app.utils.StringUtils
import com.talmefen.app.utils.ToastUtils
import com.talmefen.app.xizang.dialog.XzUploadTipDialog
import com.talmefen.app.xizang.viewmodel.XzUploadImgViewModel
import com.milarix.basemvvm.base.uistate.PageState
import compress.ImageCompressEngine
import navigation.ActivityNavigator
import com.talmefen.app.widget.topbar.TopBar
import java.io.File
import java.util.ArrayList

class XzUploadImgActivity : MviBaseActivity<XzUploadImgViewModel, ActivityXzUploadImgBinding>() {

    /**
     * Set when a front photo is captured, before its upload starts. The success observer previews
     * whatever file this holds at that moment.
     */
    private var frontImageFile: File? = null
    private var backImageFile: File? = null
    /**
     * Reset to false on every non-success state, so a failed re-upload locks the later steps
     * again.
     */
    private var faceUploaded = false
    private var backUploaded = false
    /**
     * Set true only on SUCCESS or EMPTY of the combined upload.
     */
    private var allUploaded = false
    /**
     * Comes from the intent extra and is empty when that extra is missing. Every capture branch
     * refuses to upload while it is empty.
     */
    private var certificate = ""
    private val TAG = "XzUploadImgActivity"
    /**
     * Photo type codes passed to takePhoto; they match the 1/2/3 values in its KDoc.
     */
    private val TYPE_FRONT = 1
    private val TYPE_BACK = 2
    private val TYPE_HOLDING = 3
    private val tipDialog by lazy {
        XzUploadTipDialog(this)
    }

    /**
     * Created once and reused on each failure; setParams rebinds the message and the retry action
     * every time.
     */
    private val openCardFailDialog by lazy { OpenCardFailDialog(this) }

    override fun getTitleBar(): TopBar = mDatabind.topBar

    override fun isLoadingCancelable() = true

    override fun getLayoutId(): Int {
        return R.layout.activity_xz_upload_img
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // A missing extra becomes an empty string, which later blocks each upload with a toast.
        certificate = intent.getStringExtra("certificate") ?: ""

        // The layout's click bindings call into this handler's methods.
        mDatabind.setClick(UploadClickHandler())
    }

    override fun createObserver() {
        super.createObserver()

        viewModel.uploadFrontUiState.observe(this) {
            when (it) {
                PageState.LOADING -> {
                    faceUploaded = false
                    showLoading("正在上传人面像...")
                }

                PageState.ERROR -> {
                    faceUploaded = false
                    hideLoading()
                    ToastUtils.show(it.errorInfo.errorMsg)
                }

                PageState.SUCCESS -> {
                    faceUploaded = true
                    hideLoading()
                    ToastUtils.show("人面像上传成功")

                    // The preview is loaded from the local file only after the server accepts it,
                    // and only if the file still exists on disk.
                    frontImageFile?.let { file ->
                        if (file.exists()) {
                            Glide.with(this)
                                .load(file)
                                .into(mDatabind.ivFront)
                        }
                    }
                }

                else -> {
                    faceUploaded = false
                    hideLoading()
                }
            }
        }

        viewModel.uploadBackUiState.observe(this) {
            when (it) {
                PageState.LOADING -> {
                    backUploaded = false
                    showLoading("正在上传国徽像...")
                }

                PageState.ERROR -> {
                    backUploaded = false
                    hideLoading()
                    ToastUtils.show(it.errorInfo.errorMsg)
                }

                PageState.SUCCESS -> {
                    backUploaded = true
                    hideLoading()
                    ToastUtils.show("国徽像上传成功")

                    backImageFile?.let { file ->
                        if (file.exists()) {
                            Glide.with(this)
                                .load(file)
                                .into(mDatabind.ivBack)
                        }
                    }
                }

                else -> {
                    backUploaded = false
                    hideLoading()
                }
            }
        }

        // Unlike the two observers above, this state carries both pageState and an info payload
        // with the promotion fields.
        viewModel.xzUploadAllUiState.observe(this) {
            when (it.pageState) {
                PageState.LOADING -> {
                    allUploaded = false
                    showLoading("正在上传免冠照并且进行办理...")
                }

                PageState.ERROR -> {
                    allUploaded = false
                    hideLoading()
                    // The retry button reopens the camera for the holding photo only, because the
                    // front and back flags are still true.
                    openCardFailDialog.setParams(
                        it.pageState.errorInfo.errorMsg,"重新上传"
                    ) {
                        takePhoto(TYPE_HOLDING)
                    }
                    openCardFailDialog.show()
                }

                PageState.SUCCESS -> {
                    allUploaded = true
                    hideLoading()
                    ToastUtils.show("办理成功")
                    // Example: a place of "1" with id "42" opens SalePromotionOneActivity with
                    // activityId "42". finish() then removes this screen.
                    navigateToPromotion(it.info.activityPopupImagesPlace, it.info.cardActivityId)
                    finish()
                }

                // EMPTY counts as success but skips navigation.
                PageState.EMPTY -> {
                    allUploaded = true
                    hideLoading()
                    ToastUtils.show("办理成功")
                    finish()
                }
                else -> {

                }
            }
        }
    }

    /**
     * 根据活动类型跳转到相应的推广页面
     */
    private fun navigateToPromotion(activityPopupImagesPlace: String?, cardActivityId: String?) {
        // null opens the package page, "1" opens the sale promotion page, and "2" or "3" open the
        // common promotion page. Any other value opens nothing, yet the caller still finishes.
        when (activityPopupImagesPlace) {
            null -> {
                // activityPopupImagesPlace 为空，直接跳转套餐选购页面
                ActivityNavigator.startActivity(
                    this,
                    OrderPackageNewActivity::class.java
                )
            }

            "1" -> {
                val bundle = Bundle()
                bundle.putString("activityId", cardActivityId)
                ActivityNavigator.startActivityWithBundle(
                    this,
                    bundle,SalePromotionOneActivity::class.java
                )
            }

            "2", "3" -> {
                val bundle = Bundle()
                bundle.putString("activityId", cardActivityId)
                ActivityNavigator.startActivityWithBundle(
                    this,
                    bundle,CommonPromotionActivity::class.java
                )
            }

            else -> {
            }
        }
    }

    /**
     * 开启拍照功能
     * @param photoType: 1 - 人面像, 2 - 国徽像, 3 - 免冠照
     */
    private fun takePhoto(photoType: Int) {
        // Opens camera capture with the compression engine; the result arrives in the callback
        // below.
        PictureSelector.create(this@XzUploadImgActivity)
            .openCamera(1)
            .setCompressEngine(ImageCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {

                override fun onCancel() {
                    Log.e(TAG, "onCancel")
                }

                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // Only the first returned item is used.
                    if (result == null || result.isEmpty()) {
                        Log.e(TAG, "result is null or empty")
                        return
                    }

                    val media = result[0]
                    val mimeType = media?.mimeType

                    // Non-image media is rejected before any path is resolved.
                    if (!MimeTypeUtils.isImage(mimeType)) {
                        ToastUtils.show(getString(R.string.photo_type_tip))
                        return
                    }

                    // Resolution order: compressPath if the item is compressed and that path is
                    // non-empty, else realPath, and media.path as a last fallback. Example: a
                    // compressed item with an empty compressPath ends up with media.path.
                    var path: String? = null
                    if (media?.isCompressed == true) {
                        if (!StringUtils.isEmpty(media.compressPath)) {
                            path = media.compressPath
                        }
                    } else {
                        path = media?.realPath
                    }
                    if (StringUtils.isEmpty(path)) {
                        path = media?.path
                    }

                    // If the path is still empty after all fallbacks, nothing is uploaded.
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.show(getString(R.string.app_main_img_path_null))
                        return
                    }

                    when (photoType) {
                        TYPE_FRONT -> {
                            // 处理人面像
                            frontImageFile = File(path!!)
                            val res = certificate
                            if (TextUtils.isEmpty(res)) {
                                ToastUtils.show(getString(R.string.app_main_certificate_empty))
                                return
                            }
                            viewModel.uploadFrontImg(res, frontImageFile!!)
                        }

                        TYPE_BACK -> {
                            // 处理国徽像
                            backImageFile = File(path!!)
                            val res = certificate
                            if (TextUtils.isEmpty(res)) {
                                ToastUtils.show(getString(R.string.app_main_certificate_empty))
                                return
                            }
                            viewModel.uploadBackImg(res, backImageFile!!)
                        }

                        TYPE_HOLDING -> {
                            // 处理免冠照
                            val holdingImagePath = path!!
                            val res = certificate
                            if (TextUtils.isEmpty(res)) {
                                ToastUtils.show(getString(R.string.app_main_certificate_empty))
                                return
                            }
                            // The holding file is not kept in a field, so it gets no preview.
                            viewModel.uploadHoldingIdCardImg(res, File(holdingImagePath))
                        }
                    }
                }
            })
    }

    /**
     * 内部类：处理点击事件
     */
    inner class UploadClickHandler {
        /**
         * 展示说明对话框
         */
        fun showTip() {
            // The first call creates the lazy dialog.
            tipDialog.show()
        }

        /**
         * 处理背面照片上传点击事件
         */
        fun onBackClick() {
            // 检查人面像是否已上传
            if (!faceUploaded) {
                ToastUtils.show("请上传人面像")
                return
            }

            takePhoto(TYPE_BACK)
        }

        /**
         * 处理正面照片上传点击事件
         */
        fun onFrontClick() {
            takePhoto(TYPE_FRONT)
        }

        /**
         * 处理手持证件照上传点击事件
         */
        fun onHoldingClick() {
            // 检查人面像和国徽像是否已上传
            when {
                // The front check runs first, so a user missing both photos is told about the
                // front.
                !faceUploaded -> {
                    ToastUtils.show("请上传人面像")
                    return
                }

                !backUploaded -> {
                    ToastUtils.show("请上传国徽像")
                    return
                }
            }

            takePhoto(TYPE_HOLDING)
        }
    }
}
