/*
 * Process-wide cache that loads each font from assets as fonts/<name>.ttf once and returns the
 * same Typeface on later calls.
 */
package ui;

import android.content.Context;
import android.graphics.Typeface;

import collection.SimpleMap;

public class TypefaceCache {

    private static final SimpleMap<String, Typeface> cache = new SimpleMap<>();

    public static Typeface getTypeface(final Context context, final String typefaceName) {
        // The check and the load run together under the cache lock, so two threads asking for a
        // new name load it only once. If the load throws, nothing is put in the map.
        synchronized (cache) {
            if (!cache.containsKey(typefaceName)) {
                Typeface t = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s.ttf", typefaceName));
                cache.put(typefaceName, t);
            }
            return cache.get(typefaceName);
        }
    }
}
