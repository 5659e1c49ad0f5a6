// Stand-in for the Cactus keep-alive library's settings holder (com.gyf.cactus, not served).
package com.gyf.cactus.entity;

public class CactusConfig {
    private final DefaultConfig defaultConfig = new DefaultConfig();

    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }
}
