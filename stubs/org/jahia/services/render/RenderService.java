// Stand-in for Jahia's render service: passes one page through the module's filter and prints the result.
package org.jahia.services.render;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.pelroria.jahia.modules.ContentsquareAccessibilityPlugin;

public class RenderService {
    // Arguments: the page's file, the template, then the site's installed modules.
    public static void main(String[] args) throws Exception {
        String page = new String(Files.readAllBytes(Paths.get(args[0])), "UTF-8");
        List<String> modules = Arrays.asList(args).subList(2, args.length);
        System.out.print(new ContentsquareAccessibilityPlugin().execute(page, () -> () -> modules, () -> args[1], null));
    }
}
