package app.clean.launch;

import app.scene.core.base.log.impl.simple.Logger;

/**
 * Where the clean flow stands: its log, the page shown and how the flow was launched.
 */
public final class CleanNavigator {
    public final Logger logger = new Logger("CleanFragment");
    public final LaunchInfo launchInfo;
    public String page;

    public CleanNavigator(String source) {
        this.launchInfo = new LaunchInfo(source);
    }

    public Logger getLogger() {
        return logger;
    }

    public void setPage(String page) {
        this.page = page;
        logger.log("page: " + page);
    }

    public LaunchInfo getLaunchInfo() {
        return launchInfo;
    }

    public static final class LaunchInfo {
        public final String source;

        public LaunchInfo(String source) {
            this.source = source;
        }
    }
}
