package callback;

import android.view.View;

/** The click listener the data binding compiler generates: it hands the click to its binding. */
public final class BindingCallbacks implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public BindingCallbacks(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
