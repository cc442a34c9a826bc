package app.popup.scenes;

/**
 * type is fixed at construction, while tag can be set afterwards and prints as null until then.
 */
public class EventRecord {
    public final String type;
    public Object tag;

    public EventRecord(String type) {
        this.type = type;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("PE(t=");
        builder.append(this.type);
        builder.append(", tag=");
        builder.append(this.tag);
        builder.append(",)");
        return builder.toString();
    }
}
