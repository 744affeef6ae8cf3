// Stand-in for Google's User Messaging Platform (consent SDK) ConsentInformation.
package com.google.android.ump;

public interface ConsentInformation {
    boolean canRequestAds();
}
