package app.news.holders;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import com.facebook.imageutils.c_2;

import app.data.dao.BreakingNewsDaoImpl;
import app.content.model.BreakingNews;
import ic.VoidResult;
import mc.SuspendCallback;
import oc.CoroutineDebugInfo;
import oc.SuspendBlock;
import tc.BinaryFunction;
import y2.AppComponent;
import z2.Checks;

@CoroutineDebugInfo(c = "com.aa.arge.mobile.android.mobile_android.adapters.holders.HotNewsViewHolder$bind$3$1", f = "HotNewsViewHolder.kt", l = {}, m = "invokeSuspend")
public final class HotNewsReadingListSync extends SuspendBlock implements BinaryFunction {
    public final BreakingNews $item;


    public HotNewsReadingListSync(BreakingNews breakingNews, SuspendCallback<? super HotNewsReadingListSync> continuation) {
        super(2, (SuspendCallback) continuation);
        this.$item = breakingNews;
    }

    @Override
    public final SuspendCallback<VoidResult> create(Object obj, SuspendCallback<?> completion) {
        return (SuspendCallback<VoidResult>) (SuspendCallback) new HotNewsReadingListSync(this.$item, (SuspendCallback) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        SuspendCallback continuation = (SuspendCallback) completion;
        HotNewsReadingListSync sync = new HotNewsReadingListSync(this.$item, continuation);
        VoidResult result = VoidResult.VALUE;
        sync.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        c_2.N(o);

        MobileNewsApplication instance = MobileNewsApplication.instance;
        Checks.checkNotNull(instance);
        ((BreakingNewsDaoImpl) ((AppComponent) instance.getComponent()).getBreakingNewsRepository()).update(this.$item);
        if (this.$item.isInReadingList()) {
            MobileNewsApplication instance2 = MobileNewsApplication.instance;
            Checks.checkNotNull(instance2);
            ((AppComponent) instance2.getComponent()).getReadingListRepository().add(this.$item);
        } else {
            MobileNewsApplication instance3 = MobileNewsApplication.instance;
            Checks.checkNotNull(instance3);
            ((AppComponent) instance3.getComponent()).getReadingListRepository().remove(this.$item.getId(), this.$item.getType());
        }

        return VoidResult.VALUE;
    }
}
