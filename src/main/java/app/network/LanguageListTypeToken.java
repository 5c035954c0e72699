/*
 * Gives Gson the List of Language type needed to deserialize a language array.
 */
package app.network;

import app.content.model.Language;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LanguageListTypeToken extends TypeToken<List<? extends Language>> {
}
