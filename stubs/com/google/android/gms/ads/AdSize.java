// Stand-in for AdMob's AdSize (see README).
package com.google.android.gms.ads;

public class AdSize {

	/** The smart banner. */
	public static final AdSize g = new AdSize();
}
