/*
 * A shared base for app view models; it adds nothing to ViewModel.
 */
package com.milarix.basemvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
