/*
 * Checks LicenseToken kinds and equality, exact-name matching in GrantedFeature, and the capped
 * decrease of LicenseVolumeResponse.
 */
package de.zalronix.licensing.api;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import org.junit.jupiter.api.Test;

class LicenseTokenTest
{
    @Test
    void tokensKnowTheirKindAndCompareWithoutDefaultFlag()
    {
        // A token built without arguments is the default token and equals one named DEFAULT, with
        // the same hash code. Adding granted features makes a token authenticated and unequal to
        // the name-only one. Grants compare by value, so GrantedFeature.from and the constructor
        // with the same name give equal tokens. The default token's feature set cannot be changed.
        LicenseToken defaultToken = new LicenseToken();
        LicenseToken named = new LicenseToken("DEFAULT");
        Set<GrantedFeature> features = Set.of(GrantedFeature.from("OCR"));
        LicenseToken authenticated = new LicenseToken("DEFAULT", features);

        assertTrue(defaultToken.isDefaultToken() && !defaultToken.isAuthenticated());
        assertTrue(authenticated.isAuthenticated() && !authenticated.isDefaultToken());
        assertEquals(defaultToken, named);
        assertEquals(defaultToken.hashCode(), named.hashCode());
        assertNotEquals(named, authenticated);
        assertEquals(authenticated, new LicenseToken("DEFAULT", features));
        LicenseToken sameGrants = new LicenseToken("DEFAULT", Set.of(new GrantedFeature("OCR")));
        assertEquals(authenticated, sameGrants);
        assertEquals(authenticated.hashCode(), sameGrants.hashCode());
        assertThrows(UnsupportedOperationException.class, () -> defaultToken.getGrantedFeatures().add(GrantedFeature.from("OCR")));
    }

    @Test
    void grantedFeatureMatchesExactName()
    {
        GrantedFeature granted = GrantedFeature.from("OCR");
        // Matching is case-sensitive: "ocr" is not granted by "OCR".
        assertTrue(granted.grantsFeature(new Feature("OCR")));
        assertFalse(granted.grantsFeature(new Feature("ocr")));
    }

    @Test
    void volumeDecreaseRemovesAtMostWhatIsLeft()
    {
        // Starting from 5 hits: taking 3 leaves 2, asking for 8 takes only those 2, and a further
        // request takes 0, leaving the count at 0 rather than below it.
        LicenseVolumeResponse response = new LicenseVolumeResponse("OCR", "alice", 5);
        assertEquals(3, response.decrease(3));
        assertEquals(2, response.decrease(8));
        assertEquals(0, response.decrease(3));
        assertEquals(0, response.getHitCount());
    }
}
