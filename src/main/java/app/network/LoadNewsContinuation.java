/*
 * Keeps the state of a suspended loadNews call so it can resume. The spill fields hold values
 * carried across the suspension, result holds the value it resumed with, and label records the
 * resume point.
 */
package app.network;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;
import coroutinesjvm.DebugMetadata;

@DebugMetadata(c = "com.aa.arge.mobile.android.mobile_android.service.GenericListAsyncService", f = "GenericListAsyncService.kt", l = {87}, m = "loadNews")
public final class LoadNewsContinuation extends ContinuationImpl {
    public Object spillS;
    public Object spillT;
    public Object spillU;
    public Object spillV;
    public Object result;
    public int label;
    public final GenericListAsyncService service;
    public LoadNewsContinuation(GenericListAsyncService service, Continuation<? super LoadNewsContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The top bit of label is set before re-entering loadNews with this same object, which
        // then reads result and the saved fields.
        label |= Integer.MIN_VALUE;
        return GenericListAsyncService.loadNews(service, this);
    }
}
