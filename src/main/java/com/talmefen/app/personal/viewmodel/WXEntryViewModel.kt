/*
 * A BaseViewModel subclass that adds no members of its own.
 */
package com.talmefen.app.personal.viewmodel

import com.milarix.basemvvm.base.viewmodel.BaseViewModel

class WXEntryViewModel : BaseViewModel()
