// Stand-in for Jahia's AbstractFilter: only the method the filter overrides.
package org.jahia.services.render.filter;

import org.jahia.services.render.RenderContext;
import org.jahia.services.render.Resource;

public abstract class AbstractFilter {
    public abstract String execute(String previousOut, RenderContext renderContext, Resource resource,
                                   RenderChain chain) throws Exception;
}
