/*
 * Tests the Contentsquare accessibility filter by giving it a page string, a site's installed
 * modules and a template, then checking the output. The filter should put the script before the
 * closing body tag and trim the page. The page should stay unchanged when the module is absent or
 * the template differs.
 */
package org.pelroria.jahia.modules;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ContentsquareAccessibilityPluginTest {
    private String execute(String page, String template, String... modules) throws Exception {
        // The outer lambda is the RenderContext and the inner one is its site, which returns the
        // given modules. The second lambda is the Resource supplying the template, and no chain is
        // passed.
        return new ContentsquareAccessibilityPlugin().execute(page, () -> () -> Arrays.asList(modules), () -> template, null);
    }

    @Test
    public void addsScriptBeforeBodyEndAndTrims() throws Exception {
        assertEquals("<body>Hi\n<script defer src=\"https://w.contentsquare.net/bundles/latest/assets/js/integration-amw-standalone.min.js\"></script>\n</body>",
                execute(" <body>Hi</body>\n", "Default", "contentsquare-accessibility-plugin"));
    }

    @Test
    public void leavesPageUnchangedWhenNotInstalledOrOtherTemplate() throws Exception {
        assertEquals(" <body></body>\n", execute(" <body></body>\n", "default", "other"));
        // Here the module is installed, so only the template name keeps the page unchanged.
        assertEquals(" <body></body>\n", execute(" <body></body>\n", "home", "contentsquare-accessibility-plugin"));
    }

    @Test
    public void onlyTrimsWhenBodyHasNoEndTag() throws Exception {
        assertEquals("<body>Hi", execute(" <body>Hi\n", "default", "contentsquare-accessibility-plugin"));
    }
}
