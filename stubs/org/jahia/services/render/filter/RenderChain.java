// Stand-in for Jahia's RenderChain: the filter only receives it.
package org.jahia.services.render.filter;

public interface RenderChain {
}
