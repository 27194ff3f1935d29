// Stand-in for LitePal's LitePalSupport (org.litepal.guolindev:core is not served).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {

    /**
     * Inserts the model, or updates its row once it has an id, and gives it the row's id.
     */
    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.table(getClass());
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : LitePal.columns(getClass())) {
                if (field.getName().equals("id")) {
                    idField = field;
                } else {
                    LitePal.write(this, field, values);
                }
            }
            long id = idField == null ? 0 : idField.getLong(this);
            if (id > 0) {
                return db.update(getClass().getSimpleName(), values, "id = ?", new String[]{String.valueOf(id)}) == 1;
            }
            id = db.insert(getClass().getSimpleName(), null, values);
            if (id != -1 && idField != null) {
                idField.setLong(this, id);
            }
            return id != -1;
        } catch (IllegalAccessException e) {
            return false;
        }
    }
}
