// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves): ADError, used
// by the app only as a parameter type of ADManager.ADParamCallback.onOpenResult. The stand-in ads
// never fail, so it carries nothing.
package com.brilavan.ad.common;

public class ADError {
}
