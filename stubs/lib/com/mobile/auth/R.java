// Stand-in for the phone number auth SDK's R class (com.mobile.auth; not on Maven Central).
// After resource merging a library's R holds the app's ids, so these are the app's own.
package com.mobile.auth;

public final class R {
    public static final class id {
        public static final int content = cn.lanretia.app.R.id.content;
    }

    public static final class string {
        public static final int app_name = cn.lanretia.app.R.string.app_name;
    }
}
