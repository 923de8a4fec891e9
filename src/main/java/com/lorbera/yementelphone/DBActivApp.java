/*
 * Local SQLite store with two single-column text tables, actcontacts and srial, each keyed by an
 * integer id. Inserts add rows without an explicit id, so SQLite assigns one. The getters either
 * count actcontacts rows or return the text of the last row read, and deletall empties both tables
 * while keeping their schema.
 */
package com.lorbera.yementelphone;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DBActivApp extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "MyDBName.DBActivApp";
    public static final String CONTACTS_TABLE_NAME = "actcontacts";
    public static final String CONTACTS_COLUMN_ID = "id";
    public static final String CONTACTS_COLUMN_Te1_1 = "te1_1";

    public static final String CONTACTS_TABLE_srial = "srial";
    public static final String CONTACTS_COLUMN_ID2 = "id2";
    public static final String CONTACTS_COLUMN_Tesrial = "Tesrial";
    private HashMap hp;

    public DBActivApp(Context context)
    {
        // Database file MyDBName.DBActivApp at schema version 1; onCreate runs only when that file
        // does not exist yet.
        super(context, DATABASE_NAME , null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An "integer primary key" column aliases the rowid, so an insert without an id gets the
        // next free number.
        db.execSQL(
                "create table " + CONTACTS_TABLE_NAME +
                        " (" + CONTACTS_COLUMN_ID + " integer primary key, " +CONTACTS_COLUMN_Te1_1 + " text)"
        );
        db.execSQL(
                "create table " + CONTACTS_TABLE_srial +
                        " (" + CONTACTS_COLUMN_ID2 + " integer primary key, " +CONTACTS_COLUMN_Tesrial + " text)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS contacts");
        onCreate(db);
    }

    public boolean insertContact  (String Te1_1)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(CONTACTS_COLUMN_Te1_1, Te1_1);

        // Only te1_1 is supplied, so the id is assigned automatically; the row id that insert
        // returns is not used.
        db.insert(CONTACTS_TABLE_NAME, null, contentValues);
        return true;

    }

    public boolean insertContactTesrial  (String Tesrial)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(CONTACTS_COLUMN_Tesrial, Tesrial);
        db.insert(CONTACTS_TABLE_srial, null, contentValues);
        return true;

    }
    public String getTesrial() {

        // Walks every srial row and keeps only the last one's value. An empty table yields "0", so
        // rows "A" then "B" give "B".
        String array_list = null;
        SQLiteDatabase TeTeTeTe = this.getReadableDatabase();
        Cursor res =  TeTeTeTe.rawQuery( "select * from srial", null );
        res.moveToFirst();
        while(res.isAfterLast() == false){
            array_list=res.getString(res.getColumnIndex(CONTACTS_COLUMN_Tesrial));

            res.moveToNext();
        }

        String TeTeTes=null;
        if(array_list==null){
            TeTeTes="0";
        }else{
            TeTeTes=array_list;
        }
        return TeTeTes;
    }
    public Cursor getData(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns an open cursor positioned before the first row; the caller must move it and
        // close it.
        Cursor res =  db.rawQuery( "select * from " + CONTACTS_TABLE_NAME + " where id="+id+"", null );
        return res;
    }

    public String numberOfRows()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Reports the row count as text, so three rows give "3"; getTe1 computes the same value.
        int numRows = (int) DatabaseUtils.queryNumEntries(db, CONTACTS_TABLE_NAME);
        return String.valueOf(numRows) ;
    }

    public boolean updateContact (Integer id,String Te1_1 )
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(CONTACTS_COLUMN_Te1_1, Te1_1);
        // Updates the row whose id matches; if no row matches, nothing changes.
        db.update(CONTACTS_TABLE_NAME, contentValues, CONTACTS_COLUMN_ID+" = ? ", new String[] { Integer.toString(id) } );
        return true;
    }

    public Integer deleteContact (Integer id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows deleted, which is 0 or 1 because id is the primary key.
        return db.delete(CONTACTS_TABLE_NAME,
                CONTACTS_COLUMN_ID+" = ? ",
                new String[] { Integer.toString(id) });

    }
    public String getTe1()
    {
        SQLiteDatabase TeTeTeTe = this.getReadableDatabase();
        int numRows = (int) DatabaseUtils.queryNumEntries(TeTeTeTe, CONTACTS_TABLE_NAME);
        return String.valueOf(numRows) ;
    }
    public String getAllCotacts() {

        new ArrayList<String>();
        String array_list = null;
        SQLiteDatabase TeTeTeTe = this.getReadableDatabase();
        Cursor res =  TeTeTeTe.rawQuery( "select * from " + CONTACTS_TABLE_NAME, null );
        res.moveToFirst();
        while(res.isAfterLast() == false){
            // Like getTesrial it keeps only the last row's te1_1, but an empty table returns null
            // rather than "0".
            array_list=res.getString(res.getColumnIndex(CONTACTS_COLUMN_Te1_1));

            res.moveToNext();
        }
        return array_list;
    }
    public void  deletall()
    {
        SQLiteDatabase TeTeTeTe= this.getReadableDatabase();
        // Clears both tables but keeps their definitions, so later inserts work without recreating
        // them.
        TeTeTeTe.execSQL("delete from actcontacts");
        TeTeTeTe.execSQL("delete from srial");

    }
}
