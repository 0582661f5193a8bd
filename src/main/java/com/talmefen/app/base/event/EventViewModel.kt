package com.talmefen.app.base.event

import com.milarix.basemvvm.base.viewmodel.BaseViewModel

/** The application-wide view model for events between screens. */
class EventViewModel : BaseViewModel()
