package pushconfig

import com.talmefen.app.push.PushBrand

/** One maker's push channel credentials. */
data class BrandPushConfig(val brand: PushBrand, val appId: String, val appKey: String, val appSecret: String)
