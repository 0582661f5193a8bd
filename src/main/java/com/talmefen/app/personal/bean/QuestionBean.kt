/*
 * A submitted question and its handling result; Serializable, with questionType an Int defaulting
 * to 0.
 */
package com.talmefen.app.personal.bean

import java.io.Serializable

data class QuestionBean(
    val questionContent: String? = null,
    val dealResult: String? = null,
    val questionFun: String? = null,
    val questionType: Int = 0,
    val createTime: String? = null
) : Serializable
