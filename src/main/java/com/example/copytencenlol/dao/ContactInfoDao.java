/*
 * Contract for storing SSHomeEntity items (described as favourites) in SQLite. Items are added
 * from an entity, listed as a cursor or as maps, and fetched, updated or deleted by a column name
 * matched against a single value.
 */
package com.example.copytencenlol.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.example.copytencenlol.entity.XiuGai.SSHomeEntity;

import java.util.List;
import java.util.Map;

public interface ContactInfoDao {
    //查询的方法
    public Cursor findAllContactInfo();


    //修改的方法
    public int update(String table, ContentValues values,
                      String whereClause, String whereArgs);

    //删除的方法
    public int delete(String table,
                      String whereClause, String whereArgs);

    //添加的方法
    public void addContactInfo(SSHomeEntity ssHomeEntity);


    //通过ID进行查询数据
    public SSHomeEntity fidbyId(String table,
                                String whereClause, String whereArgs);


    /**
     * 查询所有的收藏信息
     */
    public List<Map<String, Object>> findAll();
}
