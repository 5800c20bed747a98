/*
 * Jahia render filter that adds a deferred external script tag just before the closing body tag.
 * It acts only on pages whose site has this module installed and whose resource uses the default
 * template. The HTML is parsed with Jericho and rewritten through an OutputDocument; any other
 * output is returned unchanged.
 */
package org.pelroria.jahia.modules;

import java.util.Iterator;
import java.util.List;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.EndTag;
import net.htmlparser.jericho.HTMLElementName;
import net.htmlparser.jericho.OutputDocument;
import net.htmlparser.jericho.Source;

import org.jahia.services.render.RenderContext;
import org.jahia.services.render.Resource;
import org.jahia.services.render.filter.AbstractFilter;
import org.jahia.services.render.filter.RenderChain;
import org.jahia.services.render.filter.cache.AggregateCacheFilter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContentsquareAccessibilityPlugin extends AbstractFilter {
    private static Logger logger = LoggerFactory.getLogger(ContentsquareAccessibilityPlugin.class);
    private final String  MODULENAME =  "contentsquare-accessibility-plugin";
    private final String  DEFAULT_TEMPLATE = "default";

    @Override
    public String execute(String previousOut, RenderContext renderContext, Resource resource,
                          RenderChain chain) throws Exception {
        String out = previousOut;
        logger.debug(MODULENAME + " module will only activate when the resource template is " + DEFAULT_TEMPLATE);
        // Both conditions must hold, and the template name is compared ignoring case, so "Default"
        // also qualifies.
        if (renderContext.getSite().getAllInstalledModules().contains(MODULENAME) && resource.getTemplate().equalsIgnoreCase(DEFAULT_TEMPLATE)) {
            String cmpScript = "<script defer src=\"https://w.contentsquare.net/bundles/latest/assets/js/integration-amw-standalone.min.js\"></script>";
            Source source = new Source(previousOut);
            OutputDocument outputDocument = new OutputDocument(source);
            List<Element> bodyElementList = source.getAllElements(HTMLElementName.BODY);
            Iterator<Element> iterator = bodyElementList.iterator();
            // Only the first body element is used; any later ones are left alone.
            if (iterator.hasNext()) {
                Element element = iterator.next();
                EndTag bodyEndTag = element.getEndTag();
                // Insert the script right before the closing body tag by replacing its leading '<'
                if (bodyEndTag != null) {
                    // Replacing only the one '<' and writing it back keeps "/body>" intact, so
                    // "</body>" becomes a newline, the script, another newline and then "</body>".
                    outputDocument.replace(bodyEndTag.getBegin(), bodyEndTag.getBegin() + 1, "\n" + AggregateCacheFilter.removeCacheTags(cmpScript) + "\n<");
                }
            }
            // Trimming happens whenever the branch runs, even when no body end tag was found.
            out = outputDocument.toString().trim();
        }
        return out;
    }
}
