/*
 * Wraps a feature name granted by a license and tests whether it matches a Feature by exact,
 * case-sensitive name equality; equality and hashing also use the name alone.
 */
package de.zalronix.licensing.api;

import java.io.Serializable;
import java.util.Objects;

public class GrantedFeature implements Serializable
{
    private static final long serialVersionUID = 4852457761039485465L;
    private final String name;

    public static GrantedFeature from(String name)
    {
        return new GrantedFeature(name);
    }

    public GrantedFeature(String name)
    {
        super();
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Calls equals on name, so a GrantedFeature built with a null name, or a null feature
     * argument, throws NullPointerException here.
     */
    public boolean grantsFeature(Feature feature)
    {
        return name.equals(feature.getName());
    }

    /**
     * Equal by name, so tokens granting the same features compare equal, also after serialization.
     */
    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof GrantedFeature && Objects.equals(name, ((GrantedFeature) obj).name);
    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode(name);
    }
}
