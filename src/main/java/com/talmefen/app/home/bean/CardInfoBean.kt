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
    val newIccid: String? = null
) {
    /** The operator asks for a new card: the first step is going to the operator's page. */
    fun needReplaceCardFirstStep() = !newIccid.isNullOrEmpty() && !operatorsUrl.isNullOrEmpty()

    /** The new card is known; it still has to be switched to. */
    fun needReplaceCardSecondStep() = !newIccid.isNullOrEmpty() && operatorsUrl.isNullOrEmpty()

    data class OperatorAuthWay(
        val authWay: Int = 0,
        val url: String? = null,
        val linkFlag: Boolean? = null,
        val errorDescription: String? = null
    )
}
