// Stand-in for iText 7's default text colour/rendering state of a document.
package state;

public final class ColorState {
}
