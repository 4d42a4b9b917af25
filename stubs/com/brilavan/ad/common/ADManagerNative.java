// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves):
// ADManagerNative. The app only clears its static list "a" (the native-ad callbacks) by reflection
// in ADManager.cleanAdCallback; the stand-in never fills it.
package com.brilavan.ad.common;

import java.util.ArrayList;
import java.util.List;

public class ADManagerNative {
    public static List<Object> a = new ArrayList<>();
}
