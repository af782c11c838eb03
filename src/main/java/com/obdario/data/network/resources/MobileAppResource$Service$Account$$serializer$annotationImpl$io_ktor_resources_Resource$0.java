/*
 * Supplies a runtime instance of the Ktor Resource annotation holding one path string, for code
 * that needs a Resource value without reading one by reflection. Equality, hash code and string
 * form follow the java.lang.annotation.Annotation contract, so it can be compared with other
 * Resource instances.
 */
package com.obdario.data.network.resources;

import io.ktor.resources.Resource;

import java.lang.annotation.Annotation;

public final class MobileAppResource$Service$Account$$serializer$annotationImpl$io_ktor_resources_Resource$0
        implements Resource {
    private final String path;

    public MobileAppResource$Service$Account$$serializer$annotationImpl$io_ktor_resources_Resource$0(String path) {
        this.path = path;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Resource.class;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Resource)) return false;
        // Any Resource with an equal path counts as equal, including ones obtained by reflection;
        // a null path here would throw.
        if (!path.equals(((Resource) other).path())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Annotation contract: (127 * "path".hashCode()) ^ path.hashCode()
        return path.hashCode() ^ 0x19fdae5b;
    }

    @Override
    public String path() {
        return path;
    }

    @Override
    public String toString() {
        return "@io.ktor.resources.Resource(path=" + path + ")";
    }
}
