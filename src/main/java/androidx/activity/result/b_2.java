package androidx.activity.result;

import java.util.List;
import types.SearchMenuType;

/** The app's listener for list results and item clicks; each screen overrides what it needs. */
public interface b_2 {

    default void m(List<Object> items, SearchMenuType type) {
    }
}
