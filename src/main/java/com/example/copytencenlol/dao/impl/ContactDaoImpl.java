/*
 * Implements ContactInfoDao over the SSHentity table, which is opened through MyDbOpenHelper. Each
 * method gets a database from the helper and stores it in the shared db field before running its
 * statement. The table argument of update, delete and fidbyId is ignored, and all three always use
 * SSHentity. Their WHERE clause is the given column name followed by "=?", with the single value
 * bound to that placeholder.
 */
package com.example.copytencenlol.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.copytencenlol.Util.DB.MyDbOpenHelper;
import com.example.copytencenlol.dao.ContactInfoDao;
import com.example.copytencenlol.entity.XiuGai.SSHomeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactDaoImpl implements ContactInfoDao {
    private MyDbOpenHelper helper;
    /**
     * Reassigned at the start of every method, so no method depends on a value left by an earlier
     * call.
     */
    private SQLiteDatabase db;
    private Context context;

    public ContactDaoImpl(Context context) {
        helper = new MyDbOpenHelper(context);
        this.context = context;
    }

    @Override
    public void addContactInfo(SSHomeEntity contactInfo) {
        db = helper.getReadableDatabase();
        // The seven placeholders match the seven bindArgs in order; longTitle is not written by
        // this insert.
        String sql = "INSERT INTO SSHentity (aid,clickNum,title," +
                "typeName,type,litpic,html5) values (?,?,?,?,?,?,?)" +
                " ";
        Object[] bindArgs = new Object[]{
                contactInfo.getAid(), contactInfo.getClickNum(),
                contactInfo.getTitle(), contactInfo.getTypeName(),
                contactInfo.getType(), contactInfo.getLitpic(),
                contactInfo.getHtml5()
        };

        // execSQL binds the array values to the ? placeholders, so a title that contains quotes
        // needs no escaping.
        db.execSQL(sql, bindArgs);
    }

    /**
     * 查询所有的收藏信息，用于列表显示
     */
    @Override
    public List<Map<String, Object>> findAll() {

        // Stays empty rather than null when the table has no rows.
        List<Map<String, Object>> list = new ArrayList<>();

        db = helper.getReadableDatabase();
        String sql = "SELECT * FROM SSHentity";
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            Map<String, Object> item = new HashMap<>();
            // Columns are found by name for each row, so the table's column order does not matter;
            // aid is read as an int and the other columns as strings.
            int aid = cursor.getInt(cursor.getColumnIndex("aid"));
            String clickNum = cursor.getString(cursor.getColumnIndex("clickNum"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String longTitle = cursor.getString(cursor.getColumnIndex("longTitle"));
            String typeName = cursor.getString(cursor.getColumnIndex("typeName"));
            String type = cursor.getString(cursor.getColumnIndex("type"));
            String litpic = cursor.getString(cursor.getColumnIndex("litpic"));
            String html5 = cursor.getString(cursor.getColumnIndex("html5"));

            // The map keys equal the column names, so a caller reads, for example,
            // item.get("title").
            item.put("aid", aid);
            item.put("clickNum", clickNum);
            item.put("title", title);
            item.put("longTitle", longTitle);
            item.put("typeName", typeName);
            item.put("type", type);
            item.put("litpic", litpic);
            item.put("html5", html5);

            list.add(item);
        }
        // Safe to close here because every row has already been copied into a map.
        cursor.close();

        return list;


    }

    @Override
    public Cursor findAllContactInfo() {
        db = helper.getReadableDatabase();
        String sql = "SELECT * FROM SSHentity";
        // Returns the open cursor; the caller must close it.
        return db.rawQuery(sql, null);
    }

    @Override
    public int update(String table, ContentValues values, String whereClause, String whereArgs) {
        db = helper.getWritableDatabase();
        // whereClause must be a column name; ("aid", "42") updates the rows where aid=42. The
        // return value is the number of rows changed, 0 if none match.
        return db.update("SSHentity", values, whereClause + "=?", new String[]{whereArgs});
    }

    @Override
    public int delete(String table, String whereClause, String whereArgs) {
        db = helper.getWritableDatabase();
        // Uses the same column "=?" form as update and returns the number of rows deleted.
        return db.delete("SSHentity", whereClause + "=?", new String[]{whereArgs});
    }

    @Override
    public SSHomeEntity fidbyId(String table, String whereClause, String whereArgs) {
        // Filled from the matching row; when several rows match, each loop pass overwrites the
        // fields, so the last row wins.
        SSHomeEntity contactInfo=new SSHomeEntity();
        db = helper.getReadableDatabase();
        String sql="SELECT * FROM SSHentity WHERE "+whereClause+"=?";
        Cursor cursor = db.rawQuery(sql, new String[]{whereArgs});

        while (cursor.moveToNext()) {
            int aid = cursor.getInt(cursor.getColumnIndex("aid"));
            String clickNum = cursor.getString(cursor.getColumnIndex("clickNum"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String longTitle = cursor.getString(cursor.getColumnIndex("longTitle"));
            String typeName = cursor.getString(cursor.getColumnIndex("typeName"));
            String type = cursor.getString(cursor.getColumnIndex("type"));
            String litpic = cursor.getString(cursor.getColumnIndex("litpic"));
            String html5 = cursor.getString(cursor.getColumnIndex("html5"));
            contactInfo.setAid(aid);
            contactInfo.setClickNum(clickNum);
            contactInfo.setTitle(title);
            contactInfo.setLongTitle(longTitle);
            contactInfo.setTypeName(typeName);
            contactInfo.setType(type);
            contactInfo.setLitpic(litpic);
            contactInfo.setHtml5(html5);

        }
        // The count is read before the cursor is closed; with no match, the empty entity is
        // discarded and null is returned.
        boolean found = cursor.getCount() > 0;
        cursor.close();
        return found ? contactInfo : null;
    }


}
