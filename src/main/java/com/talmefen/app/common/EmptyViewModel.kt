package com.talmefen.app.common

import androidx.lifecycle.ViewModel

/** For pages that need no view model of their own. */
class EmptyViewModel : ViewModel()
