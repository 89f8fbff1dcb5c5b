/*
 * Maps BehaviorBean objects to rows of the BEHAVIOR_BEAN table through greenDAO's AbstractDao,
 * which calls these hooks when it saves or loads. Writing goes through bindValues, which fills
 * statement parameters 1 to 3 in column order. Reading goes through readKey and readEntity, which
 * take the columns at the cursor offset, offset+1 and offset+2. Properties, createTable,
 * bindValues and readEntity all work by position rather than by name, so they must keep the same
 * column order. After an insert, updateKeyAfterInsert copies SQLite's row id into the entity, so
 * later updates and deletes can find the row.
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
 * DAO for table "BEHAVIOR_BEAN", keyed by an autoincrement Long id.
 */
public class BehaviorBeanDao extends AbstractDao<BehaviorBean, Long> {

    /**
     * This is the table name used in SQL, and createTable and dropTable also spell it out
     * literally, so a rename has to change all three places.
     */
    public static final String TABLENAME = "BEHAVIOR_BEAN";

    /**
     * Properties of entity BehaviorBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in the table and in the cursor. Id is the
         * primary key and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TagId = new Property(1, int.class, "tagId", false, "TAG_ID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
    }


    public BehaviorBeanDao(DaoConfig config) {
        super(config);
    }

    public BehaviorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, inserting with a null id lets SQLite
        // choose the next row id, which updateKeyAfterInsert then stores back. TAG_ID is NOT NULL
        // to match the primitive int tagId.
        db.execSQL("CREATE TABLE " + constraint + "\"BEHAVIOR_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TAG_ID\" INTEGER NOT NULL ," + // 1: tagId
                "\"TYPE\" TEXT);"); // 2: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEHAVIOR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BehaviorBean entity) {
        // The statement is reused, so its bindings are cleared first. A null id or type is then
        // left unbound and written as NULL, not as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // tagId is a primitive and is always bound, so a tag that was never set is stored as 0.
        stmt.bindLong(2, entity.getTagId());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BehaviorBean entity) {
        // This does the same binding as the DatabaseStatement overload for the plain Android
        // statement type, so both must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTagId());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is in the column at the given offset. A NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BehaviorBean readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway into a wider row. For example,
        // offset 3 reads id, tagId and type from columns 3, 4 and 5.
        BehaviorBean entity = new BehaviorBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // tagId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BehaviorBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTagId(cursor.getInt(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(BehaviorBean entity, long rowId) {
        // rowId is the id SQLite assigned. Storing it on the entity makes hasKey true from then
        // on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BehaviorBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BehaviorBean entity) {
        // A null id marks an entity with no row id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
