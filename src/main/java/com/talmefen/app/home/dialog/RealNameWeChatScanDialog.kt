/*
 * Saves the image at a given URL to the gallery. A save click checks the URL and then requests the
 * storage permissions that fit the API level through a launcher registered on the activity's
 * result registry. If every permission is granted, the URL goes to ImageSaver together with a
 * SaveCallback. The callback shows a toast, stops the button's loading state and dismisses, and on
 * success it also refreshes the gallery. setImageUrl must be called before a save click.
 */
package com.talmefen.app.home.dialog

import android.Manifest
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import imagesaver.ImageSaveCallback
import imagesaver.ImageSaver
import cn.lanretia.app.R
import com.talmefen.app.base.ui.BaseDialog
import com.talmefen.app.common.AlbumHelper
import com.talmefen.app.widget.LoadingButton
import toast.ToastHelper

class RealNameWeChatScanDialog(private val mAct: AppCompatActivity) :
    BaseDialog(mAct) {

    private var imageUrl: String? = null
    private var saveButton: LoadingButton? = null
    /**
     * The key includes hashCode(), so each dialog instance registers under its own key in the
     * activity's shared registry.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        // not bound to the lifecycle: the dialog is made after its activity started
        mAct.activityResultRegistry.register("scan${hashCode()}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            onPermissionResult(permissions)
        }

    /**
     * Keeps the dialog so the ImageSaver result can reach its activity, save button and dismiss.
     */
    class SaveCallback(private val dialog: RealNameWeChatScanDialog) :
        ImageSaveCallback {
        override fun onError(msg: String) {
            ToastHelper(dialog.mAct, msg).show()
            dialog.saveButton?.stopLoading(true)
            dialog.dismiss()
        }

        override fun onSuccess() {
            ToastHelper(dialog.mAct, "图片已下载至相册").show()
            dialog.saveButton?.stopLoading(true)
            dialog.dismiss()
            AlbumHelper.refreshGallery(dialog.mAct)
        }

    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    fun onSaveClick(view: View) {
        saveImage()
    }

    fun onPermissionResult(permissions: Map<String, Boolean>) {
        var allGranted = true
        // A single denial makes allGranted false, and an empty map leaves it true.
        for ((_, isGranted) in permissions) {
            if (!isGranted) {
                allGranted = false
            }
        }
        if (allGranted) {
            ImageSaver.saveImage(mAct, imageUrl!!, SaveCallback(this))
        } else ToastHelper(mAct, "请同意文件存储权限").show()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_real_name_wechat_scan
    }

    override fun initView() {
        val cancelView = findViewById<TextView>(R.id.tv_cancel)
        saveButton = findViewById(R.id.save_img_button)
        cancelView.setOnClickListener(this::onCancelClick)
        saveButton?.setOnClickListener(this::onSaveClick)
    }

    //保存图片到相册
    fun saveImage() {
        // Returns before any permission request when the URL is null or empty.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastHelper(mAct, "url为空，请联系客服").show()
            return
        }
        // Up to API 32 (S_V2) images are read with READ_EXTERNAL_STORAGE and written with
        // WRITE_EXTERNAL_STORAGE; from API 33, which never grants the latter, READ_MEDIA_IMAGES alone.
        val permissions = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        else arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        permissionLauncher.launch(permissions)
    }

    override fun getDisplayMode(): Int {
        return 2
    }

    fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
    }


}
