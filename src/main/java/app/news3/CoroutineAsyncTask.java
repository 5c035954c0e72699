package app.news3;

import coroutines.CoroutineContext;

import coroutinesx.CoroutineDispatcher;
import coroutinesx.CoroutineScope;
import coroutinesx.Dispatchers;
import coroutinesx.Job;

import coroutinesxinternal.DispatchersIO;

public abstract class CoroutineAsyncTask<Params, Progress, Result> implements CoroutineScope {
    public Job job = com.facebook.imageutils.c_2.b(null, 1, null);

    @Override
    public CoroutineContext getCoroutineContext() {
        CoroutineDispatcher coroutineDispatcher = Dispatchers.Default;
        return DispatchersIO.dispatcher.plus(job);
    }
}
