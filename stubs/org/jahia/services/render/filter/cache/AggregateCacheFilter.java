// Stand-in for Jahia's AggregateCacheFilter: only the method the filter calls.
package org.jahia.services.render.filter.cache;

public class AggregateCacheFilter {
    // Removes the cache-tag comments (<!-- cache:... --> and <!-- /cache:... -->) and returns the rest.
    public static String removeCacheTags(String content) {
        return content.replaceAll("(?s)<!-- /?cache:.*?-->", "");
    }
}
