// Stand-in for iText 7's TrueTypeFont: its names and whether its licence allows embedding.
package fontprograms;

public final class TrueTypeFontData extends FontData {
    public final Names info;

    public TrueTypeFontData(String name, boolean embeddable) {
        super(name);
        this.info = new Names(name, "", embeddable);
    }

    public static final class Names {
        public final String fontName;
        public final String fontSubName;
        public final boolean embeddable;

        public Names(String fontName, String fontSubName, boolean embeddable) {
            this.fontName = fontName;
            this.fontSubName = fontSubName;
            this.embeddable = embeddable;
        }
    }
}
