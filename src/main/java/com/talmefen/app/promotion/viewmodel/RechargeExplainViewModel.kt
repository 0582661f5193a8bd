/*
 * A plain view model with no state or methods of its own.
 */
package com.talmefen.app.promotion.viewmodel

import androidx.lifecycle.ViewModel

class RechargeExplainViewModel : ViewModel()
