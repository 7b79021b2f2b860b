/*
 * Lists the runtime license kinds, each with the numeric id stored in RuntimeLicense.licenseType
 * and a display name. alias turns an id back into that name.
 */
package de.zalronix.licensing.entities;

public enum RuntimeLicenseType {

  TEST(0, "TEST"),
  DEVELOPER(1, "DEVELOPER"),
  PRODUCTION(2, "PRODUCTION"),
  CLOUD(3, "CLOUD"),
  GENERATED_TEST(8, "GENERATED_TEST");

  private final String name;
  private final int    id;

  private RuntimeLicenseType(int id, String name) {

    this.name = name;
    this.id = id;
  }

  public String getTypeName() {

    return this.name;
  }

  public int getTypeId() {

    return this.id;
  }

  /**
   * @param typeId numeric id of a runtime-license type
   * @return alias for typeId
   */
  public static final String alias(int typeId) {

    // Ids are not contiguous and 4 to 7 are unassigned. For example, alias(8) returns
    // GENERATED_TEST while alias(4) throws a RuntimeException.
    switch (typeId) {
    case 0:
      return TEST.getTypeName();
    case 1:
      return DEVELOPER.getTypeName();
    case 2:
      return PRODUCTION.getTypeName();
    case 3:
      return CLOUD.getTypeName();
    case 8:
      return GENERATED_TEST.getTypeName();
    default:
      throw new RuntimeException(
          "Index " + typeId + " is unknown as a type of the runtime-license");
    }
  }
}
