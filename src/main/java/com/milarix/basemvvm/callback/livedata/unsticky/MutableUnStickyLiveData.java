/*
 * Makes the protected setValue and postValue of UnStickyLiveData public, so outside code can
 * change the value; both only delegate.
 */
package com.milarix.basemvvm.callback.livedata.unsticky;

public class MutableUnStickyLiveData<T> extends UnStickyLiveData<T> {
    public MutableUnStickyLiveData() {
        super();
    }

    public MutableUnStickyLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
