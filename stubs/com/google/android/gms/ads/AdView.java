// Stand-in for Google Mobile Ads' banner AdView: a type only; the launcher never loads a banner.
package com.google.android.gms.ads;

public class AdView {
}
