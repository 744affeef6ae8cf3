// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not available here).
// Only the members the launcher calls; a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
