package app.scenes.model;

/**
 * A scene's card on the home page: what it offers, its texts before and after, and its click event.
 */
public final class CardItem {
    public final int id;
    public final String key;
    public final String title;
    public final String desc;
    public final String subDesc;
    public final String actionText;
    public final String doneText;
    public final String doneDesc;
    public final String clickEvent;

    public CardItem(int id, String key, String title, String desc, String subDesc, String actionText,
                    String doneText, String doneDesc, String clickEvent) {
        this.id = id;
        this.key = key;
        this.title = title;
        this.desc = desc;
        this.subDesc = subDesc;
        this.actionText = actionText;
        this.doneText = doneText;
        this.doneDesc = doneDesc;
        this.clickEvent = clickEvent;
    }
}
