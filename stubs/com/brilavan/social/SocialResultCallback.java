// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves):
// SocialResultCallback, implemented by the app.
package com.brilavan.social;

public interface SocialResultCallback {
    void onResult(SocialResult result);
}
