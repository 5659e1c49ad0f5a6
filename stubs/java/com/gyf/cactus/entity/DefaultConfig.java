// Stand-in for the Cactus keep-alive library's default settings (com.gyf.cactus, not served).
package com.gyf.cactus.entity;

public class DefaultConfig {
    private boolean debug;
    private String version = "";

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** The app's version name, filled in when Cactus is registered. */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
