/*
 * Receives WeChat SDK callbacks. The intent that started or re-entered the activity is handed to
 * an IWXAPI, which calls back onReq or onResp. initData creates the API object and must run before
 * onNewIntent, which dereferences wxApi with !!. Pay results show a toast and close the screen, a
 * mini program launch response just closes it, and requests are ignored.
 */
package cn.lanretia.app.wxapi

import android.content.Intent
import cn.lanretia.app.R
import com.talmefen.app.base.ui.mvi.MviBaseActivity
import com.talmefen.app.databinding.ActivityWxEntryBinding
import com.talmefen.app.personal.viewmodel.WXEntryViewModel
import com.talmefen.app.widget.topbar.TopBar
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import toast.ToastHelper

class WXEntryActivity : MviBaseActivity<WXEntryViewModel, ActivityWxEntryBinding>(), IWXAPIEventHandler {

    val appMode = "debug"

    var wxApi: IWXAPI? = null

    override fun getTitleBar(): TopBar? {
        return null
    }

    override fun initData() {
        wxApi = WXAPIFactory.createWXAPI(this, "")
        wxApi?.handleIntent(intent, this@WXEntryActivity)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wx_entry
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so getIntent on the next line returns the new
        // intent rather than the launch intent.
        setIntent(intent)
        wxApi!!.handleIntent(getIntent(), this@WXEntryActivity)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(baseResp: BaseResp?) {
        // Only pay and mini program responses are acted on; a pay response with any other error code
        // leaves the activity open.
        if (baseResp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    ToastHelper.show(this@WXEntryActivity,"充值成功")
                    finish()
                }
                // Here finish runs before the toast, and the toast still uses this activity as its
                // context.
                BaseResp.ErrCode.ERR_COMM -> {
                    finish()
                    ToastHelper.show(this@WXEntryActivity,"签名错误或其他异常")
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    ToastHelper.show(this@WXEntryActivity,"取消支付")
                    finish()
                }
            }
        } else if (baseResp?.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            finish()
        }
    }
}
