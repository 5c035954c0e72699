/*
 * Declares clearing, listing, and string-key lookup of stored Language records.
 */
package app.data.dao;

import app.content.model.Language;

import java.util.List;

public abstract class LanguageDao {
    public abstract void clear();
    public abstract List<Language> getAll();
    public abstract Language getByKey(String str);
}
