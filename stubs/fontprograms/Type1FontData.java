// Stand-in for iText 7's Type1Font: one of the 14 standard fonts here.
package fontprograms;

public final class Type1FontData extends FontData {
    public final boolean standard;

    public Type1FontData(String name, boolean standard) {
        super(name);
        this.standard = standard;
    }

    public final boolean isStandard() {
        return standard;
    }
}
