/*
 * Stores Infographic records in the SQL table Infographic through a database object and four
 * statement helpers built once in the constructor: an insert-or-replace, a delete by id, an update
 * by id and a delete of every row. Each write method makes the same sequence of calls on the
 * database around the helper call, with j always last. Each read builds a query, obtains an
 * Android Cursor, maps columns to Infographic fields by name, and releases the cursor and query in
 * a finally block. The field order in every binder matches the column order of its SQL text.
 */
package app.data.dao;

import android.database.Cursor;

import app.content.model.Infographic;

import d2.f0_2;
import d2.h0_2;
import d2.k0_2;

import java.util.ArrayList;
import java.util.List;

public final class InfographicDaoImpl extends InfographicRepository {
    /**
     * Shared by every helper and query; every method calls b on it before touching data.
     */
    public final f0_2 database;
    /**
     * Insert helper; its e fills eleven positions from one entity in the column order of its SQL.
     */
    public final d2.m insertAdapter;
    public final d2.m deleteAdapter;
    /**
     * Update helper; binds the same eleven values plus the id again for the WHERE clause.
     */
    public final d2.m updateAdapter;
    public final k0_2 deleteAllQuery;

    /**
     * The helpers are created once and reused for every call, each wrapping the same database.
     */
    public InfographicDaoImpl(f0_2 database) {
        this.database = database;
        this.insertAdapter = new d2.m(database) {
            // Positions 1 to 11 follow the column list of c(): string fields go through F when
            // null and through y otherwise, while numbers go through f0.
            @Override
            public void e(g2.f_2 statement, Object apiObject) {
                Infographic entity = (Infographic) apiObject;
                statement.f0(1, entity.getId());
                statement.f0(2, entity.getItemId());

                if (entity.getTitle() == null) {
                    statement.F(3);
                } else {
                    statement.y(3, entity.getTitle());
                }

                if (entity.getSubtitle() == null) {
                    statement.F(4);
                } else {
                    statement.y(4, entity.getSubtitle());
                }

                if (entity.getDescription() == null) {
                    statement.F(5);
                } else {
                    statement.y(5, entity.getDescription());
                }

                if (entity.getShareLink() == null) {
                    statement.F(6);
                } else {
                    statement.y(6, entity.getShareLink());
                }

                if (entity.getInfographic() == null) {
                    statement.F(7);
                } else {
                    statement.y(7, entity.getInfographic());
                }

                if (entity.getPhotographer() == null) {
                    statement.F(8);
                } else {
                    statement.y(8, entity.getPhotographer());
                }

                statement.f0(9, entity.getCreateDate());
                // The reading-list flag is stored as 1 or 0; the readers turn any non-zero value
                // back into true.
                statement.f0(10, entity.isInReadingList() ? 1L : 0L);
                statement.f0(11, entity.getLanguageId());
            }

            @Override
            public String c() {
                // In SQLite, OR REPLACE deletes a row that conflicts on a unique or primary key
                // and then inserts, so inserting an entity that already has a row does not fail.
                return "INSERT OR REPLACE INTO `Infographic` (`id`,`itemId`,`title`,`subtitle`,`description`,`shareLink`,`infographic`,`photographer`,`createDate`,`isInReadingList`,`languageId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new d2.m(database) {
            @Override
            public void e(g2.f_2 statement, Object apiObject) {
                Infographic entity = (Infographic) apiObject;
                // Only the id is bound, so any entity with the right id removes the row, whatever
                // its other fields hold.
                statement.f0(1, entity.getId());
            }

            @Override
            public String c() {
                return "DELETE FROM `Infographic` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new d2.m(database) {
            @Override
            public void e(g2.f_2 statement, Object apiObject) {
                Infographic entity = (Infographic) apiObject;
                statement.f0(1, entity.getId());
                statement.f0(2, entity.getItemId());

                if (entity.getTitle() == null) {
                    statement.F(3);
                } else {
                    statement.y(3, entity.getTitle());
                }

                if (entity.getSubtitle() == null) {
                    statement.F(4);
                } else {
                    statement.y(4, entity.getSubtitle());
                }

                if (entity.getDescription() == null) {
                    statement.F(5);
                } else {
                    statement.y(5, entity.getDescription());
                }

                if (entity.getShareLink() == null) {
                    statement.F(6);
                } else {
                    statement.y(6, entity.getShareLink());
                }

                if (entity.getInfographic() == null) {
                    statement.F(7);
                } else {
                    statement.y(7, entity.getInfographic());
                }

                if (entity.getPhotographer() == null) {
                    statement.F(8);
                } else {
                    statement.y(8, entity.getPhotographer());
                }

                statement.f0(9, entity.getCreateDate());
                statement.f0(10, entity.isInReadingList() ? 1L : 0L);
                statement.f0(11, entity.getLanguageId());
                // Position 12 fills the WHERE id = ?, so the row is found by the entity's own id
                // and SET id writes the same value back; an entity whose id has no row changes
                // nothing.
                statement.f0(12, entity.getId());
            }

            @Override
            public String c() {
                // OR ABORT makes a constraint violation abort this statement with an error instead
                // of replacing rows.
                return "UPDATE OR ABORT `Infographic` SET `id` = ?,`itemId` = ?,`title` = ?,`subtitle` = ?,`description` = ?,`shareLink` = ?,`infographic` = ?,`photographer` = ?,`createDate` = ?,`isInReadingList` = ?,`languageId` = ? WHERE `id` = ?";
            }
        };
        // Has no parameters and removes every row in the table.
        this.deleteAllQuery = new k0_2(database) {
            @Override
            public String c() {
                return "DELETE FROM Infographic";
            }
        };
    }

    /**
     * On failure j runs, the statement goes back through d and the exception is rethrown; on
     * success j runs and the cached-statement flag is cleared directly.
     */
    @Override
    public void clear() {
        database.b();
        g2.f_2 statement = this.deleteAllQuery.a();
        f0_2 db = database;
        db.a();
        db.i();
        try {
            statement.C();
            database.m();
        } catch (Throwable e) {
            database.j();
            this.deleteAllQuery.d(statement);
            throw e;
        }
        database.j();
        k0_2 query = this.deleteAllQuery;
        // Frees the shared statement only when it is the cached one.
        if (statement == query.c) {
            query.a.set(false);
        }
    }

    /**
     * The argument is cast to Infographic, so any other type throws ClassCastException. j sits in
     * finally, so it runs even when the delete throws, while m is reached only after the delete
     * returns normally.
     */
    public void deleteItem(Object o) {
        Infographic entity = (Infographic) o;

        this.database.b();
        f0_2 db = this.database;
        db.a();
        db.i();

        try {
            this.deleteAdapter.f(entity);
            this.database.m();
        } finally {
            this.database.j();
        }
    }

    /**
     * The whole list goes to a single g call between the same opening and closing calls as the
     * single-row writes, so all rows share one bracket rather than one per row.
     */
    public void insertItems(List<? extends Infographic> items) {
        database.b();
        f0_2 db = database;

        db.a();
        db.i();
        try {
            insertAdapter.g(items);
            database.m();
        } finally {
            database.j();
        }
    }

    /**
     * Same bracket as deleteItem, with the update helper; the row is matched by the entity's id.
     */
    public void updateItem(Object value) {
        Infographic infographic = (Infographic) value;

        database.b();
        f0_2 db = database;

        db.a();
        db.i();
        try {
            updateAdapter.f(infographic);
            database.m();
        } finally {
            database.j();
        }
    }

    @Override
    public Infographic getById(int id) {
        // The count given to c equals the number of ? placeholders: 1 here and 0 in the
        // parameterless queries below.
        h0_2 infographic = h0_2.c("SELECT * FROM Infographic WHERE id=?", 1);
        infographic.f0(1, id);
        database.b();
        f0_2 db = database;

        Cursor cursor = f2.c_2.a(db, infographic, false, null);
        try {
            // Column indexes are looked up once by name, so the mapping does not depend on the
            // table's column order.
            int idIdx = f2.b_2.a(cursor, "id");
            int itemIdIdx = f2.b_2.a(cursor, "itemId");
            int titleIdx = f2.b_2.a(cursor, "title");
            int subtitleIdx = f2.b_2.a(cursor, "subtitle");
            int descriptionIdx = f2.b_2.a(cursor, "description");
            int shareLinkIdx = f2.b_2.a(cursor, "shareLink");
            int infographicIdx = f2.b_2.a(cursor, "infographic");
            int photographerIdx = f2.b_2.a(cursor, "photographer");
            int createDateIdx = f2.b_2.a(cursor, "createDate");
            int isInReadingListIdx = f2.b_2.a(cursor, "isInReadingList");
            int languageIdIdx = f2.b_2.a(cursor, "languageId");

            Infographic value;
            // Only the first row is read; no row yields null.
            if (cursor.moveToFirst()) {
                int cId = cursor.getInt(idIdx);
                int cItemId = cursor.getInt(itemIdIdx);
                // SQL NULL in a text column becomes a Java null rather than a string.
                String cTitle = cursor.isNull(titleIdx) ? null : cursor.getString(titleIdx);
                String cSubtitle = cursor.isNull(subtitleIdx) ? null : cursor.getString(subtitleIdx);
                String cDescription = cursor.isNull(descriptionIdx) ? null : cursor.getString(descriptionIdx);
                String cShareLink = cursor.isNull(shareLinkIdx) ? null : cursor.getString(shareLinkIdx);
                String cInfographic = cursor.isNull(infographicIdx) ? null : cursor.getString(infographicIdx);
                String cPhotographer = cursor.isNull(photographerIdx) ? null : cursor.getString(photographerIdx);
                long cCreateDate = cursor.getLong(createDateIdx);
                boolean cIsInReadingList = cursor.getInt(isInReadingListIdx) != 0;
                int cLanguageId = cursor.getInt(languageIdIdx);

                value = new Infographic(
                        cId,
                        cItemId,
                        cTitle,
                        cSubtitle,
                        cDescription,
                        cShareLink,
                        cInfographic,
                        cPhotographer,
                        cCreateDate,
                        cIsInReadingList,
                        cLanguageId
                );
            } else {
                value = null;
            }
            return value;
        } finally {
            // Runs whether the method returns or throws, closing the cursor and then calling d on
            // the query.
            cursor.close();
            infographic.d();
        }
    }

    @Override
    public List<Integer> getAllIds() {
        // Newest createDate first, matching the order of getAll.
        h0_2 idQuery = h0_2.c("SELECT id FROM Infographic ORDER BY createDate DESC", 0);
        database.b();
        Cursor cursor = f2.c_2.a(database, idQuery, false, null);

        try {
            // Capacity is sized from the row count; a NULL id becomes a null element.
            ArrayList<Integer> value = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                value.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
            }

            return value;
        } finally {
            cursor.close();
            idQuery.d();
        }
    }

    @Override
    public long getLatestCreateDate() {
        h0_2 createDateQuery = h0_2.c("SELECT max(createDate) FROM Infographic", 0);
        database.b();
        Cursor cursor = f2.c_2.a(database, createDateQuery, false, null);

        try {
            // An empty cursor yields 0; otherwise the single aggregate row is read with getLong.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            createDateQuery.d();
        }
    }

    @Override
    public List<Infographic> getAll() {
        // Same column mapping as getById, repeated for each row in createDate-descending order; an
        // empty table gives an empty list.
        h0_2 infographicsQuery = h0_2.c("SELECT * FROM Infographic ORDER BY createDate DESC", 0);
        this.database.b();
        Cursor cursor = f2.c_2.a(this.database, infographicsQuery, false, null);

        try {
            int idIdx = f2.b_2.a(cursor, "id");
            int itemIdIdx = f2.b_2.a(cursor, "itemId");
            int titleIdx = f2.b_2.a(cursor, "title");
            int subtitleIdx = f2.b_2.a(cursor, "subtitle");
            int descriptionIdx = f2.b_2.a(cursor, "description");
            int shareLinkIdx = f2.b_2.a(cursor, "shareLink");
            int infographicIdx = f2.b_2.a(cursor, "infographic");
            int photographerIdx = f2.b_2.a(cursor, "photographer");
            int createDateIdx = f2.b_2.a(cursor, "createDate");
            int isInReadingListIdx = f2.b_2.a(cursor, "isInReadingList");
            int languageIdIdx = f2.b_2.a(cursor, "languageId");

            ArrayList<Infographic> value = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                int cId = cursor.getInt(idIdx);
                int cItemId = cursor.getInt(itemIdIdx);
                String cTitle = cursor.isNull(titleIdx) ? null : cursor.getString(titleIdx);
                String cSubtitle = cursor.isNull(subtitleIdx) ? null : cursor.getString(subtitleIdx);
                String cDescription = cursor.isNull(descriptionIdx) ? null : cursor.getString(descriptionIdx);
                String cShareLink = cursor.isNull(shareLinkIdx) ? null : cursor.getString(shareLinkIdx);
                String cInfographic = cursor.isNull(infographicIdx) ? null : cursor.getString(infographicIdx);
                String cPhotographer = cursor.isNull(photographerIdx) ? null : cursor.getString(photographerIdx);
                long cCreateDate = cursor.getLong(createDateIdx);
                boolean cIsInReadingList = cursor.getInt(isInReadingListIdx) != 0;
                int cLanguageId = cursor.getInt(languageIdIdx);

                value.add(new Infographic(
                        cId,
                        cItemId,
                        cTitle,
                        cSubtitle,
                        cDescription,
                        cShareLink,
                        cInfographic,
                        cPhotographer,
                        cCreateDate,
                        cIsInReadingList,
                        cLanguageId
                ));
            }

            return value;
        } finally {
            cursor.close();
            infographicsQuery.d();
        }
    }
}
