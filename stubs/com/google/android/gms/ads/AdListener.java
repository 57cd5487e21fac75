// Stand-in for AdMob's AdListener (see README).
package com.google.android.gms.ads;

public abstract class AdListener {

	public void a() {
	}

	public void b() {
	}

	public void c() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void d() {
	}
}
