package app.scene.core.page.clean;

/**
 * Names of the clean flow's pages.
 */
public final class CleanPages {
    public static String stepOnePage() {
        return "clean_step1";
    }

    public static String stepThreePage() {
        return "clean_step3";
    }
}
