package app.base.core.text.constant;

/**
 * Names used by the clean flow's ad steps: step, dialog tag, tracked events, the after-clean ad position.
 */
public final class AdTexts {
    public static String adStepName() {
        return "clean_ad_step";
    }

    public static String adDialogTag() {
        return "clean_ad_dialog";
    }

    public static String adShownEvent() {
        return "clean_after_ad_show";
    }

    public static String afterAdShowEvent() {
        return "clean_after_page_show";
    }

    public static String afterAdPosition() {
        return "clean_after";
    }

    public static String adResultLabel() {
        return "ad result";
    }
}
