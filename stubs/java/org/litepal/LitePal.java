// Stand-in for LitePal (org.litepal.guolindev:core is not served): models kept in one SQLite
// database, a table per model class with a column per field.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        database = null;
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(column);
    }

    public static int delete(Class<?> modelClass, long id) {
        return table(modelClass).delete(modelClass.getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }

    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * The database, with the model's table made on first use.
     */
    public static synchronized SQLiteDatabase table(Class<?> modelClass) {
        if (database == null) {
            database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("litepal.db"), null);
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            if (!field.getName().equals("id")) {
                Class<?> type = field.getType();
                boolean integer = type == int.class || type == long.class || type == boolean.class;
                sql.append(", ").append(field.getName()).append(integer ? " INTEGER" : " TEXT");
            }
        }
        database.execSQL(sql.append(")").toString());
        return database;
    }

    public static void write(Object model, Field field, ContentValues values) throws IllegalAccessException {
        Object value = field.get(model);
        if (value == null) {
            values.putNull(field.getName());
        } else if (value instanceof Boolean) {
            values.put(field.getName(), (Boolean) value ? 1 : 0);
        } else if (value instanceof Number) {
            values.put(field.getName(), ((Number) value).longValue());
        } else {
            values.put(field.getName(), value.toString());
        }
    }

    static void read(Object model, Field field, Cursor cursor) throws IllegalAccessException {
        int index = cursor.getColumnIndex(field.getName());
        Class<?> type = field.getType();
        if (index < 0) {
            return;
        }
        if (type == int.class) {
            field.setInt(model, cursor.getInt(index));
        } else if (type == long.class) {
            field.setLong(model, cursor.getLong(index));
        } else if (type == boolean.class) {
            field.setBoolean(model, cursor.getInt(index) != 0);
        } else if (type == String.class) {
            field.set(model, cursor.getString(index));
        }
    }
}
