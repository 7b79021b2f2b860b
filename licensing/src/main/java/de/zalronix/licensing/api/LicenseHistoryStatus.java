/*
 * Holds the recorded state of a license, namely its security token, used volume and created,
 * activated, deactivated and disabled flags, and checks an activation or deactivation request
 * against it. Both validate methods return null when the request may proceed, otherwise the code
 * of the first failing check, so check order decides which code wins. Fields start null, and each
 * check calls nn on a field before unboxing it.
 */
package de.zalronix.licensing.api;

import static de.zalronix.licensing.api.ActivationResponseCodes.*;
import static de.zalronix.licensing.api.Tool.nn;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LicenseHistoryStatus implements Serializable
{
    private static final long serialVersionUID = 445319250063178873L;
    private static final Logger log = LoggerFactory.getLogger(LicenseHistoryStatus.class);

    private String securityToken = null;
    private Long volumeUsed = null;
    private Boolean isCreated = null;
    private Boolean isActivated = null;
    private Boolean isDeactivated = null;
    private Boolean isDisabled = null;

    /**
     * Example: volumeUsed 50 and volume 40 gives VOLUME_USED_FOUND_GREATER_THAN_ACTUAL_VOLUME
     * before any flag is read; volumeUsed 30, isCreated true and the other flags false gives null.
     * A license both activated and disabled reports RUNTIME_LICENSE_ALREADY_ACTIVATED, because
     * that check comes first.
     */
    public ActivationResponseCodes validateActivation(Long volume)
    {
        // The comparison unboxes volume, so a null volume throws NullPointerException whenever
        // this comparison is evaluated.
        if(nn(volumeUsed) && volumeUsed > volume)
        {
            return VOLUME_USED_FOUND_GREATER_THAN_ACTUAL_VOLUME;
        }

        if(nn(isActivated) && isActivated)
        {
            return RUNTIME_LICENSE_ALREADY_ACTIVATED;
        }

        if(nn(isDisabled) && isDisabled)
        {
            return RUNTIME_DISABLED_ADMIN;
        }

        // Only a created or previously deactivated license may be activated; a state with neither
        // flag true falls through to ERROR.
        if(((nn(isCreated) && isCreated) || (nn(isDeactivated) && isDeactivated)))
        {
            return null;
        }
        else
        {
            return ERROR;
        }
    }

    /**
     * The parameter securityToken shadows the field, so this.securityToken is the stored value and
     * the bare name is the request's. Unlike validateActivation, a state passing every check
     * returns null even when no flag is set.
     */
    public ActivationResponseCodes validateDeactivation(Long volume, String securityToken)
    {

        if(!nn(this.securityToken))
        {
            log.error("No server-fingerprint");
            return ERROR_DEACTIVATING_RUNTIME_LICENSE;
        }

        if(!nn(securityToken))
        {
            log.error("No request-fingerprint");
            return ERROR_DEACTIVATING_RUNTIME_LICENSE;
        }

        // Both tokens are trimmed, so surrounding whitespace never causes a mismatch.
        if(!this.securityToken.trim().equals(securityToken.trim()))
        {
            log.error("Security tokens are not matching: server-fingerprint != request-fingerprint");
            return SECURITY_TOKENS_NOT_MATCHING;
        }

        if(nn(isDisabled) && isDisabled)
        {
            return RUNTIME_DISABLED_ADMIN;
        }

        if(nn(volumeUsed) && volumeUsed > volume)
        {
            return VOLUME_USED_FOUND_GREATER_THAN_ACTUAL_VOLUME_DEACTIVATION;
        }

        if(nn(isDeactivated) && isDeactivated)
        {
            return RUNTIME_LICENSE_ALREADY_DEACTIVATED;
        }

        // Requires isActivated to be set and false alongside a set isCreated; the value of
        // isCreated itself is not tested here.
        if(nn(isCreated) && nn(isActivated) && !isActivated)
        {
            return RUNTIME_LICENSE_CURRENTLY_ONLY_CREATED_AND_NOT_ACTIVATED;
        }

        return null;

    }

    public String getSecurityToken()
    {
        return securityToken;
    }

    public void setSecurityToken(String securityToken)
    {
        this.securityToken = securityToken;
    }

    public Long getVolumeUsed()
    {
        return volumeUsed;
    }

    public void setVolumeUsed(Long volumeUsed)
    {
        this.volumeUsed = volumeUsed;
    }

    public Boolean getIsCreated()
    {
        return isCreated;
    }

    public void setIsCreated(Boolean isCreated)
    {
        this.isCreated = isCreated;
    }

    public Boolean getIsActivated()
    {
        return isActivated;
    }

    public void setIsActivated(Boolean isActivated)
    {
        this.isActivated = isActivated;
    }

    public Boolean getIsDeactivated()
    {
        return isDeactivated;
    }

    public void setIsDeactivated(Boolean isDeactivated)
    {
        this.isDeactivated = isDeactivated;
    }

    public Boolean getIsDisabled()
    {
        return isDisabled;
    }

    public void setIsDisabled(Boolean isDisabled)
    {
        this.isDisabled = isDisabled;
    }

    /**
     * Returns a builder holding the simple class name followed by one tab-indented line per field,
     * showing null for unset fields; callers can append to it before calling toString.
     */
    public StringBuilder print()
    {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append("\n\t - securityToken  = " + securityToken);
        sb.append("\n\t - volumeUsed     = " + volumeUsed);
        sb.append("\n\t - isCreated      = " + isCreated);
        sb.append("\n\t - isActivated    = " + isActivated);
        sb.append("\n\t - isDeactivated  = " + isDeactivated);
        sb.append("\n\t - isDisabled     = " + isDisabled);
        return sb;
    }

}
