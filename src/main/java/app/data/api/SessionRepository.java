package app.data.api;

import app.navigation.PreferencesHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The catalogue session: the cookies its server sets, kept per host in the app's preferences so
 * the HTTP client sends them back on later requests and after a restart.
 */
public final class SessionRepository implements CookieJar {
    private final PreferencesHolder preferencesHolder;

    public SessionRepository(PreferencesHolder preferencesHolder) {
        this.preferencesHolder = preferencesHolder;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Set<String> kept = new HashSet<>();
        for (Cookie cookie : saved(url)) {
            boolean replaced = false;
            for (Cookie fresh : cookies) {
                // A saved cookie with the same name as a fresh one is dropped, whatever its path,
                // and the fresh one replaces it.
                replaced |= fresh.name().equals(cookie.name());
            }
            if (!replaced) kept.add(cookie.toString());
        }
        for (Cookie cookie : cookies) {
            // An expired fresh cookie is not stored, so a server that expires a cookie also
            // removes the saved one of that name.
            if (cookie.expiresAt() > System.currentTimeMillis()) kept.add(cookie.toString());
        }
        preferencesHolder.preferences.edit().putStringSet(key(url), kept).apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Cookie cookie : saved(url)) {
            // Storage is per host only, so the path and secure rules are checked here by
            // matches().
            if (cookie.matches(url)) cookies.add(cookie);
        }
        return cookies;
    }

    /** The unexpired cookies saved for the url's host, whatever their path. */
    private List<Cookie> saved(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String saved : preferencesHolder.preferences.getStringSet(key(url), new HashSet<>())) {
            // A string that does not parse is skipped on every read but stays in the preferences.
            Cookie cookie = Cookie.parse(url, saved);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) cookies.add(cookie);
        }
        return cookies;
    }

    private static String key(HttpUrl url) {
        return "session_cookies_" + url.host();
    }
}
