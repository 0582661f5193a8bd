/*
 * A view model for the guide screen that adds nothing to BaseViewModel.
 */
package com.talmefen.app.splash.viewmodel

import com.milarix.basemvvm.base.viewmodel.BaseViewModel

class GuideViewModel : BaseViewModel()
