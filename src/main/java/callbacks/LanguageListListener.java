package callbacks;

import java.util.List;

public interface LanguageListListener<T> {
   void onItemsLoaded(List<? extends T> result);
}
