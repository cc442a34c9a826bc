package dialog;

/**
 * How a page shows as a dialog: gravity, padding, and whether a tap outside cancels it.
 */
public final class DialogBuilder {
    public int gravity;
    public boolean cancelable;
    public int left, top, right, bottom;

    public void setPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
