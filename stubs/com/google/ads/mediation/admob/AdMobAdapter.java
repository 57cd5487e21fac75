// Stand-in for AdMob's mediation adapter class (see README): only named in a request.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
