/*
 * Each setValue raises a version counter. observe records the version at subscription and wraps
 * the observer so only higher versions reach it. Example: subscribing at version 3 skips the
 * replayed value and delivers the next one, at version 4.
 */
package com.milarix.basemvvm.callback.livedata.unsticky;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/** A LiveData whose observers get only the values set after they subscribed. */
public class UnStickyLiveData<T> extends LiveData<T> {
    /**
     * This initializer runs after super(value), so a value given to the constructor leaves version
     * at 0 and is never delivered.
     */
    private int version = 0;

    public UnStickyLiveData() {
        super();
    }

    public UnStickyLiveData(T value) {
        super(value);
    }

    @Override
    protected void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        final int since = version;
        super.observe(owner, value -> {
            if (version > since) observer.onChanged(value);
        });
    }
}
