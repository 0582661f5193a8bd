/*
 * Builds MD5-based request signatures. sign joins a fixed leading constant, the JSON's keys sorted
 * and rendered as key=value pairs by buildSortedQueryString, the caller's nonce and timestamp, and
 * a fixed trailing constant, with & between each, then hashes the result with md5.
 * generateRandomString supplies a six-letter nonce drawn from SecureRandom.
 */
package app.network

import com.alibaba.fastjson.JSON
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

import org.json.JSONObject

/**
 * 使用MD5算法加密
 */
fun md5(text: String): String {
    try {
        // 得到一个信息摘要器
        val digest = MessageDigest.getInstance("MD5")
        val result = digest.digest(text.toByteArray())
        val buffer = StringBuffer()
        // 把每一个byte 做一个与运算 0xff;
        result.forEach { b ->
            // 与运算
            val number = b.toInt() and 0xff
            val str = Integer.toHexString(number)
            // Masking turns a negative byte into the range 0..255, and the zero pad keeps two
            // digits per byte. For example, byte -1 gives ff and byte 10 gives 0a, so the output
            // is 32 lowercase hex characters.
            if (str.length < 2) {
                buffer.append("0")
            }
            buffer.append(str)
        }
        // 标准的md5加密后的结果
        return buffer.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        return ""
    }
}

/**
 * 生成由大小写字母组成的 6 位字符串
 */
fun generateRandomString(): String {
    val characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
    val random = SecureRandom().asKotlinRandom()
    return (1..6)
        .map { characters.random(random) }
        .joinToString("")
}

/**
 * 签名
 */
fun sign(json: JSONObject?, nonce: String, timeStamp: String): String {
    val str =
        "APP_KEY_PLACEHOLDER&${buildSortedQueryString(json)}&${nonce}&${timeStamp}&APP_SECRET_PLACEHOLDER"
    return md5(str)
}


/**
 * Sorts the parsed keys in String order and joins them as key=value with & between pairs, so
 * {"b":2,"a":"x"} gives a=x&b=2. Null input or an empty object yields an empty string.
 */
fun buildSortedQueryString(json: JSONObject?): String {
    val jsonObject = JSON.parseObject(json?.toString()) ?: return ""
    val keyArray: Array<String> = jsonObject.innerMap.keys.toTypedArray()
    keyArray.sort()
    val queryString = StringBuilder()
    for (i in 0..<jsonObject.innerMap.size) {
        if (i == (jsonObject.innerMap.size - 1)) {
            queryString.append(keyArray[i]).append("=").append(jsonObject.innerMap[keyArray[i]])
        } else {
            queryString.append(keyArray[i]).append("=").append(jsonObject.innerMap[keyArray[i]])
                .append("&")
        }
    }

    return queryString.toString()
}
