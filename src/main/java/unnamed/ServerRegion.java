/*
 * Fixed set of server regions, each carrying a string code identical to its constant name.
 */
package unnamed;

public enum ServerRegion {
    AUTO("AUTO"),
    NA("NA"),
    EU("EU"),
    FE("FE");

    private String code;
    ServerRegion(String code) {
        this.code = code;
    }

    public String getStringValue() {
        return code;
    }
}
