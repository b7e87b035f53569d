// Stand-in for the ad network SDK's Ad: ad services are not rebuilt here, nothing goes to a network.
package com.facebook.ads;

public interface Ad {
}
