/*
 * Final verification step: records a video of at most 15 seconds with the PictureSelector camera,
 * compresses it at a level chosen by file size, uploads it with the AppData iccid and shows a
 * rounded cover image. Control runs from onRecordClick through openCamera and handleMedia to
 * VideoCompressor, whose success and failure callbacks both call uploadVideo: success sends the
 * compressed file and failure sends the original. Observers of uploadState and readNum hide
 * loading and update the screen. A successful upload opens the success dialog and enables the next
 * button. initData loads readNum on start.
 */
package com.talmefen.app.home.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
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
import com.talmefen.app.databinding.FragmentTakeVideoBinding
import com.talmefen.app.home.dialog.AuthSuccessDialog
import com.talmefen.app.home.viewmodel.TakeVideoViewModel
import com.talmefen.app.utils.MimeTypeUtils
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.RoundedCornersTransform
import com.talmefen.app.utils.StringUtils
import com.talmefen.app.video.compressor.VideoCompressor
import compress.CompressListener
import java.io.File
import java.util.ArrayList
import toast.ToastHelper

class TakeVideoFragment:MviBaseFragment<TakeVideoViewModel,FragmentTakeVideoBinding>() {

    private val tag = "TakeVideoFragment"
    /**
     * Built on first use with mActivity; onRecordClick's sibling showAuthDialog and the upload
     * observer share this one instance.
     */
    val authSuccessDialog: AuthSuccessDialog by lazy { AuthSuccessDialog(mActivity) }
    override fun getLayoutId(): Int {
        return R.layout.fragment_take_video
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClick(ClickProxy())
    }

    /**
     * The upload request is issued first, then the same file is shown in videoCover,
     * centre-cropped and then given corners of radius 10f.
     */
    private fun uploadVideo(f: File) {
        viewModel.uploadVideo(AppData.instance.iccid,f)
        Glide.with(mActivity)
            .load(f)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(CenterCrop(), RoundedCornersTransform(context, 10f))
                )
            )
            .into(mDatabind.videoCover)
    }

    override fun createObserver() {
        super.createObserver()
        // Hides the loading shown when compression starts; true enables the next button and shows
        // the dialog, false disables it with the transparent colour.
        viewModel.uploadState.observe(viewLifecycleOwner) {
            hideLoading()
            if (it){
                authSuccessDialog.show()
                mDatabind.uploadStatusText.text = "上传成功"
                mDatabind.nextButton.setBackgroundColor(ResourceUtils.getColor(R.color.app_color))
                mDatabind.nextButton.isEnabled = true
            }else{
                mDatabind.nextButton.setBackgroundColor(ResourceUtils.getColor(R.color.app_color_trans))
                mDatabind.nextButton.isEnabled = false
            }
        }
        // Hides the loading that initData shows before requesting readNum.
        viewModel.readNum.observe(viewLifecycleOwner) {
            hideLoading()
            mDatabind.readNumText.text = it
        }
    }

    override fun initData() {
        super.initData()
        showLoading()
        viewModel.loadReadNum(AppData.instance.iccid)
    }

    inner class ClickProxy {

        fun showAuthDialog(){
            authSuccessDialog.show()
        }

        fun onRecordClick() {
            openCamera()
        }
    }
    private fun openCamera(){
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofVideo())
            .setRecordVideoMaxSecond(15)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Only the first returned item is handled; a null or empty result is just logged.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // 结果回调
                    result?.takeIf { it.isNotEmpty() }?.let {
                        val localMedia = it[0]
                        // 处理返回的本地媒体文件
                        handleMedia(localMedia)
                    } ?: Log.e(tag, "result is null or empty")
                }

                override fun onCancel() {
                    Log.d(tag, "onCancel")
                    // 取消操作
                }
            })
    }

    /**
     * 处理本地媒体文件
     *
     * @param media 包含文件路径的本地媒体对象
     */
    private fun handleMedia(media: LocalMedia) {
        // 检查媒体文件是否为视频
        val isVideo = MimeTypeUtils.isVideo(media.mimeType)
        // Non-video media only get a type tip. Videos use realPath when uncompressed, compressPath
        // when compressed and set, and media.path when the chosen path is empty.
        if (isVideo) {
            // 检查是否已压缩，获取文件路径
            val path: String? = if (!media.isCompressed) {
                // 如果文件未压缩，获取原始路径
                media.realPath
            } else if (!StringUtils.isEmpty(media.compressPath)) {
                media.compressPath
            } else {
                null
            }
            // 如果路径为空，则使用默认路径
            val finalPath = if (StringUtils.isEmpty(path)) media.path else path

            if (TextUtils.isEmpty(finalPath)) {
                ToastHelper(
                    MyApplication.application,
                    "视频路径为空，请重试"
                ).show()
            } else {
                val originalFile = File(finalPath!!)
                // Integer division truncates: 60 MB gives level 3, 25 MB gives 2, and 19.9 MB
                // becomes 19 and gives 1.
                val sizeInMB: Long = originalFile.length() / (1024 * 1024)
                // 按文件大小选择压缩等级
                val choiceQuality: Int = if (sizeInMB >= 50) {
                    3
                } else if (sizeInMB >= 20) {
                    2
                } else {
                    1
                }

                // 存储压缩文件路径
                val targetPath = getCompressPath(finalPath)
                // Compression reports through the listener: onStart shows the loading text, and
                // the outcome decides which file uploadVideo receives.
                VideoCompressor.getInstance()
                    .compress(
                        finalPath, targetPath, choiceQuality,
                        object : CompressListener {
                            override fun onFail() {
                                uploadVideo(originalFile)// 上传原始文件
                            }

                            override fun onSuccess() {
                                uploadVideo(File(targetPath))// 上传压缩后的文件
                            }

                            override fun onStart() {
                                // 压缩开始时显示进度
                                showLoading("压缩上传并校验视频...")
                            }
                        })
            }
        } else {
            ToastHelper(
                MyApplication.application,
                mActivity.resources.getString(R.string.photo_type_tip)
            ).show()
        }
    }
    /**
     * Lets the user dismiss the loading dialog shown during compression and upload.
     */
    override fun isLoadingCancelable(): Boolean {
        return true
    }
    /**
     * Inserts "_compress" before the last dot: "/a/v.mp4" becomes "/a/v_compress.mp4". A path
     * without a dot, or one ending in a dot, gets the suffix appended, so "/a/v" becomes
     * "/a/v_compress".
     */
    private fun getCompressPath(originalPath: String): String {
        if (TextUtils.isEmpty(originalPath)) return ""

        return if (originalPath.contains(".") && !originalPath.endsWith(".")) {
            val lastDotIndex = originalPath.lastIndexOf(".")
            val filePath = originalPath.substring(0, lastDotIndex)
            filePath + "_compress" + originalPath.substring(lastDotIndex)
        } else {
            "${originalPath}_compress"
        }
    }
    companion object {
        fun newInstance(): TakeVideoFragment {
            return TakeVideoFragment()
        }
    }
}
