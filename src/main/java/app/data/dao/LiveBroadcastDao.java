/*
 * Declares the broadcast storage operations that LiveBroadcastDaoImpl implements: full reads, an
 * observable full read, batch insert, single-row update and delete, and a clear-all.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.content.model.LiveBroadcast;

import java.util.List;

public abstract class LiveBroadcastDao {

    public abstract List<LiveBroadcast> getAll();

    public abstract void deleteAll();

    public abstract LiveData<List<LiveBroadcast>> observeAll();

    public abstract void insertAll(List<? extends LiveBroadcast> items);

    public abstract void delete(Object item);

    public abstract void update(Object item);
}
