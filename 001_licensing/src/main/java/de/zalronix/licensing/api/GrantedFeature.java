package de.zalronix.licensing.api;

import java.io.Serializable;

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
     * Matches by exact, case-sensitive name equality. A null feature throws, while a null feature
     * name just yields false.
     */
    public boolean grantsFeature(Feature feature)
    {
        return name.equals(feature.getName());
    }
}
