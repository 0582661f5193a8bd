/*
 * Takes ID card photos with the camera, shows each one as a rounded preview and uploads it through
 * UploadIdCardViewModel, tracking the front and back sides separately. Actions enter through
 * ClickHandler, which initView hands to the binding. capturePhoto picks a usable file path, shows
 * a loading dialog and starts the upload. Each upload ends when viewModel.frontPhotoState or
 * viewModel.backPhotoState emits, and the observers in createObserver then close the dialog and
 * show the result. submit reads those same two states, so it only posts the real_name_auth event
 * once both sides have reported success.
 */
package com.talmefen.app.home.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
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
import com.talmefen.app.base.ui.mvi.MviBaseFragment
import com.talmefen.app.databinding.FragmentUploadIdcardBinding
import com.talmefen.app.home.viewmodel.UploadIdCardViewModel
import com.talmefen.app.utils.MimeTypeUtils
import com.talmefen.app.utils.RoundedCornersTransform
import com.talmefen.app.utils.StringUtils
import compress.ImageCompressEngine
import eventbus.EventBus
import java.io.File
import java.util.ArrayList
import toast.ToastHelper

class UploadIdCardFragment :
    MviBaseFragment<UploadIdCardViewModel, FragmentUploadIdcardBinding>() {
    /**
     * Log tag used by the camera result callback.
     */
    private val tag = "UploadIdCardFragment"

    /**
     * Both observers need mDatabind.lifecycleOwner to be set before this runs, because the !!
     * throws if it is null.
     */
    override fun createObserver() {
        super.createObserver()
        viewModel.frontPhotoState.observe(mDatabind.lifecycleOwner!!) {
            // Closes the dialog that capturePhoto opened before calling uploadFrontPhoto, whatever
            // the result.
            hideLoading()
            // True shows the success icon, green text and hides the failure tip; false shows the
            // failure icon, red text and the tip.
            if (it) {
                //上传成功
                mDatabind.ivFrontStatus.visibility = View.VISIBLE
                mDatabind.ivFrontStatus.setImageResource(R.mipmap.icon_upload_success)
                mDatabind.tvFrontStatus.text = "上传成功"
                mDatabind.frontFailTip.visibility = View.GONE
                mDatabind.tvFrontStatus.setTextColor(Color.parseColor("#3CD868"))
            } else {
                mDatabind.ivFrontStatus.setImageResource(R.mipmap.icon_upload_fail)
                //上传失败
                mDatabind.ivFrontStatus.visibility = View.VISIBLE
                mDatabind.tvFrontStatus.text = "上传失败"
                mDatabind.frontFailTip.visibility = View.VISIBLE
                mDatabind.tvFrontStatus.setTextColor(Color.parseColor("#FF0000"))
            }
        }

        // The back side follows the same rules on its own LiveData, so each side's status changes
        // independently.
        viewModel.backPhotoState.observe(mDatabind.lifecycleOwner!!) {
            hideLoading()
            if (it) {
                //上传成功
                mDatabind.ivBackStatus.setImageResource(R.mipmap.icon_upload_success)
                mDatabind.ivBackStatus.visibility = View.VISIBLE
                mDatabind.tvBackStatus.text = "上传成功"
                mDatabind.backFailTip.visibility = View.GONE
                mDatabind.tvBackStatus.setTextColor(Color.parseColor("#3CD868"))
            } else {
                mDatabind.ivBackStatus.setImageResource(R.mipmap.icon_upload_fail)
                //上传失败
                mDatabind.ivBackStatus.visibility = View.VISIBLE
                mDatabind.tvBackStatus.text = "上传失败"
                mDatabind.backFailTip.visibility = View.VISIBLE
                mDatabind.tvBackStatus.setTextColor(Color.parseColor("#FF0000"))

            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        // ClickHandler's three methods are the entry points for both captures and for submit.
        mDatabind.setClick(ClickHandler())

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_upload_idcard
    }

    override fun isLoadingCancelable(): Boolean {
        return true
    }

    inner class ClickHandler {
        fun captureFront() {
            capturePhoto(true)
        }

        fun captureBack() {
            capturePhoto(false)
        }

        fun submit() {
            // Nothing happens when isClickValid() returns false.
            val checkInfo = StringUtils.isClickValid()
            if (checkInfo) {
                // Both values stay null until an upload for that side has reported back; == true
                // treats null like false. For example, front true and back null shows the toast
                // instead of posting the event.
                val frontResult: Boolean? = viewModel.frontPhotoState.value
                val backResult: Boolean? = viewModel.backPhotoState.value
                if (frontResult == true && backResult == true) {
                    // Posts "2" on the real_name_auth channel of the shared EventBus.
                    EventBus.getInstance().with("real_name_auth").setValue("2")
                } else {
                    ToastHelper(mActivity, "请上传照片").show()
                }
            }
        }
    }

    /**
     * Opens the camera for images only, with ImageCompressEngine attached; isFront is captured by
     * the callback and decides which preview view and upload call are used.
     */
    fun capturePhoto(isFront: Boolean) {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result == null || result.isEmpty()) {
                        Log.e(tag, "result is null or empty")
                        return
                    }

                    // Only the first captured item is used; any others are ignored.
                    val media = result[0]
                    // A non-image result stops here with a toast, before any preview or upload.
                    if (!MimeTypeUtils.isImage(media.mimeType)) {
                        ToastHelper(
                            MyApplication.application,
                            mActivity.resources.getString(R.string.photo_type_tip)
                        ).show()
                        return
                    }

                    // Prefer the compressed file when it exists, otherwise fall back to the original path
                    var photoPath: String? =
                        if (!media.isCompressed) media.realPath
                        else if (!StringUtils.isEmpty(media.compressPath)) media.compressPath
                        else null
                    // A blank choice falls back to media.path, for example a compressed item whose
                    // compressPath is empty.
                    if (StringUtils.isEmpty(photoPath))
                        photoPath = media.path

                    // If media.path is also empty, nothing is previewed or uploaded and no loading
                    // dialog is shown.
                    if (TextUtils.isEmpty(photoPath)) {
                        ToastHelper(
                            MyApplication.application,
                            resources.getString(R.string.app_main_img_path_null)
                        ).show()
                        return
                    }

                    val view = if (isFront) mDatabind.ivIdcardFront else mDatabind.ivIdcardBack
                    // photoPath cannot be null here because TextUtils.isEmpty returned false just
                    // above.
                    val photo = File(photoPath!!)
                    // The preview is loaded, center-cropped and then corner-rounded with 10f,
                    // before the upload result is known. A failed upload therefore still leaves
                    // the photo visible next to the failure status.
                    Glide.with(mActivity).load(photo).apply(
                        RequestOptions.bitmapTransform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCornersTransform(context, 10f)
                            )
                        )
                    ).into(view)

                    // The upload is keyed by the ICCID held in AppData; the dialog shown here is
                    // closed by the matching observer in createObserver.
                    if (isFront) {
                        showLoading("上传中...")
                        viewModel.uploadFrontPhoto(AppData.instance.iccid, photo)
                    } else {
                        showLoading("上传中...")
                        viewModel.uploadBackPhoto(AppData.instance.iccid, photo)
                    }
                }

                // Cancelling only logs: earlier previews and upload states stay as they were.
                override fun onCancel() {
                    Log.e(tag, "onCancel")
                }
            })
    }

    companion object {

        fun newInstance(): UploadIdCardFragment {
            return UploadIdCardFragment()
        }
    }
}
