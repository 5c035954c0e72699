/*
 * Runnable holding two untyped objects and an int selector that runs one of two unrelated jobs.
 * With target 0 the payload is a fragment's item list and kind is that ListFragment. An empty list
 * makes the fragment's view model reload the tab, and the swipe-refresh spinner is then stopped.
 * Any other target treats the pair as a holder and a provider. The provider is installed once, and
 * whatever the holder had pending is handed over.
 */
package app.news;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aa.arge.mobile.android.mobile_android.fragments.ListFragment;
import com.aa.arge.mobile.android.mobile_android.fragments.ListFragment$Loader;

import java.util.List;
import java.util.Objects;

import ob.t_2;
import ob.u_2;

import util.Checks;

import app.gallery.ListViewModel;

public final class DeferredTask implements Runnable {

    public final Object kind;
    public final Object payload;
    public final int target;

    /**
     * The first argument becomes payload and the second becomes kind, which is the reverse of the
     * field order, so callers pass the list or holder first.
     */
    public DeferredTask(Object obj, Object obj2, int target) {
        this.target = target;
        this.payload = obj;
        this.kind = obj2;
    }

    @Override
    public final void run() {
        int target = this.target;
        if (target == 0) {
            List list = (List) this.payload;
            ListFragment listFragment = (ListFragment) this.kind;
            Checks.checkNotNullParameter(list, "$itemList");
            Checks.checkNotNullParameter(listFragment, "this$0");
            if (list.isEmpty()) {
                // Only mapped case 1 calls loadTab with the isHome flag; every other tab kind
                // calls loadDefault with the tab id alone.
                switch (ListFragment$Loader.WhenMappings.SWITCH_MAP[r.g.c(listFragment.tabKind)]) {
                    case 1:
                        ListViewModel listViewModel = listFragment.mBaseViewModelAbs;
                        if (listViewModel == null) {
                            Checks.throwUninitializedPropertyAccessException("mBaseViewModelAbs");
                            throw null;
                        }
                        Integer tabId = listFragment.tabId;
                        Checks.checkNotNull(tabId);
                        listViewModel.loadTab(tabId, listFragment.isHome);
                        break;
                    default:
                        ListViewModel listViewModel2 = listFragment.mBaseViewModelAbs;
                        if (listViewModel2 == null) {
                            Checks.throwUninitializedPropertyAccessException("mBaseViewModelAbs");
                            throw null;
                        }
                        Integer tabId2 = listFragment.tabId;
                        Checks.checkNotNull(tabId2);
                        listViewModel2.loadDefault(tabId2);
                        break;
                }
            }
            SwipeRefreshLayout swipeRefreshLayout = listFragment.mSwipeRefreshLayout;
            if (swipeRefreshLayout == null) {
                Checks.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
                throw null;
            }
            // The spinner is switched off only while its r flag is set; both paths then end the
            // run.
            if (swipeRefreshLayout.r) {
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            return;
        }
        u_2 providerHolder = (u_2) this.payload;
        xb.a_2 provider = (xb.a_2) this.kind;
        // Once b no longer equals t_2.a, a later call throws, so each holder accepts a provider
        // only once.
        if (providerHolder.b != t_2.a) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        TabPageTransformer pending;
        // Taking and clearing a and storing the provider happen under the holder's lock as one
        // step.
        synchronized (providerHolder) {
            pending = providerHolder.a;
            providerHolder.a = null;
            providerHolder.b = provider;
        }
        // Throws when the holder had nothing pending.
        Objects.requireNonNull(pending);
    }
}
