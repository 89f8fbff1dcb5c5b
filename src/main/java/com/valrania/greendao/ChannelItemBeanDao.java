/*
 * Maps ChannelItemBean objects to the CHANNEL_ITEM_BEAN table through greenDAO's AbstractDao,
 * which calls these hooks when it saves or loads. The key is the channel id string that the entity
 * already carries, so the row id SQLite assigns on insert is never used as the key. bindValues
 * fills parameters 1 to 3 and readEntity reads cursor columns offset to offset+2. Both use the
 * order id, name, sort, which must match createTable and Properties.
 */
package com.valrania.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "CHANNEL_ITEM_BEAN", keyed by the channel id (a String).
 */
public class ChannelItemBeanDao extends AbstractDao<ChannelItemBean, String> {

    public static final String TABLENAME = "CHANNEL_ITEM_BEAN";

    /**
     * Properties of entity ChannelItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ID is the primary key column and holds the server's channel id. The ordinals 0 to 2 are
         * the column positions.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Sort = new Property(2, String.class, "sort", false, "SORT");
    }


    public ChannelItemBeanDao(DaoConfig config) {
        super(config);
    }

    public ChannelItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so a row with a null id is rejected, and a second row
        // with the same id conflicts with the first. NAME and SORT may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHANNEL_ITEM_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SORT\" TEXT);"); // 2: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelItemBean entity) {
        // The statement is reused, so its bindings are cleared first. A null field then stays
        // unbound and is written as NULL, not as the previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // A null id is left unbound here, and the NOT NULL key column then rejects the row.
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(3, sort);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelItemBean entity) {
        // This does the same binding as the DatabaseStatement overload for the plain Android
        // statement type, so the two must stay in step.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(3, sort);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the string in the column at the given offset. A NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ChannelItemBean readEntity(Cursor cursor, int offset) {
        // Every column is nullable text, so each one is checked with isNull before getString is
        // called.
        ChannelItemBean entity = new ChannelItemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // sort
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChannelItemBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSort(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final String updateKeyAfterInsert(ChannelItemBean entity, long rowId) {
        // rowId is ignored here. The key is the String id, which is set on the entity before the
        // insert, so nothing is written back.
        return entity.getId();
    }

    @Override
    public String getKey(ChannelItemBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChannelItemBean entity) {
        // An entity with a null id has no key, so it cannot be found, updated or deleted by key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Update calls are allowed, and they find the row by its id string.
        return true;
    }

}
