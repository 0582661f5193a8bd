package standin

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.File
import java.math.BigDecimal
import java.net.InetAddress
import java.security.KeyPair
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The backend stand-in: an in-memory server over HTTPS on a loopback port. It answers every
 * ApiService endpoint in the envelope {"code","msg","data"}, checks the `sign` header on every
 * call and the `token` header on all but the login/sms/appConfig/version calls. The app reaches
 * it by settings only: the stored `domain` preference ([domain]) plus the hosts file and trust
 * store that standin-settings.sh writes next to the server key this class loads.
 */
class ServerStandIn {

    class Fail(val code: String, msg: String) : Exception(msg)

    class Account(val phone: String) {
        var balance: BigDecimal = BigDecimal.ZERO
        var deviceToken: String? = null
        val createTime = now()
        val coupons = mutableListOf<Coupon>()
        val records = mutableListOf<Map<String, Any?>>()
    }

    class Coupon(val couponId: String, val couponName: String, val couponAmount: BigDecimal, val iccid: String?) {
        /** "1" unused, "2" used, "3" expired */
        var status = "1"
        var usedTime: String? = null
        val effectiveTime: String = now()
        val expireTime: String = LocalDate.now().plusMonths(3).toString() + " 23:59:59"
    }

    /** typeId 1 = base package, 2 = add-on */
    class Pkg(val packageId: String, val name: String, val price: BigDecimal, val flowMb: Int, val typeId: Int)

    class Held(val pkg: Pkg, val effectiveTime: String, val expireTime: String)

    class Activity(val id: String, val name: String, val money: BigDecimal, val place: String) {
        var mustAttend = false
        var needIdentity = false
        var packageId: String? = null
        /** the coupon given with the activity's recharge */
        var couponAmount: BigDecimal = BigDecimal.ZERO
        val endTime: String = LocalDate.now().plusMonths(1).toString() + " 23:59:59"
    }

    class Card(val iccid: String) {
        var owner: String? = null
        var precharge = false
        var participateCardType = "0"
        var autoRenewal = false
        var cardStatus = "1"
        var cardBalance: BigDecimal = BigDecimal.ZERO
        var recharged: BigDecimal = BigDecimal.ZERO
        var given: BigDecimal = BigDecimal.ZERO
        var consumed: BigDecimal = BigDecimal.ZERO
        var flowUsedMb = 0
        /** 0 = no real-name yet; status "1" unverified, "2" verified, "3" failed */
        var realNameTag = 0
        var realNameStatus = "1"
        var idName: String? = null
        var idNumber: String? = null
        val realNameSteps = mutableSetOf<String>()
        val thisPackages = mutableListOf<Held>()
        val nextPackages = mutableListOf<Held>()
        var activityId: String? = null
        val joined = mutableSetOf<String>()
        val certificates = mutableSetOf<String>()
        /** complaints: questionContent, questionFun, questionType, dealResult, createTime */
        val questions = mutableListOf<MutableMap<String, Any?>>()
        /** CardInfoBean fields sent as they are (pop-ups, notify, operator auth, newIccid...) */
        val info = JsonObject()
    }

    private class Order(
        val orderNo: String, val phone: String, val iccid: String?, val kind: String, val name: String,
        val amount: BigDecimal, val payType: String, val body: JsonObject
    ) {
        /** 1 unpaid, 2 paid, 3 closed */
        var status = 1
        val createTime = now()
        var payTime: String? = null
        var gift: BigDecimal = BigDecimal.ZERO
    }

    private class Tibet(val fields: JsonObject) {
        val uploads = mutableSetOf<String>()
    }

    private val gson = Gson()
    // not kotlin.random.Random: on the plain JVM it probes android.os.Build and breaks later Robolectric tests
    private val random = SecureRandom()
    private val web = MockWebServer()
    private var seq = 1000
    private val accounts = mutableMapOf<String, Account>()
    private val smsCodes = mutableMapOf<String, String>()
    private val carrierTokens = mutableMapOf<String, String>()
    private val tokens = mutableMapOf<String, String>()
    private val cards = mutableMapOf<String, Card>()
    private val orders = linkedMapOf<String, Order>()
    private val tibetOrders = mutableMapOf<String, Tibet>()
    val packages = mutableListOf<Pkg>()
    val activities = mutableListOf<Activity>()
    /** VoucherBean rows of the pre-charge cards: rechargeAmount, voucherAmount, prechargeConfigId */
    val prechargeConfigs = mutableListOf(mapOf("rechargeAmount" to "100", "voucherAmount" to "10", "prechargeConfigId" to "pc1"))
    /** MoneyListBean rows: rechargeAmount, giveAmount */
    val rechargeAmounts = mutableListOf(mapOf("rechargeAmount" to "30", "giveAmount" to "0"), mapOf("rechargeAmount" to "100", "giveAmount" to "10"))
    val appConfig = mutableMapOf("externalWebUrl" to "https://api.app.example/web/", "customerServiceUrl" to "https://api.app.example/service/?channel=app")
    val company = mutableMapOf(
        "homePageActivityImageUrl" to "", "minePageActivityImageUrl" to "", "officalTel" to "4000000000",
        "businessTel" to "4000000001", "address" to "Example Road 1", "email" to "service@app.example"
    )
    var versionCode = "1.0"
    var forceUpdate = false
    var updateContent = ""
    /** Endpoints that answer as a backend that is down would, until removed. */
    val outage = mutableSetOf<String>()

    init {
        addPackage("p1", "Monthly 10GB", "29", 10240, 1)
        addPackage("p2", "Monthly 30GB", "59", 30720, 1)
        addPackage("p3", "Add-on 1GB", "5", 1024, 2)
    }

    val port get() = web.port

    /** The value of the `domain` preference that points DomainChecker here. */
    val domain get() = "api-primary.example:$port"

    fun start(): ServerStandIn {
        // the server key sits beside the trust store the JVM was given
        val dir = File(System.getProperty("javax.net.ssl.trustStore") ?: "target/standin/truststore.p12").parentFile
        // normally made before the JVM starts; made here when a run skipped that step
        if (!File(dir, "server.p12").exists()) ProcessBuilder("bash", "stubs/server/standin-settings.sh", dir.parent).inheritIO().start().waitFor()
        val pass = "standin".toCharArray()
        val ks = KeyStore.getInstance("PKCS12").apply { File(dir, "server.p12").inputStream().use { load(it, pass) } }
        val cert = ks.getCertificate("standin") as X509Certificate
        val held = HeldCertificate(KeyPair(cert.publicKey, ks.getKey("standin", pass) as PrivateKey), cert)
        web.useHttps(HandshakeCertificates.Builder().heldCertificate(held).build().sslSocketFactory(), false)
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        web.start(InetAddress.getByName("localhost"), 0)
        return this
    }

    fun stop() = web.shutdown()

    // ---- what a test or the launcher reads and seeds ----

    /** The last SMS code sent to this phone, as the phone would receive it. */
    @Synchronized fun lastSmsCode(phone: String): String? = smsCodes[phone]

    /** The WeChat/Alipay callback: only a test marks an order paid. */
    @Synchronized fun markPaid(orderNo: String) {
        val o = orders[orderNo] ?: throw IllegalArgumentException("no order $orderNo")
        check(o.status == 1) { "order $orderNo is not unpaid" }
        settle(o)
    }

    /** An access token of the carrier's one-click login for this phone (login/aliyunGetMobile). */
    @Synchronized fun issueCarrierToken(phone: String) = "ct${next()}".also { carrierTokens[it] = phone }

    @Synchronized fun account(phone: String) =
        accounts.getOrPut(phone) { Account(phone) }

    /** A card, bound to [phone] when given. */
    @Synchronized fun addCard(phone: String?, iccid: String, precharge: Boolean = false): Card {
        val c = cards.getOrPut(iccid) { Card(iccid) }
        c.precharge = precharge
        c.owner = phone?.also { account(it) }
        return c
    }

    @Synchronized fun card(iccid: String) = cards.getValue(iccid)

    @Synchronized fun setCardPopup(iccid: String, popOperateType: String, popText: String, popBtnName: String = "") {
        card(iccid).info.apply {
            addProperty("popOperateType", popOperateType)
            addProperty("popText", popText)
            addProperty("popBtnName", popBtnName)
        }
    }

    @Synchronized fun addPackage(id: String, name: String, price: String, flowMb: Int, typeId: Int) =
        Pkg(id, name, BigDecimal(price), flowMb, typeId).also { packages += it }

    @Synchronized fun addCoupon(phone: String, name: String, amount: String, iccid: String? = null) =
        Coupon("c${next()}", name, BigDecimal(amount), iccid).also { account(phone).coupons += it }

    @Synchronized fun addActivity(name: String, money: String, place: String = "2") =
        Activity("act${next()}", name, BigDecimal(money), place).also { activities += it }

    // ---- HTTP ----

    private fun answer(r: RecordedRequest): MockResponse = synchronized(this) {
        val url = r.requestUrl!!
        val path = url.encodedPath.trim('/')
        // DomainChecker's probe and the update download are raw, outside the envelope
        if (path == "appConfig/test/info") return MockResponse().setBody("ok")
        // The update download is 4096 zero bytes, not an installable package, while the real
        // backend's update URL (named in the app/version answer as app-<versionCode>.apk) serves
        // the APK the app would install.
        if (path.startsWith("app/download/")) return MockResponse().setBody(okio.Buffer().write(ByteArray(4096)))
        val key = if (path.startsWith("tibet/order/upload")) path.substringBeforeLast('/') else path
        val route = routes[key] ?: return MockResponse().setResponseCode(404)
        val text = r.body.readUtf8()
        val call = Call(r, text, path.substringAfterLast('/'))
        val out = JsonObject()
        try {
            val json = if (r.getHeader("Content-Type")?.contains("json") == true) text
            else JSON.toJSONString(url.queryParameterNames.associateWith { url.queryParameterValues(it).last() })
            val nonce = r.getHeader("nonce") ?: ""
            val ts = r.getHeader("timestamp") ?: ""
            if (r.getHeader("sign") != sign(json, nonce, ts)) throw Fail("403", "签名错误")
            val open = listOf("login/", "sms/", "appConfig/", "app/version").any { key.startsWith(it) } && key != "login/refreshToken"
            if (!open) call.phone = tokens[r.getHeader("token")] ?: throw Fail("401", "登录已失效，请重新登录")
            if (key in outage) fail("服务繁忙，请稍后再试")
            out.addProperty("code", "200")
            out.addProperty("msg", "success")
            out.add("data", gson.toJsonTree(route(call)))
        } catch (e: Exception) {
            // a malformed request (bad number, bad JSON) is refused as such
            out.addProperty("code", (e as? Fail)?.code ?: "400")
            out.addProperty("msg", e.message)
        }
        return MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(out.toString())
    }

    private inner class Call(val r: RecordedRequest, val text: String, val last: String) {
        var phone = ""
        val body: JsonObject by lazy { if (text.startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject() }
        val account get() = accounts[phone] ?: throw Fail("401", "账号不存在")

        fun q(name: String) = r.requestUrl!!.queryParameter(name)?.takeIf { it.isNotEmpty() } ?: throw Fail("400", "缺少参数 $name")
        fun b(name: String) = opt(name) ?: throw Fail("400", "缺少参数 $name")
        fun opt(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() }
        fun file() { if (!text.contains("name=\"file\"")) throw Fail("400", "缺少文件") }
        /** A file part of another name (the real-name photos and video). */
        fun file(part: String) { if (!text.contains("name=\"$part\"")) throw Fail("400", "缺少文件") }

        /** One of the caller's cards. */
        fun card(iccid: String = q("iccid")): Card =
            cards[iccid]?.takeIf { it.owner == phone } ?: throw Fail("500", "卡号不存在或未绑定")
    }

    private fun fail(msg: String): Nothing = throw Fail("500", msg)

    private fun next() = ++seq

    private fun issueSms(phone: String): Any? {
        if (!phone.matches(Regex("1\\d{10}"))) fail("手机号格式不正确")
        // No text message goes out. The code is only stored here, zero-padded by %06d to six
        // digits from 000000 to 999999, so that lastSmsCode can hand it to a test. A real backend
        // delivers it to the phone by SMS.
        smsCodes[phone] = "%06d".format(random.nextInt(1_000_000))
        return null
    }

    private fun checkSms(phone: String, code: String) {
        if (smsCodes[phone] != code) fail("验证码错误")
        smsCodes.remove(phone)
    }

    private fun login(phone: String): Map<String, Any?> {
        account(phone)
        val token = java.util.UUID.randomUUID().toString().replace("-", "")
        tokens[token] = phone
        return mapOf("mobile" to phone, "token" to token)
    }

    private fun pkg(id: String?) = packages.find { it.packageId == id } ?: fail("套餐不存在")

    private fun packageBean(p: Pkg, next: Boolean) = mapOf(
        "flowValue" to if (p.flowMb >= 1024) "${p.flowMb / 1024}GB" else "${p.flowMb}MB",
        "validityDateExplain" to if (next) "次月1日生效，当月有效" else "立即生效，当月有效",
        "billType" to if (p.typeId == 1) "1" else "3",
        "billExplain" to if (next) "次月生效" else "当月生效",
        "salePrice" to m(p.price), "bottomPrice" to m(p.price), "selectItem" to false,
        "agentPackageId" to p.packageId, "packageId" to p.packageId, "agentId" to "1",
        "agentPackageName" to p.name, "packageGroupPackageId" to p.packageId
    )

    /** Base packages when the period has none yet, else add-ons; the next period offers base packages. */
    private fun offer(c: Card, next: Boolean): Map<String, Any?> {
        val held = if (next) c.nextPackages else c.thisPackages
        val type = if (next || held.none { it.pkg.typeId == 1 }) 1 else 2
        val act = activities.find { it.id == c.activityId }
        return mapOf(
            "packageDateList" to packages.filter { it.typeId == type }.map { packageBean(it, next) },
            "balance" to m(if (c.precharge) c.cardBalance else account(c.owner!!).balance),
            "noticeText" to if (type == 1) "请选择基础套餐" else "当期已有基础套餐，可加购加餐包",
            "balanceType" to if (c.precharge) "1" else "0",
            "cardActivityTypeEnum" to act?.place,
            "showActivityEntrance" to (act != null), "isSelected" to false
        )
    }

    private fun period(next: Boolean): Pair<String, String> {
        val first = LocalDate.now().withDayOfMonth(1).let { if (next) it.plusMonths(1) else it }
        return "$first 00:00:00" to "${first.plusMonths(1).minusDays(1)} 23:59:59"
    }

    private fun billMessage(c: Card, next: Boolean): Map<String, Any?> {
        val held = if (next) c.nextPackages else c.thisPackages
        val total = held.sumOf { it.pkg.flowMb }
        val used = if (next) 0 else minOf(c.flowUsedMb, total)
        var left = used
        val (start, end) = period(next)
        return mapOf(
            "billStartDate" to start, "billEndDate" to end, "flowUsed" to used, "flowLeave" to total - used,
            "certificated" to (c.realNameTag == 1),
            "cardPackageMsgVo" to held.map {
                val u = minOf(left, it.pkg.flowMb).also { x -> left -= x }
                mapOf(
                    "packageTypeName" to if (it.pkg.typeId == 1) "基础包" else "加餐包",
                    "packageName" to it.pkg.name, "packageUseStatus" to if (next) "未生效" else "使用中",
                    "expireTime" to it.expireTime, "effectiveTime" to it.effectiveTime,
                    "packageTypeId" to it.pkg.typeId, "userStatus" to if (next) "0" else "1",
                    "cmeFlowSurplus" to (it.pkg.flowMb - u).toFloat(), "cmeFlowUsed" to u.toFloat(),
                    "cmeFlowCount" to it.pkg.flowMb.toFloat()
                )
            }
        )
    }

    private fun cardInfo(c: Card): JsonObject {
        val total = c.thisPackages.sumOf { it.pkg.flowMb }
        val o = gson.toJsonTree(mapOf(
            "realNameTag" to c.realNameTag, "realNameStatus" to c.realNameStatus, "agentId" to "1",
            "precharge" to c.precharge, "flowLeave" to maxOf(total - c.flowUsedMb, 0),
            "flowUsed" to minOf(c.flowUsedMb, total), "billEndDate" to period(false).second,
            "cardStatus" to c.cardStatus, "needNotify" to false,
            "cardActivityId" to c.activityId?.takeIf { it !in c.joined },
            "activityPopupImagesPlace" to activities.find { it.id == c.activityId }?.place
        )).asJsonObject
        c.info.entrySet().forEach { (k, v) -> o.add(k, v) }
        return o
    }

    private fun cardBean(c: Card) = mapOf(
        "iccid" to c.iccid, "iccidShort" to c.iccid.takeLast(8), "precharge" to c.precharge,
        "participateCardType" to c.participateCardType, "autoRenewal" to c.autoRenewal
    )

    private fun usableCoupons(a: Account, iccid: String?, price: BigDecimal) =
        a.coupons.filter { it.status == "1" && (it.iccid == null || it.iccid == iccid) && it.couponAmount <= price }

    /** The billing hosts' pay parameters are placeholders: their stand-in is [markPaid]. */
    private fun payInfo(o: Order) = mapOf(
        "orderNo" to o.orderNo, "payType" to o.payType, "payStatus" to o.status,
        "wxPay" to if (o.status == 1 && o.payType == "1") mapOf("appId" to "wxstandin", "partnerId" to "standin",
            "prepayId" to "wx${o.orderNo}", "packageValue" to "Sign=WXPay", "nonceStr" to o.orderNo.takeLast(8),
            "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "standin") else null,
        "aliPay" to if (o.status == 1 && o.payType == "2") "out_trade_no=${o.orderNo}&total_amount=${m(o.amount)}" else null
    )

    /** Makes an order; a pending one of the same kind for the card answers "214" "orderNo|name". */
    private fun Call.order(kind: String, iccid: String?, name: String, amount: BigDecimal): Map<String, Any?> {
        val payType = b("payType")
        if (payType !in listOf("1", "2", "3")) fail("支付方式不正确")
        if (kind != "recharge") orders.values.find { it.kind == kind && it.iccid == iccid && it.status == 1 }
            ?.let { throw Fail("214", "${it.orderNo}|${it.name}") }
        val o = Order("NO${System.currentTimeMillis()}${next()}", phone, iccid, kind, name, amount, payType, body)
        if (payType == "3") {
            if (kind == "recharge") fail("充值不支持余额支付")
            val c = iccid?.let { cards[it] }
            val a = account
            if (c != null && c.precharge) {
                if (c.cardBalance < amount) fail("余额不足")
                c.cardBalance -= amount
                c.consumed += amount
            } else {
                if (a.balance < amount) fail("余额不足")
                a.balance -= amount
                a.records += record(amount.negate(), "消费：$name")
            }
        }
        orders[o.orderNo] = o
        if (payType == "3") settle(o)
        return payInfo(o)
    }

    private fun record(amount: BigDecimal, type: String) = mapOf("amount" to m(amount), "type" to type, "createTime" to now())

    /** An order becomes paid: its package, recharge or activity takes effect. */
    private fun settle(o: Order) {
        o.status = 2
        o.payTime = now()
        val a = account(o.phone)
        val c = o.iccid?.let { cards[it] }
        fun opt(n: String) = o.body.get(n)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() }
        a.coupons.find { it.couponId == opt("couponId") && it.status == "1" }?.apply { status = "2"; usedTime = now() }
        when (o.kind) {
            "recharge" -> {
                val give = rechargeAmounts.find { BigDecimal(it["rechargeAmount"]!!).compareTo(o.amount) == 0 }
                    ?.let { BigDecimal(it["giveAmount"]!!) } ?: BigDecimal.ZERO
                if (opt("userBalanceType") == "1" && c != null) {
                    c.cardBalance += o.amount + give
                    c.recharged += o.amount
                    c.given += give
                } else {
                    a.balance += o.amount + give
                    a.records += record(o.amount + give, "充值")
                }
            }
            "activity" -> {
                val act = activities.first { it.id == opt("cardActivityId") }
                c!!.cardBalance += o.amount
                c.recharged += o.amount
                c.joined += act.id
                if (act.couponAmount.signum() > 0) a.coupons += Coupon("c${next()}", act.name, act.couponAmount, c.iccid)
                o.gift = act.couponAmount
                opt("packageId")?.let { applyPackage(c, pkg(it), false) }
            }
            "package" -> {
                prechargeConfigs.find { it["prechargeConfigId"] == opt("prechargeConfigId") }?.let {
                    c!!.cardBalance += BigDecimal(it["rechargeAmount"]!!)
                    c.recharged += BigDecimal(it["rechargeAmount"]!!)
                    a.coupons += Coupon("c${next()}", "预存赠券", BigDecimal(it["voucherAmount"]!!), c.iccid)
                }
                opt("autoRenewal")?.let { c!!.autoRenewal = it.toBoolean() }
                applyPackage(c!!, pkg(opt("packageId")), opt("effectType") == "2")
            }
        }
    }

    private fun applyPackage(c: Card, p: Pkg, next: Boolean) {
        val (start, end) = period(next)
        (if (next) c.nextPackages else c.thisPackages) += Held(p, if (next) start else now(), end)
    }

    private fun Call.packagePrice(p: Pkg, couponId: String?): BigDecimal {
        val coupon = couponId?.let { id -> account.coupons.find { it.couponId == id && it.status == "1" } ?: fail("优惠券不可用") }
        return (p.price - (coupon?.couponAmount ?: BigDecimal.ZERO)).max(BigDecimal.ZERO)
    }

    private fun Call.ownOrder() = orders[q("orderNo")]?.takeIf { it.phone == phone } ?: fail("订单不存在")

    private fun payStatus(o: Order) = mapOf(
        "statusCode" to o.status, "statusDesc" to listOf("", "待支付", "已支付", "已关闭")[o.status],
        "couponAmount" to m(o.gift)
    )

    private fun activity(id: String) = activities.find { it.id == id } ?: fail("活动不存在")

    private val areas = listOf(
        area("54", "西藏自治区", area("5401", "拉萨市", area("540102", "城关区"), area("540103", "堆龙德庆区")),
            area("5402", "日喀则市", area("540202", "桑珠孜区"))),
        area("51", "四川省", area("5101", "成都市", area("510104", "锦江区")))
    )

    private fun area(id: String, label: String, vararg children: Map<String, Any?>) =
        mapOf("id" to id, "label" to label, "children" to children.toList())

    private fun findArea(list: List<Map<String, Any?>>, name: String) =
        list.find { it["label"] == name || it["id"] == name } ?: fail("地区不正确: $name")

    private fun checkRealName(c: Card, step: String, before: String?) {
        if (before != null && before !in c.realNameSteps) fail("请按步骤完成实名认证")
        if (c.realNameTag == 1) fail("已实名")
        c.realNameSteps += step
    }

    private val routes: Map<String, Call.() -> Any?> = mapOf(
        // ---- login and account ----
        "login/sendVerificationCode" to { issueSms(q("mobile")) },
        "sms/sendVerificationCode" to { issueSms(q("mobile")) },
        "login/getToken" to {
            val mobile = b("mobile")
            checkSms(mobile, b("code"))
            login(mobile)
        },
        "login/aliyunGetMobile" to { login(carrierTokens.remove(q("accessToken")) ?: fail("一键登录失败")) },
        "login/refreshToken" to {
            tokens.remove(r.getHeader("token"))
            login(phone)
        },
        "logout/logout" to { tokens.remove(r.getHeader("token")); null },
        "account/cancellation" to {
            accounts.remove(phone)
            tokens.values.removeAll { it == phone }
            cards.values.filter { it.owner == phone }.forEach { it.owner = null }
            null
        },
        "user/account/query" to {
            if (q("mobile") != phone) fail("无权查询")
            mapOf("mobile" to phone, "status" to 1, "balance" to m(account.balance), "createTime" to account.createTime,
                "iccid" to cards.values.find { it.owner == phone }?.iccid, "nickName" to phone.replaceRange(3, 7, "****"))
        },
        "push/device-token/report" to { account.deviceToken = b("deviceToken"); null },
        "consumer/getPhoneNo" to { company["officalTel"] },
        "app/version" to {
            q("platform")
            mapOf("versionCode" to versionCode, "forceUpdateFlag" to forceUpdate, "updateContent" to updateContent,
                "updateUrl" to "https://$domain/app/download/app-$versionCode.apk")
        },
        "company/info/get" to { company },
        "company/info/v2/get" to { company },
        "appConfig/get" to { appConfig },
        "appConfig/pay/config" to {
            q("type")
            listOf(mapOf("type" to "1", "name" to "微信支付"), mapOf("type" to "2", "name" to "支付宝支付"))
        },
        "appConfig/compositePay/config" to { cards[q("iccid")]?.precharge == false },

        // ---- cards ----
        "card/V3/card/list" to { cards.values.filter { it.owner == phone }.map(::cardBean) },
        "card/V3/card/details" to { cardBean(card()) },
        "card/checkBind" to {
            val c = cards[q("iccid")] ?: fail("卡号不存在")
            if (c.owner != null) fail(if (c.owner == phone) "该卡已绑定" else "该卡已被其他账号绑定")
            null
        },
        "card/bind" to {
            val c = cards[b("iccid")] ?: fail("卡号不存在")
            if (c.owner != null) fail(if (c.owner == phone) "该卡已绑定" else "该卡已被其他账号绑定")
            c.owner = phone
            null
        },
        "card/rebind/wechat" to { card().owner = null; null },
        "card/exchange/flow" to {
            if (b("mobile") != phone) fail("手机号与账号不一致")
            val old = card(b("oldIccid"))
            val fresh = cards[b("newIccid")]?.takeIf { it.owner == null || it.owner == phone } ?: fail("新卡不可用")
            fresh.owner = phone
            fresh.cardBalance += old.cardBalance
            fresh.thisPackages += old.thisPackages
            fresh.nextPackages += old.nextPackages
            fresh.realNameTag = old.realNameTag
            fresh.realNameStatus = old.realNameStatus
            old.cardBalance = BigDecimal.ZERO
            old.thisPackages.clear()
            old.nextPackages.clear()
            old.cardStatus = "3"
            old.owner = null
            null
        },
        "card/v4/queryCardMsg" to { cardInfo(card()) },
        "card/queryNextBillMsg" to { billMessage(card(), true) },
        "card/mobile/queryNextBillMsg" to { billMessage(card(), true) },
        "card/mobile/queryCardMsg" to { billMessage(card(), false) },
        "card/card/tips" to {
            val c = card()
            mapOf(
                "prechargeCardTipsFlag" to (c.precharge && c.nextPackages.isEmpty()),
                "prechargeCardBalanceTipsFlag" to (c.precharge && packages.filter { it.typeId == 1 }.all { c.cardBalance < it.price }),
                "autoRenewTime" to period(true).first
            )
        },
        "card/v4/queryCardBalance" to {
            val c = card()
            mapOf("balance" to m(c.cardBalance), "iccid" to c.iccid,
                "couponAmount" to m(usableCoupons(account, c.iccid, BigDecimal(Int.MAX_VALUE)).sumOf { it.couponAmount }))
        },
        "V3/card/queryPackagesThis" to { offer(card(), false) },
        "V3/card/queryPackagesNext" to { offer(card(), true) },
        "V3/card/query/change/package" to {
            val c = card()
            val cur = c.nextPackages.find { it.pkg.typeId == 1 }?.pkg ?: c.thisPackages.find { it.pkg.typeId == 1 }?.pkg
            mapOf("changePackageList" to packages.filter { it.typeId == 1 && it != cur }.map { packageBean(it, true) },
                "inUserPackageName" to cur?.name, "inUserPackagePrice" to cur?.let { m(it.price) })
        },
        "card/change/package" to {
            val c = card()
            val p = pkg(q("agentPackageId"))
            if (p.typeId != 1) fail("只能变更基础套餐")
            val old = c.nextPackages.find { it.pkg.typeId == 1 } ?: c.thisPackages.find { it.pkg.typeId == 1 } ?: fail("当前无基础套餐")
            c.nextPackages.removeAll { it.pkg.typeId == 1 }
            applyPackage(c, p, true)
            mapOf("oldPackageName" to old.pkg.name, "newPackageName" to p.name, "effectTime" to period(true).first)
        },

        // ---- packages, orders and pay ----
        "orderPay/package/info" to {
            val c = card(b("iccid"))
            val p = pkg(opt("packageId") ?: b("agentPackageId"))
            val (start, end) = period(b("effectType") == "2")
            mapOf("startTime" to start, "endTime" to end, "amount" to m(account.balance), "packagePrice" to m(p.price),
                "packageTypeStr" to if (p.typeId == 1) "基础包" else "加餐包", "balance" to m(c.cardBalance),
                "couponCount" to usableCoupons(account, c.iccid, p.price).size.toString(),
                "supportBalancePay" to true,
                "prechargeAmountList" to if (c.precharge) prechargeConfigs else emptyList())
        },
        "orderPay/orderPackage" to {
            val c = card(b("iccid"))
            val p = pkg(b("packageId"))
            if (p.typeId == 2 && b("effectType") == "1" && c.thisPackages.none { it.pkg.typeId == 1 }) fail("请先订购基础套餐")
            val pc = prechargeConfigs.find { it["prechargeConfigId"] == opt("prechargeConfigId") }
            order("package", c.iccid, p.name, packagePrice(p, opt("couponId")) + (pc?.let { BigDecimal(it["rechargeAmount"]!!) } ?: BigDecimal.ZERO))
        },
        "orderQuery/queryOrderPayStatus" to { payStatus(ownOrder()) },
        "balance/queryOrderPayStatus" to { payStatus(ownOrder()) },
        "orderPay/closeOrder" to {
            val o = ownOrder()
            if (o.status != 1) fail("订单不可关闭")
            o.status = 3
            null
        },
        "orderPay/payAgain" to {
            val o = ownOrder()
            if (o.status != 1) fail("订单状态已变更")
            payInfo(o)
        },
        "orderQuery/queryOrdersByIccid" to {
            val iccid = card().iccid
            orders.values.filter { it.iccid == iccid && it.phone == phone }.reversed().map {
                val p = packages.find { p -> p.packageId == it.body.get("packageId")?.asString }
                val (start, end) = period(it.body.get("effectType")?.asString == "2")
                mapOf("orderNo" to it.orderNo, "payStatus" to it.status.toString(),
                    "payStatusShow" to listOf("", "待支付", "已支付", "已关闭")[it.status], "packageId" to p?.packageId,
                    "createTime" to it.createTime, "payTime" to it.payTime, "startTime" to start, "endTime" to end,
                    "realAmountShow" to m(it.amount))
            }
        },
        "order/V3/balance" to {
            val c = card(b("iccid"))
            val p = pkg(b("agentPackageId"))
            val best = usableCoupons(account, c.iccid, p.price).maxByOrNull { it.couponAmount }
            mapOf("minimumAmount" to m(p.price - (best?.couponAmount ?: BigDecimal.ZERO)),
                "rebateAmount" to m(best?.couponAmount ?: BigDecimal.ZERO), "cardBalance" to m(c.cardBalance),
                "accountBalance" to m(account.balance), "couponId" to best?.couponId,
                "couponTotalAmount" to m(best?.couponAmount ?: BigDecimal.ZERO))
        },
        "order/V3/package/info" to {
            val c = card(b("iccid"))
            pkg(opt("packageId") ?: b("agentPackageId"))
            val (start, end) = period(opt("effectType") == "2")
            mapOf("autoRenewal" to c.autoRenewal, "startTime" to start, "endTime" to end)
        },
        "order/V3/coupon/usable/list" to {
            val c = card(b("iccid"))
            val p = pkg(b("agentPackageId"))
            val list = account.coupons.filter { it.status == "1" && (it.iccid == null || it.iccid == c.iccid) }
            mapOf("couponRuleV3VOList" to list.map { mapOf("couponIdList" to listOf(it.couponId)) },
                "usableCouponListV3VOList" to list.map {
                    mapOf("couponId" to it.couponId, "couponAmount" to m(it.couponAmount), "couponName" to it.couponName,
                        "couponExpireTime" to it.expireTime, "canSelect" to (it.couponAmount <= p.price), "selectItem" to false)
                })
        },
        "userCoupon/available/list" to {
            val c = card()
            usableCoupons(account, c.iccid, BigDecimal(Int.MAX_VALUE)).map {
                mapOf("couponAmount" to m(it.couponAmount), "couponName" to it.couponName,
                    "couponValidity" to it.expireTime, "couponId" to it.couponId, "selectItem" to false)
            }
        },

        // ---- balance and recharge ----
        "user/account/balance/detail/page" to {
            val size = q("size").toInt().coerceAtLeast(1)
            val all = account.records.reversed()
            mapOf("list" to all.drop((q("current").toInt() - 1) * size).take(size),
                "allPageNum" to (all.size + size - 1) / size, "total" to all.size)
        },
        "recharge/balance/general" to { rechargeAmounts },
        "recharge/balance/card" to { rechargeAmounts },
        "balance/recharge" to {
            val money = BigDecimal(b("money"))
            if (money.signum() <= 0) fail("金额不正确")
            val iccid = opt("iccid")?.let { card(it).iccid }
            if (opt("userBalanceType") == "1" && iccid == null) fail("缺少参数 iccid")
            order("recharge", iccid, "余额充值${m(money)}元", money)
        },
        "user/account/balance/precharge/detail" to {
            val c = card(q("iccId"))
            mapOf("availableBalance" to m(c.cardBalance), "rechargeList" to listOf(mapOf("preCardBalance" to m(c.cardBalance))),
                "totalRecharge" to m(c.recharged), "totalGive" to m(c.given), "totalConsume" to m(c.consumed),
                "iccid" to c.iccid, "autoOrderStatus" to if (c.autoRenewal) 1 else 0,
                "systemAutoOrderNextPackageTime" to period(true).first)
        },
        "user/account/balance/precharge/detail/coupon" to {
            val model = body.getAsJsonObject("model") ?: JsonObject()
            val iccid = model.get("iccid")?.asString
            if (iccid != null) card(iccid)
            val status = model.get("status")?.asString?.takeIf { it.isNotEmpty() }
            val size = (opt("size") ?: "10").toInt().coerceAtLeast(1)
            // the app's tabs: "1" usable, "2" pending, "3" used, "4" expired
            val code = mapOf("1" to "1", "2" to "3", "3" to "4")
            val all = account.coupons.filter { (iccid == null || it.iccid == null || it.iccid == iccid) && (status == null || code[it.status] == status) }
            mapOf("list" to all.drop(((opt("current") ?: "1").toInt() - 1) * size).take(size).map {
                mapOf("couponId" to it.couponId, "couponAmount" to m(it.couponAmount), "couponName" to it.couponName,
                    "status" to code[it.status], "expireTime" to it.expireTime, "effectiveTime" to it.effectiveTime,
                    "usedTime" to it.usedTime, "selectItem" to false)
            }, "allPageNum" to (all.size + size - 1) / size)
        },
        "user/account/balance/precharge/card/list" to { listOf(mapOf("preCardBalance" to m(card().cardBalance))) },

        // ---- promotions ----
        "card/V3/check/activity" to {
            val c = card()
            val a = activities.find { it.id == c.activityId && it.id !in c.joined }
            mapOf("popupImagesPlace" to a?.place, "cardActivityId" to a?.id, "mustAttend" to a?.mustAttend,
                "popupActivityImages" to (a != null), "popupActivityImagesUrl" to a?.let { "https://api.app.example/img/${it.id}.png" })
        },
        "card/V3/check/packageActivity" to {
            val c = card()
            val a = activities.find { it.packageId == q("packageId") && it.id !in c.joined }
            a?.let { mapOf("popupImagesPlace" to a.place, "cardActivityId" to a.id, "mustAttend" to a.mustAttend,
                "popupActivityImages" to true) }
        },
        "card/V3/participate/card-activity" to {
            val c = card()
            activities.filter { it.id == c.activityId || it.id in c.joined }.map {
                mapOf("url" to "https://api.app.example/activity/${it.id}", "activityName" to it.name,
                    "activityEndTime" to it.endTime, "activityStatus" to if (it.id in c.joined) "2" else "1")
            }
        },
        "v3/activity/check/identity" to {
            val c = card()
            activity(q("activityId")).needIdentity && c.certificates.isEmpty()
        },
        "v3/activity/detail" to {
            card()
            val a = activity(q("activityId"))
            mapOf("activityImagesUrl" to "https://api.app.example/img/${a.id}.png",
                "activityDetailImagesUrl" to "https://api.app.example/img/${a.id}-detail.png",
                "moneyConfigId" to "m${a.id}", "payAmount" to m(a.money))
        },
        "v3/activity/check/user" to {
            file()
            val c = card()
            val a = activity(q("id"))
            if (c.idName == null) mapOf("participate" to false, "reason" to "该卡未实名")
            else if (a.id in c.joined) mapOf("realName" to c.idName, "idCardNo" to c.idNumber, "participate" to false, "reason" to "已参加过该活动")
            else mapOf("realName" to c.idName, "idCardNo" to c.idNumber, "participate" to true,
                "certificate" to "cert${next()}".also { c.certificates += it })
        },
        // one tier: the activity's money, with its coupon
        "v3/activity/money/config" to {
            card()
            val a = activity(q("activityId"))
            listOf(mapOf("moneyConfigId" to "m${a.id}", "rechargeAmount" to m(a.money), "immediateAmount" to m(a.money),
                "couponAmount" to m(a.couponAmount), "thresholdFlag" to false, "couponInfoList" to emptyList<Any>()))
        },
        "balance/activity/recharge" to {
            val c = card(b("iccid"))
            val a = activity(b("cardActivityId"))
            if (a.id in c.joined) fail("已参加过该活动")
            if (a.needIdentity && opt("certificate") !in c.certificates) fail("请先完成身份核验")
            if (BigDecimal(b("money")).compareTo(a.money) != 0) fail("金额不正确")
            order("activity", c.iccid, a.name, a.money)
        },

        // ---- real-name: sms code, info, front, back, read number, video ----
        "realName/sendVerificationCode" to { issueSms(q("phoneNo")) },
        "realName/infoChek" to {
            val c = card(b("iccid"))
            checkSms(b("phoneNo"), b("code"))
            val id = b("idNumber")
            // Only the shape of the ID number is checked: 17 digits, then a digit or X. Its check
            // digit is not verified, and neither the number nor the name is matched against any
            // register, as real-name verification of a SIM card would require.
            if (!id.matches(Regex("\\d{17}[\\dXx]"))) fail("身份证号格式不正确")
            checkRealName(c, "info", null)
            c.idName = b("name")
            c.idNumber = id
            null
        },
        "realName/frontPhoto" to { file("frontPhoto"); checkRealName(card(), "front", "info"); null },
        "realName/backPhoto" to { file("backPhoto"); checkRealName(card(), "back", "front"); null },
        "realName/getReadNum" to {
            val c = card()
            checkRealName(c, "readNum", "back")
            "%04d".format(random.nextInt(10000))
        },
        "realName/doAuthByVideo" to {
            // The video is never looked at, and neither are the two ID photos. Each step checks
            // only that a multipart part of the right name is present and that the earlier steps
            // came first. Yet this step marks the card as verified (realNameTag 1, status "2"),
            // whereas a real real-name service compares the person with the ID before doing so.
            file("video")
            val c = card()
            checkRealName(c, "video", "readNum")
            c.realNameTag = 1
            c.realNameStatus = "2"
            null
        },

        // ---- complaints ----
        "wechat/checkAddQuestion" to {
            if (card().questions.count { it["dealResult"] == null } >= 3) fail("您有3条待处理的反馈，请等待处理")
            null
        },
        "wechat/addQuestion" to {
            val c = card(b("iccid"))
            if (c.questions.count { it["dealResult"] == null } >= 3) fail("您有3条待处理的反馈，请等待处理")
            c.questions += mutableMapOf("questionContent" to b("questionContent"), "questionFun" to opt("questionFun"),
                "questionType" to (opt("questionType")?.toIntOrNull() ?: 0), "userName" to opt("userName"),
                "dealResult" to null, "createTime" to now())
            null
        },
        "wechat/queryQuestion" to { card().questions.reversed() },

        // ---- Tibet order: sms code, areas, pre-submission, front, back, holding photo ----
        "area/simple/tree" to { areas },
        "card/v4/phone/receiver" to {
            val f = tibetOrders.values.lastOrNull { it.fields.get("mobile")?.asString == q("phone") }?.fields
            mapOf("idCardNo" to f?.get("idNumber")?.asString, "realName" to f?.get("name")?.asString,
                "address" to f?.get("address")?.asString, "province" to f?.get("province")?.asString,
                "city" to f?.get("city")?.asString, "county" to f?.get("county")?.asString)
        },
        "tibet/order/preSubmission" to @Suppress("UNCHECKED_CAST") {
            for (n in listOf("address", "idNumber", "name")) b(n)
            findArea(findArea(findArea(areas, b("province"))["children"] as List<Map<String, Any?>>, b("city"))["children"] as List<Map<String, Any?>>, b("county"))
            checkSms(b("mobile"), b("code"))
            "tb${next()}${random.nextInt(100000)}".also { tibetOrders[it] = Tibet(body) }
        },
        "tibet/order/uploadCardFront" to { file(); (tibetOrders[last] ?: fail("凭证无效")).uploads += "front"; null },
        "tibet/order/uploadCardBack" to { file(); (tibetOrders[last] ?: fail("凭证无效")).uploads += "back"; null },
        "tibet/order/uploadUserPhotoAndDoOrder" to {
            file()
            val t = tibetOrders[last] ?: fail("凭证无效")
            if (!t.uploads.containsAll(listOf("front", "back"))) fail("请先上传身份证正反面")
            if ("order" in t.uploads) fail("订单已提交")
            t.uploads += "order"
            val a = activities.firstOrNull()
            mapOf("activityPopupImagesPlace" to a?.place, "cardActivityId" to a?.id)
        },
    )

    companion object {
        /** One stand-in for the whole test JVM: the app keeps its first base URL for the process. */
        val shared: ServerStandIn by lazy { ServerStandIn().start() }

        private val FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        fun now(): String = LocalDateTime.now().format(FMT)

        private fun m(x: BigDecimal) = x.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()

        /** The app's signature (app.network.sign) over a JSON object text: md5 of the sorted fields, nonce, timestamp. */
        fun sign(json: String, nonce: String, timestamp: String): String {
            val map = JSON.parseObject(json).innerMap
            val fields = map.keys.sorted().joinToString("&") { "$it=${map[it]}" }
            val md5 = MessageDigest.getInstance("MD5").digest("APP_KEY_PLACEHOLDER&$fields&$nonce&$timestamp&APP_SECRET_PLACEHOLDER".toByteArray())
            return md5.joinToString("") { "%02x".format(it) }
        }
    }
}
