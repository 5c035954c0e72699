/*
 * Gives Gson the NewsItem type through a TypeToken for deserialization.
 */
package app.network;

import app.news2.NewsItem;

import com.google.gson.reflect.TypeToken;

public final class NewsTypeToken extends TypeToken<NewsItem> {
}
