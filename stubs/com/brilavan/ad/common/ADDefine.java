// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves): ADDefine, only
// the result value the app compares with.
package com.brilavan.ad.common;

public class ADDefine {

    public enum ADResult {
        SUCCESS
    }
}
