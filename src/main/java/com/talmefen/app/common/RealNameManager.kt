/*
 * Routes a card's real-name verification to the right flow. An unverified card opens
 * RealNameAuthActivity. A verified card with an accepted status follows its operator authWay to a
 * WeChat mini program, a web page shown in HtmlActivity, a QR scan dialog or a toast. The two
 * dialogs wired in init hand their clicks back to launchMiniProgram and openWebPage, with
 * pendingUrl carrying the link from handleRealNameResult to the WeChat dialog's click. When
 * finishAfterAction is set, the host activity is finished after each direct navigation.
 */
package com.talmefen.app.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import cn.lanretia.app.R
import com.talmefen.app.base.MyApplication
import com.talmefen.app.base.network.AppData
import com.talmefen.app.home.bean.CardInfoBean
import com.talmefen.app.home.dialog.GoWechatDialog
import com.talmefen.app.home.dialog.GoWxMiniProgramDialog
import com.talmefen.app.home.dialog.RealNameWeChatScanDialog
import com.talmefen.app.home.ui.RealNameAuthActivity
import com.talmefen.app.utils.ResourceUtils
import com.talmefen.app.utils.ToastUtils
import com.talmefen.app.webview.HtmlActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import toast.ToastHelper

class RealNameManager(
    private val activity: AppCompatActivity,
    private val finishAfterAction: Boolean = false
) {

    private val TAG = "RealNameManager"
    /**
     * Holds the link for authWay 2: it is set before the WeChat dialog is shown and read when its
     * button is clicked. It keeps its previous value if a later card has no url.
     */
    private var pendingUrl: String = ""

    private val miniProgramDialog by lazy { GoWxMiniProgramDialog(activity) }
    private val wechatDialog by lazy { GoWechatDialog(activity) }
    private val wechatScanDialog by lazy { RealNameWeChatScanDialog(activity) }

    /**
     * Because this block calls setClickListener, the WeChat and mini program dialogs are created
     * along with the manager rather than on first use. It must stay below the lazy declarations so
     * their delegates already exist. The scan dialog stays lazy until authWay 3.
     */
    init {
        wechatDialog.setClickListener {
            //复制iccid
            val cmb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 将文本内容放到系统剪贴板里。
            cmb.setPrimaryClip(
                ClipData.newPlainText(
                    "iccid",
                    AppData.instance.iccid
                )
            )
            //跳转
            openWebPage(pendingUrl)
            wechatDialog.dismiss()
        }

        miniProgramDialog.setClickListener {
            miniProgramDialog.dismiss()
            launchMiniProgram()
        }
    }

    /**
     * AuthWay == 1 运营商小程序认证
     */
    private fun launchMiniProgram() {
        val api = WXAPIFactory.createWXAPI(activity, "", false)
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
        req.path =
            "pages/login/index?iccid=" + AppData.instance.iccid
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
        if (finishAfterAction) {
            activity.finish()
        }
    }

    /**
     * AuthWay == 2 AuthWay == 4 跳转到运营商分享短信界面/web页面
     */
    private fun openWebPage(url: String) {
        val extras = Bundle()
        // The link reaches HtmlActivity in the extras under the key web_url.
        extras.putString("web_url", url)
        startActivityWithExtras(extras, HtmlActivity::class.java)
        if (finishAfterAction) {
            activity.finish()
        }
    }

    /**
     * 处理认证界面
     */
    fun handleRealNameResult(cardMessageBean: CardInfoBean, showDialog: Boolean) {
        // Tags other than 0 and 1, and verified cards whose realNameStatus is neither "1" nor "3",
        // fall through with no action.
        if (cardMessageBean.realNameTag == 0) {
            //未认证跳转到实名认证界面
            startActivity(RealNameAuthActivity::class.java)
            if (finishAfterAction) {
                activity.finish()
            }
        } else if (cardMessageBean.realNameTag == 1) {
            //已实名 判断操作方认证状态
            if (cardMessageBean.realNameStatus == "1" || cardMessageBean.realNameStatus == "3") {
                // Because let is inline, this return exits handleRealNameResult itself after the
                // toast, not just the lambda.
                val operatorAuthWay = cardMessageBean.operatorAuthWay ?: let {
                    ToastHelper(
                        MyApplication.context,
                        ResourceUtils.getString(R.string.app_main_real_name_info_empty)
                    ).show()
                    return
                }
                when (operatorAuthWay.authWay) {
                    // showDialog matters only here: with it, the mini program launches from the
                    // dialog's click; without it, the launch happens at once.
                    1 -> if (showDialog) miniProgramDialog.show() else launchMiniProgram()

                    2 -> {
                        operatorAuthWay.url?.let {
                            pendingUrl = it
                        }
                        // Navigation and finishing are deferred to the dialog's click handler set
                        // in init.
                        wechatDialog.show()
                    }

                    // The scan dialog path never finishes the activity, regardless of
                    // finishAfterAction.
                    3 -> {
                        wechatScanDialog.setImageUrl(operatorAuthWay.url)
                        wechatScanDialog.show()
                    }

                    4 -> {
                        val linkFlag = operatorAuthWay.linkFlag
                        val url = operatorAuthWay.url
                        // linkFlag is nullable, so only an explicit true opens the page. False or
                        // null shows errorDescription if it is present; otherwise nothing visible
                        // happens.
                        if (linkFlag == true) {
                            //跳转
                            url?.let {
                                openWebPage(it)
                            }
                        } else {
                            //弹框
                            operatorAuthWay.errorDescription?.let {
                                ToastUtils.show(it)
                            }
                        }
                    }

                    else -> Log.e(TAG, "error authWay = ${operatorAuthWay.authWay}")
                }
            }
        }
    }

    private fun startActivityWithExtras(bundle: Bundle, clazz: Class<*>) {
        // Failures to start the activity are logged and swallowed here. startActivity below does
        // not catch them, so they propagate.
        try {
            val intent = Intent()
            intent.putExtras(bundle)
            intent.setClass(activity, clazz)
            activity.startActivity(intent)
        } catch (e: Exception) {
            Log.e(TAG, e.message ?: "unknown error")
        }
    }

    private fun startActivity(clazz: Class<*>) {
        val intent = Intent()
        intent.setClass(activity, clazz)
        activity.startActivity(intent)
    }
}
