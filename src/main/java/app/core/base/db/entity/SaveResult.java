package app.core.base.db.entity;

/** The outcome of a save: the rows written. */
public final class SaveResult {
    public final int rows;

    public SaveResult(int rows) {
        this.rows = rows;
    }
}
