package com.google.android.gms.ads.doubleclick;

/** Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a request for a publisher's ad. */
public class PublisherAdRequest {
    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
