/*
 * Opens the picker's SQLite database and fills it from the city.sql asset when the database is
 * first created. getDatabase opens it for writing, which is what runs onCreate for a new file.
 * parseCities turns the rows of a query into City objects.
 */
package com.citypicker.lib.city.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.citypicker.lib.city.core.model.City;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The picker's city database: created on first use from the SQL script assets/city.sql (tb_city, tb_history). */
public class CityDbHelper extends SQLiteOpenHelper {
    private final Context context;

    public CityDbHelper(Context context, String dbName) {
        super(context, dbName, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("city.sql")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // A statement ends at a semicolon followed by optional whitespace and a newline.
            // "A;\nB;\n" splits into "A", "B" and a trailing blank piece, which the check below
            // skips. A semicolon in the middle of a line does not split.
            for (String statement : new String(out.toByteArray(), StandardCharsets.UTF_8).split(";\\s*\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // A missing or unreadable asset stops creation. SQLiteOpenHelper runs onCreate in a
            // transaction, so nothing is kept and the next open runs onCreate again.
            throw new IllegalStateException("city.sql", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public List<City> parseCities(Cursor cursor) {
        // Reads forward from the cursor's current position, so a fresh cursor yields every row.
        // The cursor stays open for the caller to close, and a missing column throws
        // IllegalArgumentException.
        List<City> cities = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            City city = new City();
            city.cityId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            city.cityName = cursor.getString(cursor.getColumnIndexOrThrow("city_name"));
            city.pinyin = cursor.getString(cursor.getColumnIndexOrThrow("city_py"));
            city.pinyinFirst = cursor.getString(cursor.getColumnIndexOrThrow("city_py_first"));
            city.baiduCode = cursor.getString(cursor.getColumnIndexOrThrow("city_code_baidu"));
            city.amapCode = cursor.getString(cursor.getColumnIndexOrThrow("city_code_amap"));
            // Only the exact string "T" marks a hot city; null or any other value gives false.
            city.hot = "T".equals(cursor.getString(cursor.getColumnIndexOrThrow("is_hot")));
            city.adCode = cursor.getString(cursor.getColumnIndexOrThrow("ad_code_amap"));
            cities.add(city);
        }
        return cities;
    }
}
