/*
 * Stores VPN server records in SQLite: insertServer maps one JSON server object onto a row, and
 * getAllServers and getPremiumServers turn rows back into Server objects through readServer. Each
 * public method opens a database handle and closes it before returning, so no connection is held
 * between calls. Because hostName is unique with conflicts ignored, inserting a host that is
 * already stored keeps the old row. Replacing the list therefore needs clearServers before the new
 * inserts.
 */
package com.rennezo.proxy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.rennezo.proxy.model.Server;

public class ServerDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Constructor
     *
     * @param context Context of Application
     */
    public ServerDatabaseHelper(Context context) {
        // Version 7 is the schema version; when an installed database has a different one,
        // SQLiteOpenHelper calls onUpgrade, which drops and recreates the tables.
        super(context, "Records.db", null, 7);
    }

    /**
     * Column indexes follow the order in createServersTable: 0 is _id and is skipped, 16 (quality)
     * and 19 (premium) are read as ints, and every other column is read as a string.
     */
    private Server readServer(Cursor cursor) {
        return new Server(
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getString(6),
                cursor.getString(7),
                cursor.getString(8),
                cursor.getString(9),
                cursor.getString(10),
                cursor.getString(11),
                cursor.getString(12),
                cursor.getString(13),
                cursor.getString(14),
                cursor.getString(15),
                cursor.getInt(16),
                cursor.getString(17),
                cursor.getString(18),
                cursor.getInt(19)
        );
    }

    private void createServersTable(SQLiteDatabase db, String name) {
        // Both tables use this one schema, so the indexes in readServer hold for either table; any
        // column change must be matched there and needs a version bump.
        db.execSQL("create table " + name + "(_id integer primary key," +
                "hostName text," +
                "ip text," +
                "score text," +
                "ping text," +
                "speed text," +
                "countryLong text," +
                "countryShort text," +
                "numVpnSessions text," +
                "uptime text," +
                "totalUsers text," +
                "totalTraffic text," +
                "logType text," +
                "operator text," +
                "message text," +
                "configData text," +
                "quality integer," +
                "city text," +
                "regionName text," +
                "premium integer," +
                "UNIQUE (hostName) ON CONFLICT IGNORE)");
    }

    /**
     * Truncates all the records from servers table.
     */
    public void clearServers() {
        SQLiteDatabase database = getWritableDatabase();
        // A null where clause deletes every row but keeps the table itself.
        database.delete("servers", null, null);
        database.close();
    }

    /**
     * Inserts a record in the servers table.
     */
    public void insertServer(JSONObject server,int premium) {
        // Missing JSON keys are stored as "" for strings and 0 for ints; a server with no
        // Premium key takes the premium flag passed in.
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        // ContentValues are keyed by column name, so the order of these puts does not have to
        // match the column order, for example city placed before numVpnSessions.
        values.put("hostName", server.optString("HostName"));
        values.put("ip", server.optString("IP"));
        values.put("score", server.optString("Score"));
        values.put("ping", server.optString("Ping"));
        values.put("speed", server.optString("Speed"));
        values.put("countryLong", server.optString("CountryLong"));
        values.put("countryShort", server.optString("CountryShort"));
        values.put("city", server.optString("City"));
        values.put("numVpnSessions", server.optString("NumVpnSessions"));
        values.put("uptime", server.optString("Uptime"));
        values.put("totalUsers", server.optString("TotalUsers"));
        values.put("totalTraffic", server.optString("TotalTraffic"));
        values.put("logType", server.optString("LogType"));
        values.put("operator", server.optString("Operator"));
        values.put("message", server.optString("Message"));
        values.put("configData", server.optString("OpenVPN_ConfigData_Base64"));
        Log.i("mytag", "premium: " + server.optInt("Premium", premium));
        // For example, an object without a Premium key inserted with premium 1 is stored as
        // premium and later returned by getPremiumServers.
        values.put("premium", server.optInt("Premium", premium));
        values.put("quality", server.optInt("Quality"));
        // A row whose hostName is already stored is dropped by the table's ignore-on-conflict rule
        // instead of replacing the existing one.
        database.insert("servers", null, values);
        database.close();
    }

    /**
     * Returns a list of all the servers stored in servers table.
     */
    public List<Server> getAllServers() {
        // An empty table gives an empty list, not null.
        List<Server> list = new ArrayList<Server>();

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query("servers", null, null, null, null, null, null);

        // moveToFirst returns false when the query has no rows, which keeps readServer from being
        // called on an empty cursor.
        if (cursor.moveToFirst()) {
            do {
                list.add(readServer(cursor));
            } while (cursor.moveToNext());
        } else
            Log.d("mytag", "0 rows");

        Log.d("mytag", "list size: " + list.size());
        cursor.close();
        db.close();

        return list;
    }

    public List<Server> getPremiumServers() {
        List<Server> list = new ArrayList<Server>();

        SQLiteDatabase db = getReadableDatabase();
        // Only rows whose premium value is exactly 1 match; 0 or any other value is left out.
        Cursor cursor = db.query("servers", null, "premium=1", null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                list.add(readServer(cursor));
            } while (cursor.moveToNext());
        } else
            Log.d("mytag", "0 rows");

        Log.d("mytag", "list size: " + list.size());
        cursor.close();
        db.close();

        return list;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createServersTable(db, "servers");
        // bookmark_servers is created with the same columns as servers, although the read and
        // write methods here only touch servers.
        createServersTable(db, "bookmark_servers");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards every stored row in both tables; the data has to be downloaded and
        // inserted again after the tables are recreated.
        db.execSQL("drop table if exists servers");
        db.execSQL("drop table if exists bookmark_servers");
        onCreate(db);
    }
}
