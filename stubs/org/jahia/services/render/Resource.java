// Stand-in for Jahia's Resource: only what the filter calls.
package org.jahia.services.render;

public interface Resource {
    String getTemplate();
}
