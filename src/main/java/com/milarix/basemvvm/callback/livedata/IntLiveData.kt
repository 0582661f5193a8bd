/*
 * A MutableLiveData typed to Int, with no behavior of its own.
 */
package com.milarix.basemvvm.callback.livedata

import androidx.lifecycle.MutableLiveData

class IntLiveData : MutableLiveData<Int>()
