// Stand-in for Jahia's RenderContext: only what the filter calls.
package org.jahia.services.render;

import org.jahia.services.content.decorator.JCRSiteNode;

public interface RenderContext {
    JCRSiteNode getSite();
}
