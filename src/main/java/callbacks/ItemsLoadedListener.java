/*
 * Callback receiving a loaded list whose elements may be any T subtype.
 */
package callbacks;

import java.util.List;

public interface ItemsLoadedListener<T> {
   void onItemsLoaded(List<? extends T> result);
}
