package de.zalronix.licensing.api;

import java.io.Serializable;

/**
 * A licensable feature, known by its name. GrantedFeature grants it by that name.
 */
public class Feature implements Serializable
{
    private static final long serialVersionUID = -2385013370512466124L;
    private final String name;

    public Feature(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
