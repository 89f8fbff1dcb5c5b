/*
 * Keeps local SQLite history for several search screens in five tables: records, good_records,
 * famousd_records, home_records and sbigshot. Each insert, delete and has-check gets the database,
 * runs one parameterized statement and returns. The inserts and deletes also close the database
 * afterwards. The query methods instead return an open Cursor and leave closing it to the caller;
 * that Cursor aliases id to _id, which a CursorAdapter needs. onCreate builds the full schema for
 * a new install, while onUpgrade adds only what an older file lacks, so a table change has to be
 * made in both.
 */
package com.valrania.yxmclient.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * description： 搜索记录的数据库
 */
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {
    //构造方法要传递的四个参数
    //1.上下文对象
    // 2.数据库名称
    // 3.游标工程，null代表默认的游标工厂
    //4.版本号
    private static String name = "temp.db";//数据库名称
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database the next
     * time it is opened; a fresh install goes straight through onCreate at this version.
     */
    private static Integer version = 4;//数据库版本
    public RecordSQLiteOpenHelper(Context context){
        super(context,name,null,version);
    }
    /**
     * 在数据库第一次生成的时候会调用这个方法，
     * 一般我们在这个方法写'建表语句'
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // No column besides id is unique, so inserting the same name twice stores two rows; the
        // has-methods below are the way to check first.
        db.execSQL("create table records(id integer primary key autoincrement,url varchar(200),name varchar(200),recordid varchar(200))");
        db.execSQL("create table good_records(id integer primary key autoincrement,url varchar(200),name varchar(200),recordid varchar(200),hosname varchar(200))");
        db.execSQL("create table famousd_records(id integer primary key autoincrement,url varchar(200),name varchar(200),recordid varchar(200))");
        // famousd_records is created without usertype and then altered, the same two steps
        // onUpgrade takes, so fresh and upgraded databases end up with the same columns.
        db.execSQL("alter table famousd_records add column usertype varchar(200)");
        db.execSQL("create table home_records(id integer primary key autoincrement,name varchar(200))");
        db.execSQL("create table sbigshot(id integer primary key autoincrement,url varchar(200),name varchar(200),recordid varchar(200),usertype varchar(200))");

    }

    /**
     * 当升级数据库的时候执行该方法，补建缺失的表
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only tables that are absent get created. Existing tables keep their columns and rows;
        // famousd_records gets usertype once, coming from a version before 4.
        if(!this.tableIsExist("home_records",db)){
            // records and good_records are not checked here, so a database being upgraded must
            // already hold them or later inserts into them fail.
            db.execSQL("create table home_records(id integer primary key autoincrement,name varchar(200))");
        }
        if(!this.tableIsExist("famousd_records",db)){
            db.execSQL("create table famousd_records(id integer primary key autoincrement,url varchar(200),name varchar(200),recordid varchar(200))");
        }
        // SQLiteOpenHelper calls onUpgrade only when oldVersion is below newVersion, so with
        // version at 4 this branch runs on every upgrade. It must come after the create above so
        // that a just-created famousd_records also gains usertype; adding a column that already
        // exists makes SQLite raise a duplicate column error.
        if (oldVersion < 4) {
            db.execSQL("alter table famousd_records add column usertype varchar(200)");
        }
        if(!this.tableIsExist("sbigshot",db)){
            db.execSQL("create table sbigshot(id integer primary key autoincrement,url varchar(200),name varchar(200),recordid varchar(200),usertype varchar(200))");
        }
    }

    /** ---------------------------------------------插入数据---------------------------------------------*/

    /**
     * 插入数据
     * @param nikeName
     * @param recordid
     */
    public void insertData(String nikeName,String recordid){
        // String.valueOf on a null String yields the text "null", so no value bound here is ever
        // SQL NULL; url is left NULL, and deleteShotsData selects exactly those rows.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("insert into records(name,recordid) values(?,?)",
                new Object[]{String.valueOf(nikeName), String.valueOf(recordid)});
        // SQLiteOpenHelper caches one connection; closing it makes the next get call reopen the
        // file.
        db.close();//关闭数据库
    }
    /**
     * 插入数据
     * @param url
     * @param name
     */
    public void insertData(String url,String name,String recordid){
        SQLiteDatabase db = this.getWritableDatabase();
        // A null url still becomes the text "null" through String.valueOf, so the row counts as
        // url not null: deleteData removes it and deleteShotsData does not.
        db.execSQL("insert into records(url,name,recordid) values(?,?,?)",
                new Object[]{String.valueOf(url), String.valueOf(name), String.valueOf(recordid)});
        db.close();//关闭数据库
    }
    public void insertSBigshot(String url,String name,String recordid,String usertype){
        // The url parameter is accepted but not stored; hasSBigShot and querySBigShot find these
        // rows by recordid rather than name.
        SQLiteDatabase db = this.getWritableDatabase();
        // url stays NULL: 清除 deletes the rows whose url is null.
        db.execSQL("insert into sbigshot(url,name,recordid,usertype) values(?,?,?,?)",
                new Object[]{null, String.valueOf(name), String.valueOf(recordid), String.valueOf(usertype)});
        db.close();//关闭数据库
    }
    //插入数据
    public void insertfamousData(String url, String name, String recordid) {
        // usertype is not written here, so rows from this method read NULL in that column through
        // queryfamousData.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("insert into famousd_records(url,name,recordid) values(?,?,?)",
                new Object[]{String.valueOf(url), String.valueOf(name), String.valueOf(recordid)});
        db.close();//关闭数据库
    }

    /**
     * 插入数据
     * @param url
     * @param name
     */
    public void insertData(String url,String name,String recordid,String hosname){
        // This four-argument overload writes to good_records, not records, so the number of
        // arguments decides the table.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("insert into good_records(url,name,recordid,hosname) values(?,?,?,?)",
                new Object[]{String.valueOf(url), String.valueOf(name), String.valueOf(recordid), String.valueOf(hosname)});
        db.close();//关闭数据库
    }
    /*插入用户记录*/
    public void insertHomeRecordData(String name){
        SQLiteDatabase db = this.getWritableDatabase();
        // Duplicates are allowed, so hasHomeRecordData is the check for an existing name.
        db.execSQL("insert into home_records(name) values(?)", new Object[]{String.valueOf(name)});
        db.close();//关闭数据库
    }
    /** ---------------------------------------------删除数据---------------------------------------------*/


    /**
     *删除历史记录
     */
    public void deleteShotsData(){
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes only rows stored without a url, which come from the two-argument insertData;
        // deleteData removes the rest, so calling both empties records.
        db.execSQL("delete from records where url is null");
        db.close();
    }
    //删除sbigshot历史记录
    public void deleteSBigShotsData(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from sbigshot where url is null");
        db.close();
    }
    /**
     * 删除历史
     */
    public void deleteData(){
        SQLiteDatabase db = this.getWritableDatabase();
        // Rows from the three-argument insertData land here, including those whose url was passed
        // as null and stored as the text "null".
        db.execSQL("delete from records where url is not null");
        db.close();
    }
    //删除历史从good表中
    public void deleteGoodsData(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from good_records");
        db.close();
    }
    /*删除famousd全部历史记录*/
    public void deletefamousData(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from famousd_records");
        db.close();
    }

    /*删除用户历史记录*/
    public void deleteHomeRecordData(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from home_records");
        db.close();
    }

    /** ---------------------------------------------查询数据---------------------------------------------*/

    /**
     * 查询数据库中是否存在值为tempName的项
     * @param tempName
     * @return boolean类型
     */
    public boolean hasData(String tempName){
        SQLiteDatabase db = this.getReadableDatabase();
        // Exact match on name, so "abc" does not find "abcd".
        Cursor cursor = db.rawQuery("select id as _id,name,recordid from records where name =?", new String[]{tempName});
        return hasRow(cursor);
    }
    //判断数据库是否有数据
    public boolean hasSBigShot(String recordid) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Matches on recordid, unlike the other has-checks here, which compare name.
        Cursor cursor = db.rawQuery("select id as _id, name,recordid  from sbigshot where recordid =?", new String[]{recordid});
        return hasRow(cursor);
    }
    /*查询用户历史纪录是否存在*/
    public boolean hasHomeRecordData(String name){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select id as _id,name from home_records where name =?", new String[]{name});
        return hasRow(cursor);
    }

    //判断数据库是否有数据
    public boolean hasFamousData(String recordid) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The argument is compared with the name column, not recordid.
        Cursor cursor = db.rawQuery("select id as _id,name,recordid from famousd_records where name =?", new String[]{recordid});
        return hasRow(cursor);
    }
    //判断数据库是否有数据
    public boolean hasGoodData(String recordid) {
        SQLiteDatabase db = this.getReadableDatabase();
        // As in hasFamousData, the argument is compared with name.
        Cursor cursor = db.rawQuery("select id as _id,name,recordid from good_records where name =?", new String[]{recordid});
        return hasRow(cursor);
    }
    /** Whether the query found a row; the cursor is closed either way. */
    private static boolean hasRow(Cursor cursor) {
        // moveToNext on a fresh cursor lands on the first row, so found is false only for an empty
        // result; the database itself stays open.
        boolean found = cursor.moveToNext();
        cursor.close();
        return found;
    }
    /*
    根据名称查询数据库返回Cursor 2 模糊查询
     */
    public Cursor queryData(String tempName){
        SQLiteDatabase db = this.getReadableDatabase();
        // The caller owns the returned cursor and must close it. The term is wrapped in % so it
        // matches anywhere: "ab" becomes "%ab%" and finds "cab", and an empty term becomes "%%",
        // which returns every row with a non-null name. A % or _ inside the term acts as a
        // wildcard. Ids from autoincrement only grow, so the newest rows come first.
        Cursor cursor = db.rawQuery("select id as _id,url,name,recordid from records where name like ? order by id desc ",
                new String[]{"%" + tempName + "%"});
        return cursor;
    }
    /*
     根据famousd名称查询数据库返回Cursor 2 模糊查询
     */
    public Cursor queryfamousData(String tempName){
        SQLiteDatabase db = this.getReadableDatabase();
        // Same contract as queryData plus usertype, which is NULL for rows from insertfamousData.
        Cursor cursor = db.rawQuery("select id as _id,url,name,recordid ,usertype from famousd_records where name like ? order by id desc ",
                new String[]{"%" + tempName + "%"});
        return cursor;
    }
    /*
     根据good名称查询数据库返回Cursor 2 模糊查询
     */
    public Cursor queryGoodData(String tempName){
        SQLiteDatabase db = this.getReadableDatabase();
        // Same contract as queryData; hosname is a column only good_records has.
        Cursor cursor = db.rawQuery("select id as _id,url,name,recordid,hosname from good_records where name like ? order by id desc ",
                new String[]{"%" + tempName + "%"});
        return cursor;
    }
    /*
    根据名称查询用户历史记录返回Cursor 模糊查询
     */
    public Cursor queryHomeRecordsData(String tempName){
        SQLiteDatabase db = this.getReadableDatabase();
        // Same contract as queryData, returning only id and name.
        Cursor cursor = db.rawQuery("select id as _id,name from home_records where name like ? order by id desc ",
                new String[]{"%" + tempName + "%"});
        return cursor;
    }
    /*
    sbigshot
     */
    public Cursor querySBigShot(String tempName){
        SQLiteDatabase db = this.getReadableDatabase();
        // Unlike the other queries, the pattern is matched against recordid, so "12" also finds
        // "3124".
        Cursor cursor = db.rawQuery("select id as _id,url,name,recordid ,usertype from sbigshot where recordid like ? order by id desc ",
                new String[]{"%" + tempName + "%"});
        return cursor;
    }
    /**
     * 判断某张表是否存在
     * @param tabName  表名
     * @param database
     * @return
     */
    public boolean tableIsExist(String tabName, SQLiteDatabase database) {
        // Takes the database as a parameter because onUpgrade calls it while the helper's own open
        // is still in progress. Any failure is logged and reported as false, which makes onUpgrade
        // try to create the table.
        boolean result = false;
        if (tabName == null) {
            return false;
        }
        try {
            String sql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
            // The name is trimmed, so " sbigshot " finds sbigshot; the comparison with
            // sqlite_master is otherwise exact.
            Cursor cursor = database.rawQuery(sql, new String[]{tabName.trim()});
            if (cursor.moveToNext()) {
                // count(*) yields one row, so the result turns on whether that count is above
                // zero.
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("DatabaseHelper","error in tabbleIsExist:" + e.toString());
        }
        return result;
    }
}
