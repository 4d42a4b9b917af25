// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves): SocialResult,
// the members the app reads (retCode 1 means success; getHashMap copies the user values into the
// given map under "openid", "nickname" and "headimgUrl").
package com.brilavan.social;

import java.util.HashMap;
import java.util.Map;

public class SocialResult {
    private final int retCode;
    private final Map<String, String> values;

    public SocialResult(int retCode, Map<String, String> values) {
        this.retCode = retCode;
        this.values = values;
    }

    public int getRetCode() {
        return retCode;
    }

    public void getHashMap(HashMap<String, String> map) {
        map.putAll(values);
    }
}
