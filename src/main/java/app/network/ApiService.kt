/*
 * Declares the HTTP endpoints as a Retrofit interface, and Retrofit generates the implementation
 * at runtime. Every method is a suspend function: the request runs when the call is awaited, a
 * non-2xx status is thrown as HttpException, and a successful body is decoded into the ApiResponse
 * wrapper by the converter installed on the Retrofit instance. All paths are relative with no
 * leading slash, so they resolve against that instance's base URL. @Query values go into the URL,
 * @Body and @Part values form the request body, and @Path values replace the braced segment.
 */
package app.network

import com.talmefen.app.area.bean.AreaBean
import com.talmefen.app.base.bean.AppConfigBean
import com.talmefen.app.data.bean.ApiResponse
import com.talmefen.app.home.bean.CardInfoBean
import com.talmefen.app.home.bean.CardListBean
import com.talmefen.app.home.bean.CardMessageBean
import com.talmefen.app.home.bean.PayInfoBean
import com.talmefen.app.home.bean.PreCardPackageDetailBean
import com.talmefen.app.home.bean.PreCardTipsBean
import com.talmefen.app.home.bean.SelectCouponBean
import com.talmefen.app.login.bean.TokenBean
import com.talmefen.app.pay.bean.PayWay
import com.talmefen.app.personal.bean.BalanceRecordListBean
import com.talmefen.app.personal.bean.ChangePackageResultBean
import com.talmefen.app.personal.bean.CompanyInfoBean
import com.talmefen.app.personal.bean.IdInfoBean
import com.talmefen.app.personal.bean.MoneyListBean
import com.talmefen.app.personal.bean.OrderListModel
import com.talmefen.app.personal.bean.OrderPayStatuBean
import com.talmefen.app.personal.bean.PreCardBalanceBean
import com.talmefen.app.personal.bean.PreCardCouponListBean
import com.talmefen.app.personal.bean.PreCardDetailBean
import com.talmefen.app.personal.bean.PreCardMoneyBean
import com.talmefen.app.personal.bean.QuestionBean
import com.talmefen.app.personal.bean.UserInfoBean
import com.talmefen.app.personal.bean.VersionBean
import com.talmefen.app.promotion.bean.ActivityBean
import com.talmefen.app.promotion.bean.ActivityDetailBean
import com.talmefen.app.promotion.bean.CommonPromotionListBean
import com.talmefen.app.promotion.bean.ChangePackageBeanNew
import com.talmefen.app.promotion.bean.CouponUsableListBean
import com.talmefen.app.promotion.bean.OrderBalanceBean
import com.talmefen.app.promotion.bean.PackageInfoBean
import com.talmefen.app.promotion.bean.PayOrderStatusBean
import com.talmefen.app.promotion.bean.PromotionBillPackageListBean
import com.talmefen.app.promotion.bean.PromotionListBean
import com.talmefen.app.xizang.bean.XzCardBoardInfo
import com.talmefen.app.xizang.bean.XzUploadBean

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * This is a POST that carries only a query parameter, so the mobile number travels in the URL
     * rather than in the body.
     */
    @POST("login/sendVerificationCode")
    suspend fun sendVerificationCode(@Query("mobile") mobile: String): ApiResponse<Any?>

    /**
     * As with every RequestBody parameter here, the caller builds the body, so the caller fixes
     * its encoding and content type rather than a converter.
     */
    @POST("login/getToken")
    suspend fun getToken(@Body requestBody: RequestBody): ApiResponse<TokenBean>

    /**
     * Takes no arguments and sends no query or body, yet returns a TokenBean; whatever identifies
     * the session is not part of this signature.
     */
    @POST("login/refreshToken")
    suspend fun refreshToken(): ApiResponse<TokenBean>

    @GET("card/checkBind")
    suspend fun checkCardBind(@Query("iccid") iccid: String): ApiResponse<Any?>

    @GET("card/queryNextBillMsg")
    suspend fun getNextBillMessage(@Query("iccid") iccid: String): ApiResponse<CardMessageBean>

    /**
     * Has the same query and result type as getNextBillMessage; only the extra mobile/ path
     * segment differs.
     */
    @GET("card/mobile/queryNextBillMsg")
    suspend fun getMobileNextBillMessage(@Query("iccid") iccid: String): ApiResponse<CardMessageBean>

    /**
     * A POST with neither body nor query; the result is a MutableList, so callers may edit the
     * decoded list in place.
     */
    @POST("card/V3/card/list")
    suspend fun getCardList(): ApiResponse<MutableList<CardListBean>>

    /**
     * Path casing differs across this interface (card/V3, card/v4, V3/card, v3/activity), and
     * Retrofit sends each path exactly as written, so keep the casing when editing.
     */
    @GET("card/V3/card/details")
    suspend fun getCardDetails(@Query("iccid") iccid: String): ApiResponse<CardListBean>

    @GET("card/v4/queryCardBalance")
    suspend fun getCardBalance(@Query("iccid") iccid: String): ApiResponse<PreCardMoneyBean>

    @POST("orderPay/package/info")
    suspend fun getPreCardPackageDetail(@Body requestBody: RequestBody): ApiResponse<PreCardPackageDetailBean>

    @GET("V3/card/queryPackagesNext")
    suspend fun getNextPackages(@Query("iccid") iccid: String): ApiResponse<PromotionBillPackageListBean>

    @GET("card/v4/queryCardMsg")
    suspend fun getCardInfo(@Query("iccid") iccid: String): ApiResponse<CardInfoBean>

    @POST("wechat/addQuestion")
    suspend fun addWechatQuestion(@Body requestBody: RequestBody): ApiResponse<Any>

    @GET("wechat/queryQuestion")
    suspend fun getWechatQuestions(@Query("iccid") iccid: String): ApiResponse<MutableList<QuestionBean>>

    @GET("wechat/checkAddQuestion")
    suspend fun checkWechatAddQuestion(@Query("iccid") iccid: String): ApiResponse<Any>

    @Multipart
    @POST("realName/frontPhoto")
    suspend fun uploadRealNameFrontPhoto(
        @Query("iccid") iccid: String,
        @Part file: MultipartBody.Part
    ): ApiResponse<Any?>


    /**
     * The request differs from uploadRealNameFrontPhoto only in its path and the file passed.
     */
    @Multipart
    @POST("realName/backPhoto")
    suspend fun uploadRealNameBackPhoto(
        @Query("iccid") iccid: String,
        @Part file: MultipartBody.Part
    ): ApiResponse<Any?>

    @POST("realName/infoChek")
    suspend fun checkRealNameInfo(@Body requestBody: RequestBody): ApiResponse<Any?>

    @Multipart
    @POST("realName/doAuthByVideo")
    suspend fun doRealNameAuthByVideo(
        @Query("iccid") iccid: String,
        @Part file: MultipartBody.Part
    ): ApiResponse<Any?>

    /**
     * Declared as POST although it sends only an iccid query parameter; the data field is returned
     * as a raw String.
     */
    @POST("realName/getReadNum")
    suspend fun getRealNameReadNum(@Query("iccid") iccid: String): ApiResponse<String>

    /**
     * Uses the query name phoneNo, not the mobile that sendVerificationCode and
     * sendSmsVerificationCode use; Retrofit sends the name literally.
     */
    @GET("realName/sendVerificationCode")
    suspend fun sendRealNameVerificationCode(@Query("phoneNo") phone: String): ApiResponse<Any?>

    @GET("sms/sendVerificationCode")
    suspend fun sendSmsVerificationCode(@Query("mobile") mobile: String): ApiResponse<Any>

    @GET("card/V3/check/activity")
    suspend fun checkCardActivity(@Query("iccid") iccid: String): ApiResponse<ActivityBean>

    @POST("card/exchange/flow")
    suspend fun exchangeFlow(@Body requestBody: RequestBody): ApiResponse<Any>

    @GET("appConfig/get")
    suspend fun getAppConfig(): ApiResponse<AppConfigBean>

    /**
     * Builds a three-part request: iccid and id go in the URL, the file is the multipart body, and
     * the result decodes as IdInfoBean.
     */
    @Multipart
    @POST("v3/activity/check/user")
    suspend fun checkActivityUser(
        @Query("iccid") iccid: String,
        @Query("id") id: String,
        @Part file: MultipartBody.Part
    ): ApiResponse<IdInfoBean>

    @GET("card/V3/check/packageActivity")
    suspend fun checkPackageActivity(
        @Query("iccid") iccid: String,
        @Query("packageId") packageId: String,
    ): ApiResponse<ActivityBean>

    @GET("user/account/query")
    suspend fun queryUserAccount(@Query("mobile") mobile: String): ApiResponse<UserInfoBean>

    /**
     * Returns a Boolean payload; the query name here is activityId, whereas checkActivityUser uses
     * id.
     */
    @GET("v3/activity/check/identity")
    suspend fun checkActivityIdentity(
        @Query("iccid") iccid: String,
        @Query("activityId") activityId: String,
    ): ApiResponse<Boolean>


    /**
     * getOrderBalance, getUsableCoupons and getPackageInfo share the order/V3 prefix, and each
     * sends only a caller-built body with no query parameters.
     */
    @POST("order/V3/balance")
    suspend fun getOrderBalance(@Body requestBody: RequestBody): ApiResponse<OrderBalanceBean>

    @POST("order/V3/coupon/usable/list")
    suspend fun getUsableCoupons(@Body requestBody: RequestBody): ApiResponse<CouponUsableListBean>

    @POST("order/V3/package/info")
    suspend fun getPackageInfo(@Body requestBody: RequestBody): ApiResponse<PackageInfoBean>

    @POST("consumer/getPhoneNo")
    suspend fun getConsumerPhoneNo(): ApiResponse<String>

    /**
     * Order creation returns PayInfoBean, while getOrderPayStatus, payAgain and closeOrder address
     * an order by its orderNo under the orderQuery/ and orderPay/ prefixes.
     */
    @POST("orderPay/orderPackage")
    suspend fun orderPackage(@Body requestBody: RequestBody): ApiResponse<PayInfoBean>

    @GET("orderQuery/queryOrderPayStatus")
    suspend fun getOrderPayStatus(@Query("orderNo") orderNo: String): ApiResponse<OrderPayStatuBean>

    /**
     * The query name is iccId with a capital I, unlike the iccid used elsewhere; Retrofit sends it
     * literally, so on the wire the two are distinct parameter names.
     */
    @GET("user/account/balance/precharge/detail")
    suspend fun getPreChargeDetail(@Query("iccId") iccId: String): ApiResponse<PreCardDetailBean>

    @GET("card/V3/participate/card-activity")
    suspend fun getParticipatedCardActivities(
        @Query("iccid") iccid: String
    ): ApiResponse<List<PromotionListBean>>

    @GET("V3/card/query/change/package")
    suspend fun getChangePackage(@Query("iccid") iccid: String): ApiResponse<ChangePackageBeanNew>

    @POST("card/bind")
    suspend fun bindCard(@Body requestBody: RequestBody): ApiResponse<Any?>

    /**
     * Issued as a GET, so both identifiers travel in the URL; the result decodes as
     * ChangePackageResultBean.
     */
    @GET("card/change/package")
    suspend fun changeCardPackage(
        @Query("iccid") iccid: String,
        @Query("agentPackageId") agentPackageId: String
    ): ApiResponse<ChangePackageResultBean>

    @GET("v3/activity/detail")
    suspend fun getActivityDetail(
        @Query("iccid") iccid: String,
        @Query("activityId") activityId: String
    ): ApiResponse<ActivityDetailBean>

    @GET("app/version")
    suspend fun getAppVersion(@Query("platform") platform: String): ApiResponse<VersionBean>

    @GET("v3/activity/money/config")
    suspend fun getActivityMoneyConfigs(
        @Query("iccid") iccid: String,
        @Query("activityId") activityId: String
    ): ApiResponse<List<CommonPromotionListBean>>

    @POST("balance/activity/recharge")
    suspend fun createActivityRecharge(@Body requestBody: RequestBody): ApiResponse<PayInfoBean>

    /**
     * Shares the balance/ prefix with createActivityRecharge and createBalanceRecharge and decodes
     * into PayOrderStatusBean. getOrderPayStatus, by contrast, uses the orderQuery/ prefix and
     * OrderPayStatuBean.
     */
    @GET("balance/queryOrderPayStatus")
    suspend fun getBalanceOrderPayStatus(@Query("orderNo") orderNo: String): ApiResponse<PayOrderStatusBean>

    @POST("account/cancellation")
    suspend fun cancelAccount(): ApiResponse<Any?>

    @POST("push/device-token/report")
    suspend fun reportDeviceToken(@Body requestBody: RequestBody): ApiResponse<Any?>

    @GET("orderPay/closeOrder")
    suspend fun closeOrder(@Query("orderNo") orderNo: String): ApiResponse<Any>

    /**
     * Posts to the same path as getPreCardCouponList, but this variant decodes the data as Any and
     * leaves the payload untyped, while getPreCardCouponList decodes it as PreCardCouponListBean.
     */
    @POST("user/account/balance/precharge/detail/coupon")
    suspend fun getPreChargeCoupons(@Body requestBody: RequestBody): ApiResponse<Any>

    @POST("area/simple/tree")
    suspend fun getAreaTree(): ApiResponse<List<AreaBean>>

    @GET("userCoupon/available/list")
    suspend fun getAvailableCouponList(@Query("iccid") iccid: String): ApiResponse<List<SelectCouponBean>>

    @POST("user/account/balance/precharge/detail/coupon")
    suspend fun getPreCardCouponList(@Body requestBody: RequestBody): ApiResponse<PreCardCouponListBean>

    /**
     * The card and general amount lists differ only in their final path segment and share
     * MoneyListBean.
     */
    @GET("recharge/balance/card")
    suspend fun getRechargeCardMoneyList(
    ): ApiResponse<List<MoneyListBean>>

    @GET("recharge/balance/general")
    suspend fun getRechargeGeneralMoneyList(): ApiResponse<List<MoneyListBean>>

    @POST("balance/recharge")
    suspend fun createBalanceRecharge(
        @Body requestBody: RequestBody
    ): ApiResponse<PayInfoBean>

    @GET("appConfig/compositePay/config")
    suspend fun getCompositePayConfig(@Query("iccid") iccid: String): ApiResponse<Boolean>

    /**
     * type is passed straight through as a query string; this signature places no limit on which
     * values are accepted.
     */
    @GET("appConfig/pay/config")
    suspend fun getPayConfig(
        @Query("type") type: String
    ): ApiResponse<List<PayWay>>

    @GET("company/info/v2/get")
    suspend fun getCompanyInfoV2(): ApiResponse<CompanyInfoBean>

    @GET("orderPay/payAgain")
    suspend fun payAgain(@Query("orderNo") orderNo: String): ApiResponse<PayInfoBean>

    @GET("card/rebind/wechat")
    suspend fun rebindWechat(@Query("iccid") iccid: String): ApiResponse<Any?>

    /**
     * Places the access token in the URL query string, and the result decodes into the same
     * TokenBean that getToken returns.
     */
    @GET("login/aliyunGetMobile")
    suspend fun getAliyunMobile(@Query("accessToken") accessToken: String): ApiResponse<TokenBean>

    @GET("V3/card/queryPackagesThis")
    suspend fun getCurrentPackages(@Query("iccid") iccid: String): ApiResponse<PromotionBillPackageListBean>

    @Multipart
    @POST("tibet/order/uploadCardFront/{certificate}")
    suspend fun uploadCardFrontImage(
        @Path("certificate") certificate: String?, // 路径参数
        @Part file: MultipartBody.Part? // 文件参数
    ): ApiResponse<Any>

    /**
     * Has the same nullable contract as uploadCardFrontImage; only the path differs.
     */
    @Multipart
    @POST("tibet/order/uploadCardBack/{certificate}")
    suspend fun uploadCardBackImage(
        @Path("certificate") certificate: String?, // 路径参数
        @Part file: MultipartBody.Part? // 文件参数
    ): ApiResponse<Any>

    /**
     * Has the same nullable contract as the two upload calls above, but the response decodes into
     * XzUploadBean.
     */
    @Multipart
    @POST("tibet/order/uploadUserPhotoAndDoOrder/{certificate}")
    suspend fun uploadUserPhotoAndOrder(
        @Path("certificate") certificate: String?, // 路径参数
        @Part file: MultipartBody.Part? // 文件参数
    ): ApiResponse<XzUploadBean>

    @GET("card/v4/phone/receiver")
    suspend fun getPhoneReceiverCardBoardInfo(@Query("phone") phone: String): ApiResponse<XzCardBoardInfo>

    @GET("card/card/tips")
    suspend fun getCardTips(@Query("iccid") iccid: String): ApiResponse<PreCardTipsBean>


    @POST("tibet/order/preSubmission")
    suspend fun preSubmitTibetOrder(@Body requestBody: RequestBody): ApiResponse<String>

    @GET("user/account/balance/precharge/card/list")
    suspend fun getPreCardBalanceList(@Query("iccid") iccid: String): ApiResponse<List<PreCardBalanceBean>>

    @GET("card/mobile/queryCardMsg")
    suspend fun getCardMessage(@Query("iccid") iccid: String): ApiResponse<CardMessageBean>

    /**
     * Retrofit converts both Int arguments to decimal strings in the query string.
     */
    @GET("user/account/balance/detail/page")
    suspend fun getBalanceDetailPage(@Query("current") current: Int, @Query("size") size: Int): ApiResponse<BalanceRecordListBean>

    @GET("orderQuery/queryOrdersByIccid")
    suspend fun getOrdersByIccid(@Query("iccid") iccid: String): ApiResponse<List<OrderListModel>>

    @GET("company/info/get")
    suspend fun getCompanyInfo(): ApiResponse<CompanyInfoBean>

    @GET("logout/logout")
    suspend fun logout(): ApiResponse<Any>


}
