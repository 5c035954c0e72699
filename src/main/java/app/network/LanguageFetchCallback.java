/*
 * Turns the raw text of a language list response into Language objects, replaces the stored
 * languages with them, then passes the stored list to the listener. The listener receives whatever
 * the repository holds, so an empty, null or unparsable response keeps the earlier languages and
 * delivers those.
 */
package app.network;

import app.content.model.Language;
import app.data.dao.LanguageDao;
import app.data.dao.LanguageDaoImpl;

import callbacks.ItemsLoadedListener;

import com.aa.arge.mobile.android.mobile_android.MobileNewsApplication;
import com.google.gson.Gson;

import di.AppComponent;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

public final class LanguageFetchCallback extends ResponseHandler {
    public ItemsLoadedListener<Language> callback;

    public final LanguageDao languageRepository;

    public LanguageFetchCallback(ItemsLoadedListener<Language> callback) {
        this.callback = callback;
        MobileNewsApplication mobileNewsApplication = MobileNewsApplication.instance;
        app.util.Checks.checkNotNull(mobileNewsApplication);
        this.languageRepository = ((AppComponent) mobileNewsApplication.getComponent()).languageRepositoryProvider.get();
    }

    @Override
    public void onResponse(String str) {

        // Any exception from parsing or storing, including the one a null str causes at length(),
        // is swallowed here.
        try {
            boolean isEmpty = str.length() == 0;

            if (!isEmpty) {
                // The type token keeps the List<Language> element type, which Gson cannot recover
                // from a plain List class.
                Type val = new LanguageListTypeToken().getType();
                List<Language> languageList = new Gson().fromJson(str, val);
                LanguageDao languageRepository = this.languageRepository;
                Objects.requireNonNull(languageRepository);
                app.util.Checks.checkNotNullParameter(languageList, "languageList");
                // An empty parsed list skips the clear, so an empty JSON array never wipes stored
                // languages.
                if (!languageList.isEmpty()) {
                    languageRepository.clear();
                    if (!languageList.isEmpty()) {
                        LanguageDaoImpl languageDaoImpl = (LanguageDaoImpl) languageRepository;
                        languageDaoImpl.insertAll(languageList);
                    }
                }
            }
        } catch (Exception e) {

        }
        // Runs after success and after any caught exception, so the listener is notified once per
        // response.
        callback.onItemsLoaded(this.languageRepository.getAll());
    }
}
