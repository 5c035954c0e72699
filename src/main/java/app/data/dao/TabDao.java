/*
 * Declares tab storage keyed by language id and builds one operation on top of it. That operation
 * replaces a language's stored tabs by deleting its rows and then inserting the converted items.
 */
package app.data.dao;

import app.content.model.Tab;
import app.news2.TabItem;

import java.util.ArrayList;
import java.util.List;

public abstract class TabDao {
    public abstract void deleteByLanguage(int languageId);
    public abstract List<Tab> getTabs(int languageId);
    public abstract List<Tab> getMenuTabs(int languageId);

    public final void replaceTabs(List<TabItem> tabs, int languageId) {
        // An empty list returns before the delete, so the language's existing tabs stay stored
        // instead of being wiped.
        if (tabs.isEmpty()) {
            return;
        }
        deleteByLanguage(languageId);
        List<Tab> tabsEntity = new ArrayList<>();
        for (TabItem tabItem : tabs) {
            // Each item is copied field by field, and every row takes the languageId argument.
            tabsEntity.add(new Tab(
                    tabItem.getId(),
                    tabItem.getName(),
                    tabItem.getColor(),
                    tabItem.getPushAvailable(),
                    tabItem.getHeadlineCount(),
                    tabItem.getDisplayOrder(),
                    tabItem.getType(),
                    tabItem.getMenuVisible(),
                    languageId
            ));
        }
        if (!tabsEntity.isEmpty()) {
            ((TabDaoImpl) this).insertTabs(tabsEntity);
        }
    }
}
