package com.talmefen.app.promotion.viewmodel

import androidx.lifecycle.ViewModel

/** The host screen keeps no state: its fragment has the view model. */
class OrderPackageNewViewModel : ViewModel()
