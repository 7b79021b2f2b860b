package de.zalronix.licensing.api;

import java.io.Serializable;

public class LicenseVolumeResponse implements Serializable
{
    private static final long serialVersionUID = 8044939297306471882L;

    /**
     * feature and licenseToken are public and can be changed directly. Only hitCount is kept
     * behind decrease.
     */
    public String feature;

    public String licenseToken;

    private long hitCount;

    /**
     * Constructor
     */
    public LicenseVolumeResponse()
    {
    }

    /**
     * Constructor with additional propertys
     * 
     * @param feature feature
     * @param licenseToken license token
     * @param hitCount hitcount for reduction
     */
    public LicenseVolumeResponse(final String feature, final String licenseToken, final long hitCount)
    {
        this.feature = feature;
        this.licenseToken = licenseToken;
        this.hitCount = hitCount;
    }

    /**
     * decreases the {@link #hitCount} by given {@code count}, at most down to zero
     * 
     * @param count count who shall be decreased
     * @return the amount actually removed
     */
    public long decrease(final long count)
    {
        // Clamped to the remaining count: with hitCount 5, decrease(8) removes 5 and leaves 0, and
        // a further decrease(3) returns 0.
        final long removed = Math.min(this.hitCount, count);
        this.hitCount -= removed;
        return removed;
    }

    /**
     * remaining hit count
     * 
     * @return {@link #hitCount}
     */
    public long getHitCount()
    {
        return this.hitCount;
    }
}
