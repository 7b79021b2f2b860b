package de.zalronix.licensing.api;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

/**
 * Token referenced by name via {@link #getTokenName()}.<br>
 * Also it contains the {@link #getGrantedFeatures()} and some flags to specify which {@link #isAuthenticated()} and {@link #isDefaultToken()}.<br>
 * 
 */
public final class LicenseToken implements Serializable
{
    /**
     * Tokens serialized under another value fail to deserialize; keep it unless the field layout
     * changes incompatibly.
     */
    private static final long serialVersionUID = 1137893238611213982L;

    public static final String LICENSE_TOKEN = "de.zalronix.license.token";

    /**
     * LicenseTokens Name
     */
    private final String tokenName;

    /**
     * is this LicenseToken the default one ?
     */
    private final boolean defaultToken;

    /**
     * is this LicenseToken authenticated ?
     */
    private final boolean authenticated;

    /**
     * features which were granted to this LicenseToken
     */
    private final Set<GrantedFeature> grantedFeatures;

    /**
     * Default Constructor
     */
    public LicenseToken()
    {
        // The default token is never authenticated and grants nothing. Collections.emptySet is
        // immutable, so adding to it throws.
        tokenName = "DEFAULT";
        defaultToken = true;
        authenticated = false;
        grantedFeatures = Collections.emptySet();
    }

    /**
     * Constructor with additional parameters
     * 
     * @param tokenName LicenseTokens name
     */
    public LicenseToken(final String tokenName)
    {
        this.tokenName = tokenName;
        defaultToken = false;
        authenticated = false;
        grantedFeatures = Collections.emptySet();
    }

    /**
     * Constructor with additional parameters
     * 
     * @param tokenName LicenseTokens name
     * @param grantedFeatures {@link Set} of {@link GrantedFeature}s
     */
    public LicenseToken(final String tokenName, final Set<GrantedFeature> grantedFeatures)
    {
        // Only this constructor yields an authenticated token. The set is stored as given, not
        // copied, and may be null; hashCode and equals both allow that.
        this.tokenName = tokenName;
        defaultToken = false;
        authenticated = true;
        this.grantedFeatures = grantedFeatures;
    }

    /**
     * LicenseTokens Name
     * 
     * @return name name of LicenseToken
     */
    public String getTokenName()
    {
        return tokenName;
    }

    /**
     * is this LicenseToken authenticated ?
     * 
     * @return {@code true} in case this LicenseToken was created with granted features, otherwise {@code false}
     */
    public boolean isAuthenticated()
    {
        return authenticated;
    }

    /**
     * is this LicenseToken the default one ?
     * 
     * @return {@code true} in case this LicenseToken represents the default one, otherwise {@code false}
     */
    public boolean isDefaultToken()
    {
        return defaultToken;
    }

    /**
     * features which were granted to this LicenseToken
     * 
     * @return {@link Set} of {@link GrantedFeature}s
     */
    public Set<GrantedFeature> getGrantedFeatures()
    {
        return grantedFeatures;
    }

    @Override
    public int hashCode()
    {
        // defaultToken takes no part in hashCode or equals. So new LicenseToken() equals new
        // LicenseToken("DEFAULT"): same name, both unauthenticated, both empty. 1231 and 1237 are
        // the values Boolean.hashCode uses.
        final int prime = 31;
        int result = 1;
        result = prime * result + (authenticated ? 1231 : 1237);
        result = prime * result + ((grantedFeatures == null) ? 0 : grantedFeatures.hashCode());
        result = prime * result + ((tokenName == null) ? 0 : tokenName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Exact class comparison. The class is final, so no subclass can make equality asymmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final LicenseToken other = (LicenseToken) obj;
        if (authenticated != other.authenticated)
        {
            return false;
        }
        if (grantedFeatures == null)
        {
            if (other.grantedFeatures != null)
            {
                return false;
            }
        }
        else if (!grantedFeatures.equals(other.grantedFeatures))
        {
            return false;
        }
        if (tokenName == null)
        {
            if (other.tokenName != null)
            {
                return false;
            }
        }
        else if (!tokenName.equals(other.tokenName))
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        // Returns only the name, which is null when the token was built with a null name.
        return tokenName;
    }
}
