// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves): DNConfig and
// its Builder, only what the app calls (new DNConfig.Builder().build()). It carries no settings.
package com.brilavan.core.kinetic.api;

public class DNConfig {

    private DNConfig() {
    }

    public static class Builder {

        public DNConfig build() {
            return new DNConfig();
        }
    }
}
