/*
 * An empty view model with no state and no methods.
 */
package com.talmefen.app.personal.viewmodel

import androidx.lifecycle.ViewModel

class ChangePackageSuccessViewModel : ViewModel()
