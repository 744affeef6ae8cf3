// Stand-in for Google Mobile Ads' LoadAdError: the error every stand-in ad load ends with.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
