/*
 * Holds a card's status: real-name state, operator auth route, flow left and used, pop-up and
 * notice texts, card status and the replacement step. Every field has a default, so a missing key
 * yields zero, false, an empty string or null.
 */
package com.talmefen.app.home.bean

data class CardInfoBean(
    val realNameTag: Int = 0,
    val realNameStatus: String = "",
    val operatorAuthWay: OperatorAuthWay? = null,
    val agentId: String? = null,
    val precharge: Boolean = false,
    val flowLeave: Int = 0,
    val flowUsed: Int = 0,
    val billEndDate: String? = null,
    val popOperateType: String? = null,
    val popText: String? = null,
    val popBtnName: String? = null,
    val activityPopupImagesPlace: String? = null,
    val cardActivityId: String? = null,
    val cardStatus: String = "",
    val needNotify: Boolean = false,
    val notifyText: String? = null,
    val whetherCloseType: Boolean? = null,
    val operatorsUrl: String? = null,
    val newIccid: String? = null,
    /** Card replacement: 0 none, 1 apply on the operator's page (operatorsUrl), 2 switch to newIccid. */
    val replaceCardStep: Int = 0
) {
    /**
     * True only for step 1; step 0, step 2 and any other value give false.
     */
    fun needReplaceCardFirstStep() = replaceCardStep == 1

    /**
     * True only for step 2, so at most one of the two step checks is true.
     */
    fun needReplaceCardSecondStep() = replaceCardStep == 2

    /**
     * How operator authentication is reached: a numeric way, an optional link with its flag, and
     * an error text.
     */
    data class OperatorAuthWay(
        val authWay: Int = 0,
        val url: String? = null,
        val linkFlag: Boolean? = null,
        val errorDescription: String? = null
    )
}
