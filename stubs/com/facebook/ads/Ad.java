// Stand-in for Facebook Audience Network's Ad (see README): what a listener is told about.
package com.facebook.ads;

/**
 * Empty here, whereas the real Ad declares methods such as loadAd and destroy.
 */
public interface Ad {
}
