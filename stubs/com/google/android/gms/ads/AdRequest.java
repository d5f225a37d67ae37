package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for Google Mobile Ads (an ad service, not rebuilt here): an ad request, and the codes that a failed load answers with. Its ads serve every request alike, so a network's extras are taken and not read. */
public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /**
         * Extras are dropped, unlike the real builder.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
