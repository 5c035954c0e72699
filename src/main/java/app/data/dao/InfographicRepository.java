/*
 * Merges infographic items from an API into local storage and toggles an item's reading-list flag,
 * on top of abstract lookups a concrete store supplies. syncItems looks each item up by id. A
 * stored item marked deleted is removed, and any other stored item is rewritten with its
 * reading-list flag kept. Unknown items are queued, and all queued items are inserted in one call
 * at the end. Writes cast this to InfographicDaoImpl.
 */
package app.data.dao;

import app.content.model.Infographic;
import app.news2.InfographicItem;

import java.util.ArrayList;
import java.util.List;

public abstract class InfographicRepository {
    public abstract void clear();

    public abstract List<Infographic> getAll();

    public abstract List<Integer> getAllIds();

    public abstract Infographic getById(int i);

    public abstract long getLatestCreateDate();

    public final long getLatestDate() { return getLatestCreateDate(); }

    public final Infographic getInfographicById(int id) { return getById(id); }

    /**
     * Despite the name, this sets the flag and saves it, via setInReadingList.
     */
    public final Infographic findByIdAndReadingList(int id, boolean inList) { return setInReadingList(id, inList); }

    public final void syncItems(List<InfographicItem> apiItems) {
        List<Infographic> insertItems = new ArrayList<>();

        for (InfographicItem apiItem : apiItems) {
            // Each API item costs one getById lookup before any write.
            Infographic infographic = getById(apiItem.getId());
            if (infographic != null) {
                if (apiItem.getDeleted()) {
                    ((InfographicDaoImpl) this).deleteItem(infographic);
                } else {
                    // The stored reading-list flag is carried over, so syncing does not reset it.
                    Infographic entity = new Infographic(
                            apiItem.getId(),
                            apiItem.getItemId(),
                            apiItem.getTitle(),
                            apiItem.getSubtitle(),
                            apiItem.getDescription(),
                            apiItem.getLink(),
                            apiItem.getInfographic(),
                            apiItem.getPhotographer(),
                            apiItem.getCreateDate(),
                            infographic.isInReadingList(),
                            apiItem.getLanguageId());
                    ((InfographicDaoImpl) this).updateItem(entity);
                }
            } else {
                Infographic entity = new Infographic(
                        apiItem.getId(),
                        apiItem.getItemId(),
                        apiItem.getTitle(),
                        apiItem.getSubtitle(),
                        apiItem.getDescription(),
                        apiItem.getLink(),
                        apiItem.getInfographic(),
                        apiItem.getPhotographer(),
                        apiItem.getCreateDate(),
                        false,
                        apiItem.getLanguageId());
                insertItems.add(entity);
            }
        }

        // Inserts are batched into one call, which is skipped when nothing was queued.
        if (!insertItems.isEmpty()) {
            ((InfographicDaoImpl) this).insertItems(insertItems);
        }
    }

    /**
     * Returns null when no row has this id; otherwise returns the loaded entity with its flag set.
     */
    public final Infographic setInReadingList(int infographicId, boolean inList) {
        Infographic infographic = getById(infographicId);
        if (infographic != null) {
            try {
                infographic.setInReadingList(inList);
                ((InfographicDaoImpl) this).updateItem(infographic);
            } catch (Exception ignored) {
            }
        }
        return infographic;
    }
}
