// Stand-in for Google Mobile Ads' load error (an ad service, not rebuilt here); the blank ads
// never fail, so nothing creates one.
package com.google.android.gms.ads;

public class LoadAdError {
}
