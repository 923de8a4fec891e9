package data;

/**
 * Access to the local store's open helper; the same helper under the names its callers use.
 */
public final class ContentDao {

    public final DatabaseHelper helper;
    public final DatabaseHelper dbHelper;
    public final DatabaseHelper openHelper;

    public ContentDao(DatabaseHelper helper) {
        this.helper = helper;
        this.dbHelper = helper;
        this.openHelper = helper;
    }
}
