// Stand-in for Jahia's JCRSiteNode: only what the filter calls.
package org.jahia.services.content.decorator;

import java.util.List;

public interface JCRSiteNode {
    List<String> getAllInstalledModules();
}
